/*
 * Renders each deduction score entry of a ticket detail as a list row showing its number, an
 * optional colored type label and its score.
 */
package com.solvitec.hs.hgc.app.violationticket.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketEnum;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketDetailEntity;

import java.util.List;

/**
 * 违规罚单扣分Adapter
 */
public class VTDetailScoreAdapter extends BaseRVAdapter<ViolationTicketDetailEntity.QaAssessmentScoreInfosBean> {

    public VTDetailScoreAdapter(Context context, List<ViolationTicketDetailEntity.QaAssessmentScoreInfosBean> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_violation_ticket_detail_score_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ViolationTicketDetailEntity.QaAssessmentScoreInfosBean entity, int position) {
        holder.setText(R.id.tvNo, entity.scoreNo);

        TextView tvType = (TextView) holder.getView(R.id.tvType);
        // Reset to visible on every bind because a recycled holder may still be GONE from an
        // earlier row whose type matched neither case.
        tvType.setVisibility(View.VISIBLE);
        // The label text comes from the enum's name, not the raw code: JFXZ shows in blue, LDKF in
        // red, and a row with any other code hides the label entirely.
        if (StringUtils.equalsStr(entity.scoreTypeCode,ViolationTicketEnum.JFXZ.getCode())){
            tvType.setText(ViolationTicketEnum.JFXZ.getName());
            tvType.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else if (StringUtils.equalsStr(entity.scoreTypeCode,ViolationTicketEnum.LDKF.getCode())){
            tvType.setText(ViolationTicketEnum.LDKF.getName());
            tvType.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            tvType.setVisibility(View.GONE);
        }

        // The score is shown as stored, with no formatting.
        holder.setText(R.id.tvScore, entity.assessmentScore);
    }
}
