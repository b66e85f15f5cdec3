/*
 * Binds each delivery record of a supply-order detail into a list row. The row shows the delivery
 * number, date, amount, transport type and a colored status badge. Tapping the row opens that
 * delivery's detail screen. The context is kept to load the drawables and to start that
 * navigation.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;

import java.util.List;

/**
 * 类说明：供货单详情-配送单
 */
public class SODeliveryDetailAdapter extends BaseRVAdapter<SupplyOrderDetailEntity.SendInfoBean> {
    private Context context;

    public SODeliveryDetailAdapter(Context context, List<SupplyOrderDetailEntity.SendInfoBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supply_order_delivery_detail_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final SupplyOrderDetailEntity.SendInfoBean data, int position) {
        // Text fields pass through StringUtils.nullToBar, while sendAmount is converted directly
        // with String.valueOf.
        holder.setText(R.id.tv_sendOrderId, StringUtils.nullToBar(data.sendNo));
        holder.setText(R.id.tv_sendTime, StringUtils.nullToBar(data.sendDate));
        holder.setText(R.id.tv_sendAmount, String.valueOf(data.sendAmount));
        holder.setText(R.id.tv_sendType, StringUtils.nullToBar(data.transportTypeName));
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        // Visibility is set back to VISIBLE on every bind because a recycled row may still carry
        // GONE from a record with an unknown status.
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(StringUtils.nullToEmpty(data.sendStatusName));
        // 按配送状态码设置状态背景
        switch (data.sendStatusCode) {
            case 1063501:
                tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_change_yellow_29));
                break;
            case 1063502:
                tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_change_red_29));
                break;
            case 1063503:
                tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_change_blue_29));
                break;
            // Any other code, e.g. 1063504, hides the badge; its label text is still set.
            default:
                tvState.setVisibility(View.GONE);
                break;
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed in its string form, and data is final so the listener opens
                // this row's own record.
                MakingsJumpUtils.jumpToSendOrderDetailActivity(context,String.valueOf(data.mtSendOrderId));
            }
        });
    }
}
