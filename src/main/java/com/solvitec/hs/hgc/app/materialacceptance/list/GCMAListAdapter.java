/*
 * Fills each row of the acceptance list from one ListBean: batch, material name with arrival
 * count, classification, an acceptance status badge, a colored check status, arrival time,
 * applicant with creation time, and a first-arrival marker. Both status views are made visible
 * first and hidden again when the code matches no known value. Holders are reused, so without that
 * reset a row could keep an earlier row's hidden state.
 */
package com.solvitec.hs.hgc.app.materialacceptance.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.AcceptanceStatusEnum;
import com.solvitec.hs.hgc.app.materialacceptance.CheckStatusEnum;

import java.util.List;

/**
 * 功能描述：材料验收列表适配器
 */
public class GCMAListAdapter extends BaseRVAdapter<GCMAListEntity.ListBean> {
    /**
     * The list may be null, and the activity creates this adapter with null.
     */
    public GCMAListAdapter(Context context, List<GCMAListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gc_material_acceptance_list;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, GCMAListEntity.ListBean listBean, int position) {
        // The batch is shown as received, without the nullToBar substitution used for other
        // fields.
        baseViewHolder.setText(R.id.tvBatch, listBean.acceptanceBatch);

        TextView tvAcceptStatus = (TextView) baseViewHolder.getView(R.id.tvAcceptStatus);
        // Reset to visible because a reused holder may have been hidden for an earlier row.
        tvAcceptStatus.setVisibility(View.VISIBLE);
        tvAcceptStatus.setText(StringUtils.nullToBar(listBean.acceptanceStatusName));
        // Picks the badge background by code. One code gets grey, one gets blue, two share green
        // and two share red. Any other code hides the badge.
        if (StringUtils.equalsStr(listBean.acceptanceStatusCode, AcceptanceStatusEnum.XCDYS.getCode())) {
            tvAcceptStatus.setBackgroundResource(R.drawable.shape_soild_light_grey_29);
        } else if (StringUtils.equalsStr(listBean.acceptanceStatusCode, AcceptanceStatusEnum.XCYSZ.getCode())) {
            tvAcceptStatus.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else if (StringUtils.equalsStr(listBean.acceptanceStatusCode, AcceptanceStatusEnum.XCYSTG.getCode())) {
            tvAcceptStatus.setBackgroundResource(R.drawable.shape_green);
        } else if (StringUtils.equalsStr(listBean.acceptanceStatusCode, AcceptanceStatusEnum.XCYSTH.getCode())) {
            tvAcceptStatus.setBackgroundResource(R.drawable.shape_red);
        } else if (StringUtils.equalsStr(listBean.acceptanceStatusCode, AcceptanceStatusEnum.CLYSTG.getCode())) {
            tvAcceptStatus.setBackgroundResource(R.drawable.shape_green);
        } else if (StringUtils.equalsStr(listBean.acceptanceStatusCode, AcceptanceStatusEnum.CLYSTH.getCode())) {
            tvAcceptStatus.setBackgroundResource(R.drawable.shape_red);
        } else {
            tvAcceptStatus.setVisibility(View.GONE);
        }

        // Joins the name and count as name(count), with each part run through nullToBar so a
        // missing part shows a placeholder instead of "null".
        baseViewHolder.setText(R.id.tvMaterialName, StringUtils.nullToBar(listBean.baseMaterialName)
                + "(" + StringUtils.nullToBar(listBean.arriveCount) + ")");
        baseViewHolder.setText(R.id.tvMaterialType, listBean.baseClassifyName);

        TextView tvCheckStatus = (TextView) baseViewHolder.getView(R.id.tvCheckStatus);
        // Same visibility reset as for the acceptance badge.
        tvCheckStatus.setVisibility(View.VISIBLE);
        tvCheckStatus.setText(StringUtils.nullToBar(listBean.checkStatusName));
        // Sets the text color by check code. Two codes get blue, two get red and one gets green.
        // Any other code hides the view.
        if (StringUtils.equalsStr(listBean.checkStatusCode, CheckStatusEnum.YSJ.getCode())) {
            tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (StringUtils.equalsStr(listBean.checkStatusCode, CheckStatusEnum.CCSJBHG.getCode())) {
            tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (StringUtils.equalsStr(listBean.checkStatusCode, CheckStatusEnum.YZCSJ.getCode())) {
            tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (StringUtils.equalsStr(listBean.checkStatusCode, CheckStatusEnum.SJBHG.getCode())) {
            tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (StringUtils.equalsStr(listBean.checkStatusCode, CheckStatusEnum.SJHG.getCode())) {
            tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tvCheckStatus.setVisibility(View.GONE);
        }

        // 到场时间
        baseViewHolder.setText(R.id.tvTime, DateUtils.getTime(listBean.arriveAppTime));
        // Builds "name(desc) " followed by the creation time formatted as yyyy-MM-dd HH:mm.
        baseViewHolder.setText(R.id.tvPerson, StringUtils.nullToBar(listBean.applyUserName) + "("
                + StringUtils.nullToBar(listBean.applyUserDesc) + ") "
                + DateUtils.getTime(listBean.createAppTime, "yyyy-MM-dd HH:mm"));

        // firstArriveFlag is a primitive, so a row that never had it set reads false and the
        // marker is hidden.
        baseViewHolder.getView(R.id.ivFirst).setVisibility(listBean.firstArriveFlag ? View.VISIBLE : View.GONE);
    }

}
