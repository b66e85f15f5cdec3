/*
 * Fills one row of the notice list: the notice number as title, the reason and creation time with
 * their labels, and a colored status badge. Each text field is passed through
 * StringUtils.nullToBar before display. The badge's color and label come from matching the status
 * code against four RoutineEnum values, and any other code hides the badge.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;

import java.util.List;

public class NoticeAdapter extends BaseRVAdapter<NoticeListEntity.ListBean> {

    public NoticeAdapter(Context context, List<NoticeListEntity.ListBean> listItem) {
        super(context, listItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_notice_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, NoticeListEntity.ListBean item, int position) {
        holder.setText(R.id.tvNoticeTitle, StringUtils.nullToBar(item. noticeNo));
        holder.setText(R.id.tvNoticeBh, "事  由："+StringUtils.nullToBar(item.noticeReason));
        holder.setText(R.id.tvNoticeData, "创建时间："+StringUtils.nullToBar(item.createTime));
        TextView textView=holder.getView(R.id.tvState);
        // Reset on every bind because row holders are reused; a row hidden for an unknown status
        // would otherwise stay hidden when it shows a known one.
        textView.setVisibility(View.VISIBLE);
        // The label comes from the enum name, not from item.noticeStatusName, so badge text always
        // matches the enum.
        if(StringUtils.equalsStr(item.noticeStatusCode,RoutineEnum.CG.getCode())){
            textView.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
            textView.setText(RoutineEnum.CG.getName());
        }else if(StringUtils.equalsStr(item.noticeStatusCode,RoutineEnum.SHZ.getCode())){
            textView.setBackgroundResource(R.drawable.shape_change_blue_29);
            textView.setText(RoutineEnum.SHZ.getName());
        }else if(StringUtils.equalsStr(item.noticeStatusCode,RoutineEnum.SHTG.getCode())){
            textView.setBackgroundResource(R.drawable.shape_change_green_29);
            textView.setText(RoutineEnum.SHTG.getName());
        }else if(StringUtils.equalsStr(item.noticeStatusCode,RoutineEnum.SHTH.getCode())){
            textView.setBackgroundResource(R.drawable.shape_change_red_29);
            textView.setText(RoutineEnum.SHTH.getName());
        }else{
            // Covers null and any status code outside the four handled ones.
            textView.setVisibility(View.GONE);
        }
    }
}
