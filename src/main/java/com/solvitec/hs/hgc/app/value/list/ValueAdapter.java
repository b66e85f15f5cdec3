/*
 * Binds one ValueInfo per row of the value declaration list: batch code, contract name and code, a
 * node summary, the amount and a status badge. The node summary lists each node as its name
 * followed by its type name in parentheses, one per line. The badge image is chosen by matching
 * valueDeclareStatus against the ValueStateEnum codes.
 */
package com.solvitec.hs.hgc.app.value.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.value.ValueStateEnum;

import java.util.List;

public class ValueAdapter extends BaseRVAdapter<ValueInfo> {

    /**
     * 构造
     *
     * @param context 上下文
     * @param list    数据，可为空，可调用{@link #setDatas(List)}刷新数据
     */
    public ValueAdapter(Context context, List<ValueInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_value_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(BaseViewHolder holder, ValueInfo data, int position) {

        holder.setText(R.id.tv_num, data.declateBatchCode);
        holder.setText(R.id.tv_contract_name, data.contractName);
        holder.setText(R.id.tv_contract_no, data.contractCode);
        // Starts empty, so a row with a null or empty node list shows a blank summary rather than
        // stale text from a recycled row.
        String s = "";
        if (ListUtils.isNotEmpty(data.contractNodeNames)) {
            // Example: node A of type X and node B of type Y give A(X), a line break, then B(Y);
            // no line break follows the last entry.
            for (int i = 0; i < data.contractNodeNames.size(); i++) {
                s += data.contractNodeNames.get(i).contractNodeName + "(" + data.contractNodeNames.get(i).contractNodeTypeName + ")";
                if (i != data.contractNodeNames.size() - 1) {
                    s += "\n";
                }
            }
        }
        holder.setText(R.id.tv_point, s);
        holder.setText(R.id.tv_bcxzcz, data.newMoney);

        ImageView ivState = (ImageView) holder.getView(R.id.iv_state);
        // Visibility is reset here because the last branch hides the badge, and a recycled row
        // must not stay hidden.
        ivState.setVisibility(View.VISIBLE);
        // Checks run in order against ten status codes and the first match sets the image.
        if (data.valueDeclareStatus == ValueStateEnum.NODE_NOT_START.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_dcl);
        } else if (data.valueDeclareStatus == ValueStateEnum.WAIT_AUDIT.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_dsh);
        } else if (data.valueDeclareStatus == ValueStateEnum.NODE_BACK.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_yth);
        } else if (data.valueDeclareStatus == ValueStateEnum.PASSED.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_ywc);
        } else if (data.valueDeclareStatus == ValueStateEnum.QIAN_FA.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_yqf);
        } else if (data.valueDeclareStatus == ValueStateEnum.NODE_INNER_NO_START.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_dcnbwsh);
        } else if (data.valueDeclareStatus == ValueStateEnum.NODE_INNER_CHECK.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_dcnbshz);
        } else if (data.valueDeclareStatus == ValueStateEnum.NODE_INNER_BACK.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_dcnbyth);
        } else if (data.valueDeclareStatus == ValueStateEnum.NODE_INNER_FINISH.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_dcnbshwc);
        } else if (data.valueDeclareStatus == ValueStateEnum.CAO_GAO.getCode()) {
            ivState.setBackgroundResource(R.mipmap.plan_cg);
        } else {
            // Any status code outside these ten leaves the row without a badge.
            ivState.setVisibility(View.GONE);
        }
    }
}
