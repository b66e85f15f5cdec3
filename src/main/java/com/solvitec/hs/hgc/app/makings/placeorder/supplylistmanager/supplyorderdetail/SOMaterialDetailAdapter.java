/*
 * Binds each material line of a supply-order detail into a card showing code, model, specification
 * and unit price. It also shows the planned, cumulative and current supply quantities to three
 * decimals. Cumulative supply is compared with the budget quantity, and a red over-budget row
 * appears only when supply exceeds the budget.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类说明：供货单详情-材料信息
 */
public class SOMaterialDetailAdapter extends BaseRVAdapter<SupplyOrderDetailEntity.SupplyOrderBean> {
    private Context context;

    public SOMaterialDetailAdapter(Context context, List<SupplyOrderDetailEntity.SupplyOrderBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supply_order_material_detail_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SupplyOrderDetailEntity.SupplyOrderBean data, int position) {
        DetailCardBean detailCardBean = new DetailCardBean();
        detailCardBean.dataList.add(new DetailCardItemBean("材料设备编码", data.materialNo));
        detailCardBean.dataList.add(new DetailCardItemBean("型号", data.materialModel));
        detailCardBean.dataList.add(new DetailCardItemBean("规格", data.materialSpecification));
        // The price is rounded half-up to two places, e.g. 12.345 becomes "12.35元/" plus the unit
        // name. materialUnitPrice must be non-null, as must the quantity fields below.
        detailCardBean.dataList.add(new DetailCardItemBean("价格", data.materialUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP) + "元/" + data.unitName));
        // 设置标题
        detailCardBean.titleStr = data.materialName;
        ((DetailCardView) holder.getView(R.id.dcv_material)).setData(detailCardBean);
        ((DetailCardView) holder.getView(R.id.dcv_material)).setIconVisibility(false);
        // Quantities are rounded half-up to three places, e.g. 2.0005 is shown as 2.001.
        holder.setText(R.id.tv_total_amount, String.valueOf(data.planAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        holder.setText(R.id.tv_sum_amount, String.valueOf(data.totalSupplyAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        holder.setText(R.id.tv_current_amount, String.valueOf(data.supplyAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        // 超出预算的数量
        BigDecimal amount = data.totalSupplyAmount.subtract(data.budgetAmount).setScale(3, BigDecimal.ROUND_HALF_UP);
        TextView tvOverAmount = (TextView) holder.getView(R.id.tv_over_amount);
        LinearLayout llOver = (LinearLayout) holder.getView(R.id.ll_over);
        // For a budget of 10.000, a cumulative supply of 12.5 gives 2.500 and the red row appears.
        // A supply of 9.999 gives -0.001 and the row is hidden.
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            tvOverAmount.setText(String.valueOf(amount));
            tvOverAmount.setTextColor(context.getResources().getColor(R.color.red));
            llOver.setVisibility(View.VISIBLE);
        } else {
            // The gravity and color are reset here for the hidden case; the positive branch sets
            // the color again but not the gravity.
            tvOverAmount.setGravity(Gravity.CENTER);
            tvOverAmount.setTextColor(context.getResources().getColor(R.color.black));
            llOver.setVisibility(View.GONE);
            // The text is forced to 0.000 even when the difference is negative, even though the
            // row is hidden.
            holder.setText(R.id.tv_over_amount, "0.000");
        }
    }
}
