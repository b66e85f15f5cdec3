/*
 * Binds stage rows into the shared detail item layout. Only the stage name and the stage
 * description are shown; the score and node fields are hidden.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIStageTab;

import java.util.List;

public class TITDStageAdapter extends BaseRVAdapter<TIStageTab> {
    public TITDStageAdapter(Context context, List<TIStageTab> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_td_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIStageTab data, int position) {
        holder.setText(R.id.tvName, data.stageName);
        // Stages carry no score or node, so both fields are hidden on every bind.
        holder.getView(R.id.tvScore).setVisibility(View.GONE);
        holder.getView(R.id.tvNode).setVisibility(View.GONE);
        holder.setText(R.id.tvDesc, "阶段描述：" + data.stageContent);
        View tvLine = holder.getView(R.id.tvLine);
        // Hides the divider under the last stage only, and makes it visible again for recycled
        // views at other positions.
        if (position == datas.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }
}
