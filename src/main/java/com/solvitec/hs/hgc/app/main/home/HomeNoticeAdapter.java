/*
 * Fills the rows of a notice list, inflating one layout per row and binding a notice item to it:
 * title, content, formatted publish time, an icon loaded with Glide, an unread marker and a pinned
 * marker.
 */
package com.solvitec.hs.hgc.app.main.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeEntity;

import java.util.List;

public class HomeNoticeAdapter extends BaseRVAdapter<NoticeEntity.ListBean> {
    public HomeNoticeAdapter(Context context, List<NoticeEntity.ListBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_notice;
    }

    @Override
    protected void bindData(BaseViewHolder holder, NoticeEntity.ListBean data, int position) {
        holder.setText(R.id.tvTitle, data.noticeTitle);
        holder.setText(R.id.tvContent, data.noticeContent);
        // The raw publish time is turned into display text by DateUtils.getDetailTime.
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(data.publishTime));
        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        Glide.with(mContext).load(data.noticeIconPhoto).into(ivImg);
        TextView tvFlag = (TextView) holder.getView(R.id.tvFlag);
        TextView tvTop = (TextView) holder.getView(R.id.tvTop);
        // Both branches set visibility because row views are reused; setting only one case would
        // leave a reused row showing the previous item's marker. The marker shows for unread
        // notices.
        if (data.noticeReadFlag){
            tvFlag.setVisibility(View.GONE);
        } else {
            tvFlag.setVisibility(View.VISIBLE);
        }
        // Only a topFlag of exactly 1 shows the top label; 0 or any other value hides it.
        if (data.topFlag == 1){
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
    }
}
