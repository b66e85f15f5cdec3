/*
 * Fills one question row with a signed, colored score, badges for hazard, returns and overdue
 * days, a status label, a thumbnail and the creator and time text. Each view is set on every bind,
 * and each branch sets its visibility, so a recycled row keeps nothing from its last item. Reward
 * items show a green plus score and no status. Deduct items show a red minus score and a status
 * chosen from noticeFlag first and orderProgressCode second.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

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
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionStateEnum;

import java.util.List;

public class QIQuestionListAdapter extends BaseRVAdapter<QIQuestionListEntity.ListBean> {


    public QIQuestionListAdapter(Context context, List<QIQuestionListEntity.ListBean> beans) {
        super(context, beans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_question_item_publick;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIQuestionListEntity.ListBean bean, int position) {
        TextView stateTV = (TextView) holder.getView(R.id.tv_state_name);
        TextView scoreTV = (TextView) holder.getView(R.id.tv_score);
        // Made visible first because the branch for other classifications hides it and the view
        // may be recycled.
        scoreTV.setVisibility(View.VISIBLE);
        if (bean.itemClassify == QIQuestionType.REWARD) {//加分
            scoreTV.setTextColor(mContext.getResources().getColor(R.color.green));
            // score is a double, so %s prints its decimal form: 2.0 becomes "+2.0分".
            scoreTV.setText(String.format("+%s分", bean.score));
        } else if (bean.itemClassify == QIQuestionType.DEDUCT) {//问题
            scoreTV.setTextColor(mContext.getResources().getColor(R.color.red));
            scoreTV.setText(String.format("-%s分", bean.score));
        } else {
            scoreTV.setVisibility(View.INVISIBLE);
        }

        CountView jiCV = (CountView) holder.getView(R.id.tv_ji);
        CountView tuiCV = (CountView) holder.getView(R.id.tv_tui);
        jiCV.setVisibility(bean.leakageDangerFlag == 1 ? View.VISIBLE : View.GONE);
        // The return badge shows only for a positive count, so backNum 3 shows "+3".
        if (bean.backNum > 0) {
            tuiCV.setVisibility(View.VISIBLE);
            tuiCV.setCountText("+" + bean.backNum);
        } else {
            tuiCV.setVisibility(View.GONE);
        }

        CountView chaoCV = (CountView) holder.getView(R.id.tv_chao);
        // Hidden first so that a recycled row that had overdue days is reset before the check.
        chaoCV.setVisibility(View.GONE);
        if (bean.overDay > 0) {
            chaoCV.setVisibility(View.VISIBLE);
            chaoCV.setCountText("+" + bean.overDay);
        }


        if (bean.itemClassify != QIQuestionType.REWARD) {
            stateTV.setVisibility(View.VISIBLE);
            // An entry not yet noticed shows 待处理 whatever its progress code; only noticed entries
            // are mapped through QIQuestionStateEnum.
            if (bean.noticeFlag == 0) {
                stateTV.setBackgroundResource(R.drawable.shape_zise_29);
                stateTV.setText("待处理");
            } else if (bean.orderProgressCode == QIQuestionStateEnum.DZG.getCode()) {
                stateTV.setBackgroundResource(R.drawable.shape_blue);
                stateTV.setText(QIQuestionStateEnum.DZG.getName());
            } else if (bean.orderProgressCode == QIQuestionStateEnum.YZF.getCode()) {
                stateTV.setBackgroundResource(R.drawable.shape_feise);
                stateTV.setText(QIQuestionStateEnum.YZF.getName());
            } else if (bean.orderProgressCode == QIQuestionStateEnum.YTH.getCode()) {
                stateTV.setBackgroundResource(R.drawable.shape_red);
                stateTV.setText(QIQuestionStateEnum.YTH.getName());
            } else if (bean.orderProgressCode == QIQuestionStateEnum.YWC.getCode()) {
                stateTV.setBackgroundResource(R.drawable.shape_green);
                stateTV.setText(QIQuestionStateEnum.YWC.getName());
            } else if (bean.orderProgressCode == QIQuestionStateEnum.DCY.getCode()) {
                stateTV.setBackgroundResource(R.drawable.shape_yellow);
                stateTV.setText(QIQuestionStateEnum.DCY.getName());
            } else if (bean.orderProgressCode == QIQuestionStateEnum.CYTG.getCode()) {
                stateTV.setBackgroundResource(R.drawable.shape_green);
                stateTV.setText(QIQuestionStateEnum.CYTG.getName());
            } else {
                stateTV.setVisibility(View.GONE);
            }
        } else {
            stateTV.setVisibility(View.GONE);
        }


        ImageView iconIV = (ImageView) holder.getView(R.id.iv_icon);
        // Only the first attachment becomes the thumbnail; rows without attachments still go
        // through GlideUtil.load.
        if (ListUtils.isNotEmpty(bean.attachList)) {
            GlideUtil.load(mContext, bean.attachList.get(0), iconIV);
        } else {
            GlideUtil.load(mContext, "", iconIV);
        }

        holder.setText(R.id.tv_check_name, bean.itemFullName);
        holder.setText(R.id.tv_qesc, bean.orderObjectName);
        // A null createUserDesc shows a placeholder inside the parentheses.
        holder.setText(R.id.tv_user_name, StringUtils.nullToBar(bean.createUserName) + "(" + StringUtils.nullToBar(bean.createUserDesc) + ")");
        // createTime is boxed to a Long and then formatted by DateUtils.getDetailTime.
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(Long.valueOf(bean.createTime)));
    }
}
