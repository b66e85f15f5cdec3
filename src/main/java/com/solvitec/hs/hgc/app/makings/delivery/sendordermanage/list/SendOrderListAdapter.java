/*
 * Binds one send order card: project title, a status badge, up to three material lines and the
 * total. Rows are recycled, so each bind first resets visibility and then shows only what this
 * order has. The confirm button appears only for orders awaiting shipment and reports the order id
 * through the OnItemClick listener set by the screen.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.math.BigDecimal;
import java.util.List;

public class SendOrderListAdapter extends BaseRVAdapter<SendOrderListEntity.ListBean> {

    /**
     * May be null; confirm clicks are then ignored.
     */
    private OnItemClick itemClick;

    public SendOrderListAdapter(Context context, List<SendOrderListEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_send_order_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SendOrderListEntity.ListBean data, int position) {
        holder.setText(R.id.tv_title, StringUtils.nullToBar(data.busProjectName));

        TextView tvState = ((TextView) holder.getView(R.id.tv_state));
        tvState.setText(StringUtils.nullToBar(data.sendStatusName));
        // Reset on every bind because the view may have been hidden for a previous item.
        tvState.setVisibility(View.VISIBLE);
        holder.getView(R.id.rl_confirm).setVisibility(View.GONE);
        // Awaiting shipment gets a green badge and the confirm row. Shipped and accepted share the
        // blue badge, and any other code hides the badge.
        if (StringUtils.equalsStr(data.sendStatusCode, SendOrderListEnum.DFH.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            holder.getView(R.id.rl_confirm).setVisibility(View.VISIBLE);
        } else if (StringUtils.equalsStr(data.sendStatusCode, SendOrderListEnum.YFH.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else if (StringUtils.equalsStr(data.sendStatusCode, SendOrderListEnum.YYS.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else {
            tvState.setVisibility(View.GONE);
        }

        // All three material rows start hidden. Each block below shows its row only if that index
        // exists and is non-null, so an order with two materials shows ll_1 and ll_2, and
        // materials past the third are not listed.
        holder.getView(R.id.ll_1).setVisibility(View.GONE);
        holder.getView(R.id.ll_2).setVisibility(View.GONE);
        holder.getView(R.id.ll_3).setVisibility(View.GONE);

        if (ListUtils.isNotEmpty(data.materialList) && data.materialList.get(0) != null) {
            holder.getView(R.id.ll_1).setVisibility(View.VISIBLE);

            SendOrderListEntity.ListBean.MaterialListBean listBean = data.materialList.get(0);
            // Name and number are joined with no separator between them.
            holder.setText(R.id.tv_name_1, StringUtils.nullToBar(listBean.materialName) + StringUtils.nullToBar(listBean.materialNo));
            // Price is rounded half up to two places, so 12.345 becomes 12.35; the amount is kept
            // to three places, so 2.5 becomes 2.500.
            holder.setText(R.id.tv_price_1, "￥ " + listBean.materialUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            holder.setText(R.id.tv_amount_1, "x " + listBean.sendAmount.setScale(3, BigDecimal.ROUND_HALF_UP));
            // Category, brand, model and specification are joined with slashes, each passed
            // through nullToBar.
            holder.setText(R.id.tv_note_1,
                    StringUtils.nullToBar(listBean.classifyName) + "/" +
                            StringUtils.nullToBar(listBean.brandName) + "/" +
                            StringUtils.nullToBar(listBean.materialModel) + "/" +
                            StringUtils.nullToBar(listBean.materialSpecification));
        }

        // The size() > 1 check guards get(1); the second row uses the first row's formatting.
        if (ListUtils.isNotEmpty(data.materialList) && data.materialList.size() > 1 && data.materialList.get(1) != null) {
            holder.getView(R.id.ll_2).setVisibility(View.VISIBLE);

            SendOrderListEntity.ListBean.MaterialListBean listBean = data.materialList.get(1);
            holder.setText(R.id.tv_name_2, StringUtils.nullToBar(listBean.materialName) + StringUtils.nullToBar(listBean.materialNo));
            holder.setText(R.id.tv_price_2, "￥ " + listBean.materialUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            holder.setText(R.id.tv_amount_2, "x " + listBean.sendAmount.setScale(3, BigDecimal.ROUND_HALF_UP));
            holder.setText(R.id.tv_note_2,
                    StringUtils.nullToBar(listBean.classifyName) + "/" +
                            StringUtils.nullToBar(listBean.brandName) + "/" +
                            StringUtils.nullToBar(listBean.materialModel) + "/" +
                            StringUtils.nullToBar(listBean.materialSpecification));
        }

        // Third row with the same formatting; items past index 2 are not shown.
        if (ListUtils.isNotEmpty(data.materialList) && data.materialList.size() > 2 && data.materialList.get(2) != null) {
            holder.getView(R.id.ll_3).setVisibility(View.VISIBLE);

            SendOrderListEntity.ListBean.MaterialListBean listBean = data.materialList.get(2);
            holder.setText(R.id.tv_name_3, StringUtils.nullToBar(listBean.materialName) + StringUtils.nullToBar(listBean.materialNo));
            holder.setText(R.id.tv_price_3, "￥ " + listBean.materialUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            holder.setText(R.id.tv_amount_3, "x " + listBean.sendAmount.setScale(3, BigDecimal.ROUND_HALF_UP));
            holder.setText(R.id.tv_note_3,
                    StringUtils.nullToBar(listBean.classifyName) + "/" +
                            StringUtils.nullToBar(listBean.brandName) + "/" +
                            StringUtils.nullToBar(listBean.materialModel) + "/" +
                            StringUtils.nullToBar(listBean.materialSpecification));
        }

        // The total comes from sendMoney, not from summing the lines, rounded half up to two
        // places.
        holder.setText(R.id.tv_totalPrice, "总价：￥ " + data.sendMoney.setScale(2, BigDecimal.ROUND_HALF_UP));

        TextView tvConfirm = (TextView) holder.getView(R.id.tv_confirm);
        // The position is stored on the view and read back at click time, so a click uses the item
        // this view was bound to most recently.
        tvConfirm.setTag(position);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                // The id is looked up in the adapter's list when the click happens.
                String mtSendOrderId = datas.get(position).mtSendOrderId;
                if (itemClick != null) {
                    itemClick.onSubmit(mtSendOrderId);
                }
            }
        });
    }

    /**
     * The list screen sets this to open its confirm dialog.
     */
    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Callback for the confirm button, receiving the order's mtSendOrderId.
     */
    public interface OnItemClick {
        void onSubmit(String mtSendOrderId);
    }
}
