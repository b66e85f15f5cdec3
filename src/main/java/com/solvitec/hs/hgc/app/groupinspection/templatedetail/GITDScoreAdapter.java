/*
 * Binds score levels into the same shared row layout as the risk and stage adapters, filling name,
 * score, count node and description. It is the only one of the three adapters that shows tvNode,
 * and like the others it hides tvLine on the last row.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;

import java.util.List;

public class GITDScoreAdapter extends BaseRVAdapter<GIScoreLevelTab> {
    public GITDScoreAdapter(Context context, List<GIScoreLevelTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_td_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIScoreLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // A levelScore of 3 shows as "-3分", because the minus and suffix are added here.
        holder.setText(R.id.tvScore, "-" + data.levelScore + "分");
        // levelSection is appended after the label as is, so a null value shows as the text "null"
        // through string concatenation.
        holder.setText(R.id.tvNode, "次数节点：" + data.levelSection);
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);

        View view = holder.getView(R.id.tvLine);
        // Only the last position hides tvLine; for a list of four rows that is position 3, and the
        // else branch restores it on recycled views.
        if (position == datas.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
