/*
 * Renders each contract node of a value detail as a row with a type tag, content, amount and a
 * highlight for one selected row. bindData picks the tag style from contractNodeTypeCode. It picks
 * the row background by comparing the row position with selectPosition, which setSelectPosition
 * updates before redrawing every row.
 */
package com.solvitec.hs.hgc.app.value.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class ValueDetailNodeAdapter extends BaseRVAdapter<ValueDetailEntity.ContractNodeInfoBean> {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    /**
     * 构造
     *
     * @param context 上下文
     * @param list    数据，可为空，可调用{@link #setDatas(List)}刷新数据
     */
    public ValueDetailNodeAdapter(Context context, List<ValueDetailEntity.ContractNodeInfoBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_value_detail_node_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(BaseViewHolder holder, ValueDetailEntity.ContractNodeInfoBean data, int position) {
        TextView tvNodeCount = (TextView) holder.getView(R.id.tv_nodeCount);
        tvNodeCount.setText(StringUtils.nullToBar(data.contractNodeTypeName));
        // Visibility is reset on every bind because a recycled row may have been hidden by an
        // earlier item with another type code.
        tvNodeCount.setVisibility(View.VISIBLE);
        // 类型 0、1 分别显示蓝色、红色标签，其余类型隐藏
        if (data.contractNodeTypeCode == 0)
        {
            tvNodeCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_value_detail_node_blue));
        } else if (data.contractNodeTypeCode == 1) {
            tvNodeCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_value_detail_node_red));
        } else {
            tvNodeCount.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_content, data.contractNodeContent);
        // newMoney is shown as received after the sign, with no formatting or rounding.
        holder.setText(R.id.tv_money, "￥" + data.newMoney);
        // Both branches set a background, so a recycled row never keeps the highlight of the
        // position it showed before.
        if (position == selectPosition) {
            holder.getView(R.id.ll_nodeBg).setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_29));
        } else {
            holder.getView(R.id.ll_nodeBg).setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_29));
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // The whole list is redrawn because the previously highlighted row is not tracked and must
        // be reset as well.
        notifyDataSetChanged();
    }
}
