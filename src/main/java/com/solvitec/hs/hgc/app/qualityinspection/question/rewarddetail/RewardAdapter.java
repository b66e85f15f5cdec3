/*
 * Lists the check-item entries of a question detail, one row per entry, showing each entry's name
 * and added score.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;

import java.util.List;

public class RewardAdapter extends BaseRVAdapter<QIQuestionDetailEntity.QuaCheckItemQuestionListBean> {
    public RewardAdapter(Context context, List<QIQuestionDetailEntity.QuaCheckItemQuestionListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        // Row layout inflated for each entry.
        return R.layout.layout_qi_reward_detail;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIQuestionDetailEntity.QuaCheckItemQuestionListBean entity, int position) {
        holder.setText(R.id.tvName, entity.questionName);
        // Concatenating with an empty string turns the score into text, so an addScore of 3 shows
        // as "3".
        holder.setText(R.id.tvScore, "" + entity.addScore);
    }
}
