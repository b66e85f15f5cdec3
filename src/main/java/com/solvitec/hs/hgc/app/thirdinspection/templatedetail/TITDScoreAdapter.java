/*
 * Binds score-level rows into the shared detail item layout. Each row shows its name, its negative
 * score, its count node text and its level description.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;

import java.util.List;

public class TITDScoreAdapter extends BaseRVAdapter<TIScoreLevelTab> {
    public TITDScoreAdapter(Context context, List<TIScoreLevelTab> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_td_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIScoreLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // The score is shown as a deduction, so a levelScore of 3 appears as "-3分".
        holder.setText(R.id.tvScore, "-" + data.levelScore + "分");
        holder.setText(R.id.tvNode, "次数节点：" + data.levelSection);
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);
        View tvLine = holder.getView(R.id.tvLine);
        // Only the last row hides its divider. The else branch restores the divider for recycled
        // views that previously sat in the last position.
        if (position == datas.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }
}
