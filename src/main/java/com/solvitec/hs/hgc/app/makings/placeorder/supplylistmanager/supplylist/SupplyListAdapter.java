/*
 * Binds a supply-notice row and shows only the action buttons its status allows. Every click on
 * those buttons goes through one listener per row. That listener forwards the clicked view id and
 * the row's data to the OnItemClick callback set by the activity.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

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
 * 类说明：供货单列表条目：编号、状态、项目、交货日期、金额和按状态显示的操作按钮
 */
public class SupplyListAdapter extends BaseRVAdapter<SupplyListEntity.ListBean> {

    /**
     * Null until setOnItemClick is called; button clicks before then do nothing.
     */
    private OnItemClick itemClick;

    public SupplyListAdapter(Context context, List<SupplyListEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supply_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final SupplyListEntity.ListBean data, int position) {
        holder.setText(R.id.tv_title, "供货单编号：" + StringUtils.nullToBar(data.supplyNo));
        holder.setText(R.id.tv_project, "所属项目：" + StringUtils.nullToBar(data.busProjectName));
        holder.setText(R.id.tv_date, "交货日期：" + StringUtils.nullToBar(data.tradingDate));
        // A null amount leaves the price blank; otherwise it is rounded half-up to two places.
        holder.setText(R.id.tv_totalPrice, data.supplyMoney == null ? "" : "总价：￥ " + data.supplyMoney.setScale(2, BigDecimal.ROUND_HALF_UP));

        TextView tvState = holder.getView(R.id.tv_state);
        tvState.setText(StringUtils.nullToBar(data.supplyStatusName));
        String code = data.supplyStatusCode;
        // Badge color: DFQ yellow, SPZ red, YWC blue, and every other code green.
        if (StringUtils.equalsStr(code, SupplyListEnum.DFQ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_yellow_29);
        } else if (StringUtils.equalsStr(code, SupplyListEnum.SPZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_red_29);
        } else if (StringUtils.equalsStr(code, SupplyListEnum.YWC.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
        }

        // 待发起：删除、发起审批；已审批：下单；已发货且全部验收：完成
        boolean isDFQ = StringUtils.equalsStr(code, SupplyListEnum.DFQ.getCode());
        // Example: status YFH with isAllChecked "0" shows no buttons, and ll_operate is hidden as
        // well. With "1", only complete appears.
        boolean isYSP = StringUtils.equalsStr(code, SupplyListEnum.YSP.getCode());
        boolean isFinish = StringUtils.equalsStr(code, SupplyListEnum.YFH.getCode()) && StringUtils.equalsStr(data.isAllChecked, "1");
        // Visibility is set both ways on every bind, so a reused row does not keep buttons from an
        // earlier item.
        holder.getView(R.id.tv_delete).setVisibility(isDFQ ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_apply).setVisibility(isDFQ ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_order).setVisibility(isYSP ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_complete).setVisibility(isFinish ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_operate).setVisibility(isDFQ || isYSP || isFinish ? View.VISIBLE : View.GONE);

        // Captures this row's data, so the callback receives the item whose button was tapped; the
        // view id tells which action was chosen.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onOperate(v.getId(), data);
                }
            }
        };
        holder.setOnClick(R.id.tv_delete, listener);
        holder.setOnClick(R.id.tv_apply, listener);
        holder.setOnClick(R.id.tv_order, listener);
        holder.setOnClick(R.id.tv_complete, listener);
    }

    /**
     * Replaces any earlier callback.
     */
    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Callback the activity implements to run row actions.
     */
    public interface OnItemClick {
        /**
         * @param viewId 点击的按钮 id（R.id.tv_delete / tv_apply / tv_order / tv_complete）
         */
        void onOperate(int viewId, SupplyListEntity.ListBean data);
    }
}
