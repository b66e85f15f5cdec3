/*
 * Renders each question row and keeps a multi-select set for batch dispatch. bindData fills the
 * row with a red deduction score, optional badges, a colored state label, the first attachment as
 * a thumbnail, the text fields and a checkbox. Selection lives in selectList and is matched by
 * qoOrderId, not object identity. Tapping a row toggles its membership and redraws the whole list.
 * The activity reads the same list through getSelectList when the user moves on.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.todolist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionStateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;

import java.util.ArrayList;
import java.util.List;

public class QIQuestionListAdapter extends BaseRVAdapter<QIQuestionListEntity.ListBean> {

    /**
     * Selected rows, kept across rebinds. Because matching is by qoOrderId, a reloaded list of new
     * objects still shows earlier picks as checked.
     */
    List<QIQuestionListEntity.ListBean>selectList = new ArrayList<>();

    public QIQuestionListAdapter(Context mContext, List<QIQuestionListEntity.ListBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_question_item_publick;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final QIQuestionListEntity.ListBean data, int position) {
        TextView tvStateName = (TextView) holder.getView(R.id.tv_state_name);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        // The score is always shown as a deduction. For example, score 5 renders as "-5分".
        tvScore.setTextColor(mContext.getResources().getColor(R.color.red));
        tvScore.setText("-" + data.score + "分");

        CountView tvJi = (CountView) holder.getView(R.id.tv_ji);
        CountView tvTui = (CountView) holder.getView(R.id.tv_tui);
        // The badge shows only when the flag equals 1. Any other value hides it.
        tvJi.setVisibility(data.leakageDangerFlag == 1 ? View.VISIBLE : View.GONE);
        // A positive return count shows as a badge. For example, backNum 2 renders "+2". Zero or a
        // negative count hides it.
        if (data.backNum > 0) {
            tvTui.setVisibility(View.VISIBLE);
            tvTui.setCountText("+" + data.backNum);
        } else {
            tvTui.setVisibility(View.GONE);
        }

        CountView tvChao = (CountView) holder.getView(R.id.tv_chao);
        // The overdue badge is hidden first on every bind, so a reused row never keeps another
        // row's badge. Only the DZG branch shows it again.
        tvChao.setVisibility(View.GONE);
        tvStateName.setVisibility(View.VISIBLE);
        // noticeFlag 0 takes precedence. Such a row is labelled pending whatever its
        // orderProgressCode is.
        if (data.noticeFlag == 0) {
            tvStateName.setBackgroundResource(R.drawable.shape_zise_29);
            tvStateName.setText("待处理");
        } else if (data.orderProgressCode == QIQuestionStateEnum.DZG.getCode()) {
            // Overdue days show only for the DZG state. For example, overDay 3 renders "+3".
            if (data.overDay > 0) {
                tvChao.setVisibility(View.VISIBLE);
                tvChao.setCountText("+" + data.overDay);
            }
            tvStateName.setBackgroundResource(R.drawable.shape_blue);
            tvStateName.setText(QIQuestionStateEnum.DZG.getName());
        } else if (data.orderProgressCode == QIQuestionStateEnum.YZF.getCode()) {
            tvStateName.setBackgroundResource(R.drawable.shape_feise);
            tvStateName.setText(QIQuestionStateEnum.YZF.getName());
        } else if (data.orderProgressCode == QIQuestionStateEnum.YTH.getCode()) {
            tvStateName.setBackgroundResource(R.drawable.shape_red);
            tvStateName.setText(QIQuestionStateEnum.YTH.getName());
        } else if (data.orderProgressCode == QIQuestionStateEnum.YWC.getCode()) {
            tvStateName.setBackgroundResource(R.drawable.shape_green);
            tvStateName.setText(QIQuestionStateEnum.YWC.getName());
        } else if (data.orderProgressCode == QIQuestionStateEnum.DCY.getCode()) {
            tvStateName.setBackgroundResource(R.drawable.shape_yellow);
            tvStateName.setText(QIQuestionStateEnum.DCY.getName());
        } else {
            // A progress code matching none of the five states hides the label entirely.
            tvStateName.setVisibility(View.GONE);
        }
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        // Only the first attachment is used as the thumbnail.
        if (ListUtils.isNotEmpty(data.attachList)) {
            GlideUtil.load(mContext, data.attachList.get(0), ivIcon);
        } else {
            GlideUtil.load(mContext, "", ivIcon);
        }
        holder.setText(R.id.tv_check_name, data.itemFullName);
        holder.setText(R.id.tv_qesc, data.orderObjectName);
        holder.setText(R.id.tv_user_name, data.createUserName);
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(Long.valueOf(data.createTime)));
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        ivCheck.setVisibility(View.VISIBLE);
        // The checkbox is reset to unchecked before the selection scan. Without this, a reused
        // view could show a stale check.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        for(int i = 0;i< selectList.size();i++){
            if (selectList.get(i).qoOrderId == data.qoOrderId) {
                ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                break;
            }
        }
        // The tap toggles selection by id: a selected row (found at an index) is removed,
        // otherwise this row is added. For example, tapping the row with qoOrderId 7 twice adds it
        // and then removes it. notifyDataSetChanged then rebinds every row so each checkbox
        // reflects the change.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = -1;
                for(int i = 0;i< selectList.size();i++){
                    if(selectList.get(i).qoOrderId== data.qoOrderId){
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    selectList.remove(index);
                } else {
                    selectList.add(data);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live selection list itself, so changes made by a caller alter what the rows show
     * as checked.
     */
    public List<QIQuestionListEntity.ListBean> getSelectList() {
        return selectList;
    }
}
