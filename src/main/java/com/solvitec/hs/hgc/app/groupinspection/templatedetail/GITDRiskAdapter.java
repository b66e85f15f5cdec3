/*
 * Binds each risk level into the shared layout_gi_td_public row, showing its name, its score with
 * a leading minus and a labelled description, and hiding the node field. The tvLine view is hidden
 * only on the final row.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;

import java.util.List;

public class GITDRiskAdapter extends BaseRVAdapter<GIRiskLevelTab> {
    public GITDRiskAdapter(Context context, List<GIRiskLevelTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_td_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIRiskLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // The minus sign and the 分 suffix are added here, so a levelScore of 5 shows as "-5分".
        holder.setText(R.id.tvScore, "-" + data.levelScore + "分");
        // tvNode exists in the shared layout for the score adapter; risk rows have no node text,
        // so it is hidden on every bind.
        holder.getView(R.id.tvNode).setVisibility(View.GONE);
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);

        View view = holder.getView(R.id.tvLine);
        // With three rows, positions 0 and 1 show tvLine and position 2 hides it; the else branch
        // is needed because row views can be recycled between positions.
        if (position == datas.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
