/*
 * Binds each SCQuestionTab to a question card. The card shows the part and check-item names, the
 * joined question texts, the first attachment image, a state label colored by progress code, the
 * reporter and creation time, and badges for the serious flag, the return count and overdue days.
 * Holders are recycled, so each optional badge and the state label get their visibility set on
 * every bind. Otherwise a row could keep a badge from the item it showed before. The overdue badge
 * is hidden first and shown again only for the DZG code with a positive day count.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import java.util.List;

public class SCQuestionAdapter extends BaseRVAdapter<SCQuestionTab> {

    public SCQuestionAdapter(Context context, List<SCQuestionTab> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCQuestionTab bean, int position) {
        // Both branches set visibility, so a recycled holder never keeps the delay icon of an
        // earlier row.
        holder.getView(R.id.iv_yanqi).setVisibility(bean.hasDelayApplyFlag ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_part_name, bean.orderObjectName);
        holder.setText(R.id.tv_check_name, bean.busCheckItemName);
        holder.setText(R.id.tv_qesc, ListUtils.listToString(bean.busCheckItemQuestions));
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        if (ListUtils.isNotEmpty(bean.attachs)) {
            GlideUtil.load(mContext, bean.attachs.get(0), iv_icon);
        } else {
            // With no attachments an empty path is still passed, so iv_icon gets a load call on
            // every bind; what appears then depends on GlideUtil.
            GlideUtil.load(mContext, "", iv_icon);
        }
        CountView cv_count_chao = (CountView) holder.getView(R.id.count_chao);
        // This is reset before the state check, so only the DZG branch below can make it visible
        // again.
        cv_count_chao.setVisibility(View.GONE);
        TextView tvState = ((TextView) holder.getView(R.id.tvState));
        // The label is made visible first because an unmatched progress code hides it in the final
        // branch.
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(StringUtils.nullToBar(bean.orderProgressCodeName));
        if (bean.orderProgressCode == SCQuestionStateEnum.DZG.getCode()) {//待整改和超过整改限时的待整改
            // lg counts days past remadeLimitTime as computed by DateUtils; for example 3 shows
            // "+3", while 0 or less leaves the badge hidden.
            long lg = DateUtils.getTimeOutDay(bean.remadeLimitTime);
            if (lg > 0) {//有超时
                cv_count_chao.setVisibility(View.VISIBLE);
                cv_count_chao.setCountText("+" + lg);
            }
            tvState.setBackgroundResource(R.drawable.shape_blue);
        } else if (bean.orderProgressCode == SCQuestionStateEnum.DFY.getCode()) {//待复验和超过复验限时的待复验
            tvState.setBackgroundResource(R.drawable.shape_yellow);
        } else if (bean.orderProgressCode == SCQuestionStateEnum.YTH.getCode()) {//已退回
            tvState.setBackgroundResource(R.drawable.shape_red);
        } else if (bean.orderProgressCode == SCQuestionStateEnum.YWC.getCode()) {//已完成
            tvState.setBackgroundResource(R.drawable.shape_green);
        } else if (bean.orderProgressCode == SCQuestionStateEnum.YZF.getCode()) {//已作废
            tvState.setBackgroundResource(R.drawable.shape_feise);
        } else {
            // A code matching none of the five states hides the label entirely instead of showing
            // it without a colored background.
            tvState.setVisibility(View.GONE);
        }
        // The user name and the formatted createTime are written only when an inspect user is
        // present.
        if (bean.getInspectUser() != null) {
            holder.setText(R.id.tv_user_name, bean.getInspectUser().inspectUserName);
            holder.setText(R.id.tv_time, DateUtils.getDetailTime(bean.createTime));
        }
        CountView count_ji = (CountView) holder.getView(R.id.count_ji);
        CountView count_tui = (CountView) holder.getView(R.id.count_tui);
        count_ji.setVisibility(bean.seriousFlag ? View.VISIBLE : View.GONE);
        // For example, a returnCount of 2 shows "+2"; zero hides the badge.
        if (bean.returnCount == 0) {
            count_tui.setVisibility(View.GONE);
        } else {
            count_tui.setVisibility(View.VISIBLE);
            count_tui.setCountText("+" + bean.returnCount);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sc_question_item;
    }
}
