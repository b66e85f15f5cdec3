/*
 * Binds risk-level rows into the shared detail item layout. Each row shows its name, its score as
 * a deduction and its level description; the node field is hidden.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;

import java.util.List;

public class TITDRiskAdapter extends BaseRVAdapter<TIRiskLevelTab> {
    public TITDRiskAdapter(Context context, List<TIRiskLevelTab> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_td_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIRiskLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // The score is shown as a deduction, so a levelScore of 5 appears as "-5分".
        holder.setText(R.id.tvScore, "-" + data.levelScore + "分");
        holder.getView(R.id.tvNode).setVisibility(View.GONE);
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);
        View tvLine = holder.getView(R.id.tvLine);
        // Hides the divider under the last row only. Views are recycled, so the else branch must
        // show it again when a view that once held the last row is reused for another position.
        if (position == datas.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }
}
