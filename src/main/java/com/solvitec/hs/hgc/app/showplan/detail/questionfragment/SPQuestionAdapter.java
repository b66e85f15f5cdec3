/*
 * Binds one inspection question to each list row: its number, content, deadline, thumbnail,
 * inspector and inspection time. It also sets a state icon chosen from orderProgressCode and three
 * count badges. For the DZG state it adds an overdue badge worked out from the deadline. Each
 * other known state only changes the icon image, and an unknown code hides the icon. Every bind
 * sets each badge's visibility again from the entity.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;

import java.util.List;

public class SPQuestionAdapter extends BaseRVAdapter<ShowPlanQuestionListEntity> {

    public SPQuestionAdapter(Context context, List<ShowPlanQuestionListEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sp_qustion_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ShowPlanQuestionListEntity data, int position) {
        holder.setText(R.id.tv_part_name, data.orderNo);
        holder.setText(R.id.tv_check_name, data.orderContent);
        // The deadline long is formatted by DateUtils.getTime and prefixed with the fixed label.
        holder.setText(R.id.tv_qesc, "整改时限：" + DateUtils.getTime(data.remadeLimitTime));

        ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtil.load(mContext, data.attachmentAddress, iconView);

        CountView chaoView = (CountView) holder.getView(R.id.count_chao);
        // Hidden before the state check and shown again only in the DZG branch, so every other
        // state ends with no overdue badge, whatever the row showed before.
        chaoView.setVisibility(View.GONE);

        ImageView stateView = (ImageView) holder.getView(R.id.iv_state);
        // Made visible here so a row that last showed an unknown state gets its icon back; only
        // the final else hides it.
        stateView.setVisibility(View.VISIBLE);
        if (data.orderProgressCode == SCQuestionStateEnum.DZG.getCode()) {
            //待整改
            long times = DateUtils.getTimeOutDay(data.remadeLimitTime);
            // Only a positive result is shown: if getTimeOutDay returns 3 the badge reads +3,
            // while 0 or a negative value leaves it hidden.
            if (times > 0) {
                chaoView.setVisibility(View.VISIBLE);
                chaoView.setCountText("+" + times);
            }

            stateView.setBackgroundResource(R.mipmap.plan_dzg);
        } else if (data.orderProgressCode == SCQuestionStateEnum.YZF.getCode()) {
            //已作废
            stateView.setBackgroundResource(R.mipmap.plan_yzf);
        } else if (data.orderProgressCode == SCQuestionStateEnum.YTH.getCode()) {
            //已退回
            stateView.setBackgroundResource(R.mipmap.plan_yth);
        } else if (data.orderProgressCode == SCQuestionStateEnum.YWC.getCode()) {
            //已完成
            stateView.setBackgroundResource(R.mipmap.plan_ywc);
        } else if (data.orderProgressCode == SCQuestionStateEnum.DFY.getCode()) {
            //待复验
            stateView.setBackgroundResource(R.mipmap.plan_dfy);
        } else {
            stateView.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_user_name, data.inspectUserName);
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(data.inspectTime));
        CountView yinzhongView = (CountView) holder.getView(R.id.count_ji);
        CountView tuihuiView = (CountView) holder.getView(R.id.count_tui);
        yinzhongView.setVisibility(data.seriousFlag ? View.VISIBLE : View.GONE);
        // A zero count hides the badge; any other value, say 2, shows +2.
        if (data.returnCount == 0) {
            tuihuiView.setVisibility(View.GONE);
        } else {
            tuihuiView.setVisibility(View.VISIBLE);
            tuihuiView.setCountText("+" + data.returnCount);
        }
    }
}
