/*
 * Binds each score-level record into one row of layout_gi_score_level, showing its name, its score
 * as a deduction, its count node and its description, and hides the divider under the last row.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkscorelevel;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;

import java.util.List;

/**
 * 集团巡检-扣分等级Adapter
 */
public class GIScoreLevelAdapter extends BaseRVAdapter<GIScoreLevelTab> {

    public GIScoreLevelAdapter(Context context, List<GIScoreLevelTab> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIScoreLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // The score is shown as a deduction with a leading minus and the 分 suffix, so a levelScore
        // of 5 shows as "-5分".
        holder.setText(R.id.tvScore, "-" + data.levelScore + "分");
        holder.setText(R.id.tvNode, "次数节点：" + data.levelSection);
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);

        View vLine = holder.getView(R.id.tvLine);
        // The divider is hidden only for the row at index datas.size() - 1. The else branch must
        // stay, because a reused holder may still carry GONE from an earlier last row.
        if (position == datas.size() - 1)
            vLine.setVisibility(View.GONE);
        else
            vLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_score_level;
    }
}
