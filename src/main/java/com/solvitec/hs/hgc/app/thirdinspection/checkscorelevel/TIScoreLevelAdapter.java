/*
 * Binds each score level to one row of layout_ti_score_level, showing its name, deduction score,
 * count node and description, and draws a divider under every row but the last.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;

import java.util.List;

public class TIScoreLevelAdapter extends BaseRVAdapter<TIScoreLevelTab> {
    public TIScoreLevelAdapter(Context context, List<TIScoreLevelTab> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIScoreLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // The score is shown as a deduction, so a levelScore of 5 becomes "-5分".
        holder.setText(R.id.tvScore, "-" + data.levelScore + "分");
        holder.setText(R.id.tvNode, "次数节点：" + data.levelSection);
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);


        View tvLine = holder.getView(R.id.tvLine);
        // With three items, only position 2 hides its line; the else branch restores the line
        // because a holder bound as the last row may later be bound to another position.
        if (position == datas.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_score_level;
    }
}
