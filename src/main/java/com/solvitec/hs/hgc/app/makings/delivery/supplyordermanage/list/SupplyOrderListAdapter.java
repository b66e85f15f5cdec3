/*
 * Binds one supplier supply-order row: number, project, delivery date with location, total price
 * and a colored status badge.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类说明：供应商供货单条目：编号、状态、项目、交货日期与地点、金额
 */
public class SupplyOrderListAdapter extends BaseRVAdapter<SupplyOrderListEntity.ListBean> {

    public SupplyOrderListAdapter(Context context, List<SupplyOrderListEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supply_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SupplyOrderListEntity.ListBean data, int position) {
        holder.setText(R.id.tv_title, "供货单编号：" + StringUtils.nullToBar(data.supplyNo));
        holder.setText(R.id.tv_project, "所属项目：" + StringUtils.nullToBar(data.busProjectName));
        // Date and location share one text view, separated by two spaces.
        holder.setText(R.id.tv_date, "交货：" + StringUtils.nullToBar(data.tradingDate) + "  " + StringUtils.nullToBar(data.tradingLocation));
        // A null amount leaves the price blank; otherwise it is rounded half-up to two places, so
        // 12.345 shows as 总价：￥ 12.35.
        holder.setText(R.id.tv_totalPrice, data.supplyMoney == null ? "" : "总价：￥ " + data.supplyMoney.setScale(2, BigDecimal.ROUND_HALF_UP));

        TextView tvState = holder.getView(R.id.tv_state);
        // The badge text comes from the server's status name, while its color comes from the
        // status code.
        tvState.setText(StringUtils.nullToBar(data.supplyStatusName));
        // Badge color by status code: WJD yellow, YWC blue, and every other code, unknown ones
        // included, green.
        if (StringUtils.equalsStr(data.supplyStatusCode, SupplyOrderListEnum.WJD.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_yellow_29);
        } else if (StringUtils.equalsStr(data.supplyStatusCode, SupplyOrderListEnum.YWC.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
        }
        // 接单在详情页操作
        holder.getView(R.id.ll_operate).setVisibility(View.GONE);
    }
}
