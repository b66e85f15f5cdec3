/*
 * Renders one row per material line of an acceptance record in a RecyclerView list. The text rows
 * are built from each CheckDataListBean by joining its name, number, classification, brand, model,
 * specification, unit price and unit, and the quantity views take the BigDecimal amounts. The
 * statusCode passed in at construction applies to every row and decides whether the qualified,
 * control, over and deduction amounts are filled and shown.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist.MaterialAcceptanceEnum;

import java.util.List;

public class DetailAdapter extends BaseRVAdapter<DetailEntity.CheckDataListBean> {
    /**
     * Set once in the constructor, so a different status needs a new adapter.
     */
    private String statusCode;

    public DetailAdapter(Context context, List<DetailEntity.CheckDataListBean> list, String statusCode) {
        super(context, list);
        this.statusCode = statusCode;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailEntity.CheckDataListBean data, int position) {
        // Name and number are joined with no separator between them.
        holder.setText(R.id.tv_name, StringUtils.nullToBar(data.materialName) + StringUtils.nullToBar(data.materialNo));
        // Produces classify/brand-model/specification/price元/unit, e.g. pipe/X-A1/20mm/3.5元/m.
        holder.setText(R.id.tv_note, StringUtils.nullToBar(data.classifyName) + "/" + StringUtils.nullToBar(data.brandName) + "-"
                + StringUtils.nullToBar(data.materialModel) + "/" + StringUtils.nullToBar(data.materialSpecification)
                + "/" + data.materialUnitPrice + "元/" + StringUtils.nullToBar(data.unitName));
        holder.setText(R.id.tv_order_amount, String.valueOf(data.supplyAmount));
        holder.setText(R.id.tv_send_amount, String.valueOf(data.sendAmount));
        TextView tvQualifiedAmount = holder.getView(R.id.tv_qualified_amount);
        TextView tvText = holder.getView(R.id.tv_text);
        LinearLayout llOther = holder.getView(R.id.ll_other);
        // DFQ hides the qualified amount, its label and the extra block, and SPZ or YSP fills and
        // shows them; any other code leaves their visibility as the layout sets it.
        if (StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.DFQ.getCode())) {
            tvQualifiedAmount.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            llOther.setVisibility(View.GONE);
        } else if (StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.SPZ.getCode())
                || StringUtils.equalsStr(statusCode, MaterialAcceptanceEnum.YSP.getCode())) {
            holder.setText(R.id.tv_qualified_amount, String.valueOf(data.checkAmount));
            holder.setText(R.id.tv_total_amount, String.valueOf(data.controlAmount));
            holder.setText(R.id.tv_over_amount, String.valueOf(data.overAmount));
            holder.setText(R.id.tv_price, String.valueOf(data.cutPrice));
            tvQualifiedAmount.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_material_acceptance_detail_item;
    }
}
