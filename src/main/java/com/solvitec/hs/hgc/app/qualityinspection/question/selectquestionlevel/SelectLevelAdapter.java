/*
 * Binds each question level as a row showing its name, its full score, two deductions, and a check
 * image that marks whether the level is in the selection list passed in. The selection list is the
 * caller's own object. A row tap clears it, adds that row's level, and redraws all rows so the
 * tapped level shows checked. An optional listener is told of each tap afterwards.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class SelectLevelAdapter extends BaseRVAdapter<QIQuesLevelEntity> {

    /**
     * Caller-owned list that is mutated in place; it must be non-null, because a row tap calls
     * clear on it.
     */
    private List<QIQuesLevelEntity> selectLevel;

    public SelectLevelAdapter(Context context, List<QIQuesLevelEntity> arrays, List<QIQuesLevelEntity> selectLevel) {
        super(context, arrays);
        this.selectLevel = selectLevel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_question_level;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIQuesLevelEntity qiQuesLevelEntity, int position) {
        holder.setText(R.id.tvLevelName, qiQuesLevelEntity.questionLevelName);
        // Scores are doubles, so they print with a decimal: a fullScore of 10 shows "10.0" and a
        // specificScore of 2 shows "-2.0".
        holder.setText(R.id.tvTotal, qiQuesLevelEntity.fullScore + "");
        holder.setText(R.id.tvSpecific, "-" + qiQuesLevelEntity.specificScore);
        holder.setText(R.id.tvNormal, "-" + qiQuesLevelEntity.normalScore);
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);

        // Reset first because a recycled view may still show the checked image from the row it
        // bound before.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(selectLevel)) {
            for (int i = 0; i < selectLevel.size(); i++) {
                if (qiQuesLevelEntity.qaQuestionLevelId == selectLevel.get(i).qaQuestionLevelId) {
                    ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                } else {
                    ivCheck.setBackgroundResource(R.drawable.checkbox);
                }
            }
        }

        // The entity is stored as the row's tag so the listener reads the level bound at the time
        // of the tap, not a captured one.
        holder.getRootView().setTag(qiQuesLevelEntity);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QIQuesLevelEntity level = (QIQuesLevelEntity) v.getTag();
                selectLevel.clear();
                selectLevel.add(level);
                // A full refresh is needed because the previously checked row must also be redrawn
                // unchecked.
                notifyDataSetChanged();
                if (click != null) {
                    click.click(v, level);
                }
            }
        });
    }

    /**
     * Returns the live shared selection list, not a copy.
     */
    public List<QIQuesLevelEntity> getChangeQuestionDesc() {
        return selectLevel;
    }

    /**
     * Optional; while null, taps only update the selection.
     */
    private SelectLevelAdapter.OnUserItemCLick click;

    public void setOnItemClick(SelectLevelAdapter.OnUserItemCLick click) {
        this.click = click;
    }

    public interface OnUserItemCLick {
        void click(View view, QIQuesLevelEntity data);
    }

}
