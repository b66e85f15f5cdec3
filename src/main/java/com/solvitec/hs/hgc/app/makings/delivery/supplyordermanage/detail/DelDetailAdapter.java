/*
 * Fills one list row for each material of a supply order. The name and number are joined, a note
 * line is built as classify/brand-model/spec/price元/unit, and three quantities are shown. Text
 * fields go through StringUtils.nullToBar. The price is rounded to 2 decimals and the amounts to
 * 3, all with ROUND_HALF_UP: a unit price of 12.345 shows as 12.35, and a supply amount of 1.2
 * shows as 1.200.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.detail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SupplyOrderDetailEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * description:材料量列表适配器
 */

public class DelDetailAdapter extends BaseRVAdapter<SupplyOrderDetailEntity.SupplyOrderBean> {
    private String statusCode;

    public DelDetailAdapter(Context context, List<SupplyOrderDetailEntity.SupplyOrderBean> data, String statusCode) {
        super(context, data);
        this.statusCode = statusCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_del_supply_roder_detail_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SupplyOrderDetailEntity.SupplyOrderBean item, int position) {
        holder.setText(R.id.tv_name, StringUtils.nullToBar(item.materialName) + StringUtils.nullToBar(item.materialNo));
        // Example result: "classify/brand-model/spec/12.35元/unit"; the separators are fixed and
        // each part is passed through nullToBar.
        holder.setText(R.id.tv_note, StringUtils.nullToBar(item.classifyName) + "/" + StringUtils.nullToBar(item.brandName) + "-" + StringUtils.nullToBar(item.materialModel) + "/" + StringUtils.nullToBar(item.materialSpecification) + "/" + StringUtils.nullToBar(item.materialUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP)) + "元/" + StringUtils.nullToBar(item.unitName));
        holder.setText(R.id.tv_order_amount, StringUtils.nullToBar(item.supplyAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        holder.setText(R.id.tv_qualified_amount, StringUtils.nullToBar(item.checkAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        holder.setText(R.id.tv_send_amount, StringUtils.nullToBar(item.sendAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        // All four views are set visible on every bind, so a recycled row never keeps a hidden
        // state.
        holder.getView(R.id.tv_qualified_amount).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_send_amount).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_text_1).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_text_2).setVisibility(View.VISIBLE);
    }
}
