/*
 * Renders each acceptance record as a list card: a send-number title, a colored status badge
 * picked by comparing the record's status code with the enum codes, and text fields passed through
 * nullToBar. The operate row appears only for records pending acceptance, and its button opens the
 * approval screen for that record.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;

import java.util.List;

public class MaterialAcceptanceAdapter extends BaseRVAdapter<MaterialAcceptanceEntity.ListBean> {
    private Context context;
    /**
     * The list may be null; the list screen creates the adapter this way and supplies rows later.
     */
    public MaterialAcceptanceAdapter(Context context, List<MaterialAcceptanceEntity.ListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_material_acceptance_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MaterialAcceptanceEntity.ListBean data, int position) {
        holder.setText(R.id.tv_title, "发货单：" + StringUtils.nullToBar(data.sendNo));

        TextView tvState = holder.getView(R.id.tv_state);
        // Holders are reused, so visibility is reset on every bind; otherwise a badge hidden for
        // an earlier row with an unknown code would stay hidden here.
        tvState.setVisibility(View.VISIBLE);
        // Only the four concrete state codes get a badge; the ALL code "0", null, or any other
        // value falls to the final branch and hides it.
        if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
            tvState.setText("待发起");
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
        } else if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.SPZ.getCode())) {
            holder.setText(R.id.tv_state, "审批中");
            tvState.setBackgroundResource(R.drawable.shape_change_yellow_29);
        } else if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.YSP.getCode())) {
            holder.setText(R.id.tv_state, "已审批");
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.DYS.getCode())) {
            holder.setText(R.id.tv_state, "待验收");
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
        } else {
            tvState.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_num, StringUtils.nullToBar(data.checkNo));
        holder.setText(R.id.tv_name, StringUtils.nullToBar(data.busProjectName));
        holder.setText(R.id.tv_provider, StringUtils.nullToBar(data.busContractorName));
        holder.setText(R.id.tv_supplyBatch, StringUtils.nullToBar(data.supplyBatch));

        // 待验收可操作
        if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.DYS.getCode())) {
            holder.getView(R.id.ll_operate).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_1, "验收");
        } else {
            // Hidden explicitly for the same reuse reason, so the row does not keep the button
            // shown for an earlier pending record.
            holder.getView(R.id.ll_operate).setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so it always reads the record now shown in this
        // holder.
        holder.setOnClick(R.id.tv_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
                } else if (StringUtils.equalsStr(data.checkStatusCode, MaterialAcceptanceEnum.DYS.getCode())) {
                    // Only a record pending acceptance opens the approval screen, keyed by its
                    // mtCheckId; for any other status the click has no effect.
                    MakingsJumpUtils.jumpToAcceptanceApprovalActivity(context, data.mtCheckId);
                }
            }
        });
    }
}
