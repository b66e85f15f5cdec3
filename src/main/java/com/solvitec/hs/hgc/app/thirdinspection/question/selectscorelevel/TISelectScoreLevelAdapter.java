/*
 * Binds each score level into a row showing its name, its score as a deduction and its
 * description, and shows the check mark on the row whose id matches the stored selection. The
 * activity changes the selection through setScoreLevelId, which redraws every row.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectscorelevel;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;

import java.util.List;

/**
 * 功能描述：第三方选择扣分等级适配器
 */
public class TISelectScoreLevelAdapter extends BaseRVAdapter<TIScoreLevelTab> {

    /**
     * Id of the selected level, compared with each row's inspectScoreLevelId in bindData.
     */
    private String scoreLevelId;

    public TISelectScoreLevelAdapter(Context context, List<TIScoreLevelTab> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIScoreLevelTab data, int position) {
        holder.setText(R.id.tvName, data.levelName);
        // For example, a levelScore of 5 is shown as "-5分".
        holder.setText(R.id.tvScore, "-" + data.levelScore +"分");
        holder.setText(R.id.tvDesc, "等级描述：" + data.levelContent);
        View lineView = holder.getView(R.id.tvLine);
        // Only the last row hides its divider line.
        if (position == datas.size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equalsStr(scoreLevelId, data.inspectScoreLevelId)) {
            holder.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the row is
            // selected.
            holder.getView(R.id.ivSelect).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置选中的扣分等级标识
     */
    public void setScoreLevelId(String scoreLevelId) {
        this.scoreLevelId = scoreLevelId;
        // Every row is redrawn because both the old and the new selected row need updating.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_select_score_level;
    }
}
