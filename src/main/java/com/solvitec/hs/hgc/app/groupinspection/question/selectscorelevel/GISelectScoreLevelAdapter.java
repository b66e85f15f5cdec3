/*
 * Shows each deduction level as its name, a negative score and a description, with a divider
 * between rows and a tick on the row whose id matches scoreLevelId. The activity moves the tick
 * only through setScoreLevelId, which redraws the whole list.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;

import java.util.List;

public class GISelectScoreLevelAdapter extends BaseRVAdapter<GIScoreLevelTab> {
    private String scoreLevelId;

    public GISelectScoreLevelAdapter(Context context, List<GIScoreLevelTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_select_score_level;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIScoreLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // A levelScore of 5 shows as "-5分".
        holder.setText(R.id.tvScore, "-"+data.levelScore+"分");
        holder.setText(R.id.tvDesc, "等级描述："+data.levelContent);

        View view = holder.getView(R.id.tvLine);
        // The last row hides its divider so that none trails below the list.
        if(position == datas.size() -1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equalsStr(scoreLevelId, data.inspectScoreLevelId)) {
            holder.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so rows do not shift when the
            // choice moves.
            holder.getView(R.id.ivSelect).setVisibility(View.INVISIBLE);
        }
    }

    public void setScoreLevelId(String scoreLevelId) {
        this.scoreLevelId = scoreLevelId;
        notifyDataSetChanged();
    }
}
