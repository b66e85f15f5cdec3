/*
 * Binds inspection stages into the shared row layout, showing only the stage name and a labelled
 * description. The score and node fields are hidden, and tvLine is hidden on the last row as in
 * the other two adapters.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIStageTab;

import java.util.List;

public class GITDStageAdapter extends BaseRVAdapter<GIStageTab> {
    public GITDStageAdapter(Context context, List<GIStageTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_td_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIStageTab data, int position) {
        holder.setText(R.id.tvName, data.stageName);
        // Both tvScore and tvNode are hidden on every bind, so stage rows show just the name and
        // description text.
        holder.getView(R.id.tvScore).setVisibility(View.GONE);
        holder.getView(R.id.tvNode).setVisibility(View.GONE);
        holder.setText(R.id.tvDesc, "阶段描述：" + data.stageContent);

        View view = holder.getView(R.id.tvLine);
        // With two stages, position 0 keeps tvLine and position 1 hides it.
        if (position == datas.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
