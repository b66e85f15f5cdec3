/*
 * Draws deduct-type descriptions with their level name, full score and two deduction scores, each
 * deduction shown with a leading minus. The user picks one row. The selection is held in the list
 * passed in, which the activity also holds. A row click replaces that list's contents with the
 * row's entity and redraws every row. Each checkbox is derived from that list by matching
 * qaCheckItemQuestionId.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class SelectDeductDescAdapter extends BaseRVAdapter<QIDescEntity> {

    private List<QIDescEntity> selectDesc;
    private OnUserItemCLick click;

    public SelectDeductDescAdapter(Context context, List<QIDescEntity> list, List<QIDescEntity> changeDesc) {
        super(context, list);
        this.selectDesc = changeDesc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_deduct_desc_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIDescEntity data, int position) {
        holder.setText(R.id.tv_name, data.questionName);
        holder.setText(R.id.tvLevelName, data.questionLevelName);
        // String concatenation turns the double into text, so 10.0 shows as "10.0".
        holder.setText(R.id.tvTotal, data.fullScore + "");
        holder.setText(R.id.tvSpecific, "-" + data.specificScore);
        holder.setText(R.id.tvNormal, "-" + data.normalScore);
        ImageView checkView = (ImageView) holder.getView(R.id.iv_check);
        // Reset first, because a recycled row keeps the icon of the item it showed before.
        checkView.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(selectDesc)) {
            // Each pass overwrites the icon, so the last entry in the list decides it; a click
            // leaves exactly one entry to compare.
            for (int i = 0; i < selectDesc.size(); i++) {
                if (data.qaCheckItemQuestionId == selectDesc.get(i).qaCheckItemQuestionId)
                    checkView.setBackgroundResource(R.drawable.checkbox_true);
                else
                    checkView.setBackgroundResource(R.drawable.checkbox);
            }
        }
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QIDescEntity tag = (QIDescEntity) view.getTag();
                // Single choice: the shared list is emptied before the add, so the activity's
                // result holds only this row.
                selectDesc.clear();
                selectDesc.add(tag);
                notifyDataSetChanged();
                if (click != null) click.click(view, tag);
            }
        });
    }

    public List<QIDescEntity> getChangeQuestionDesc() {
        return selectDesc;
    }

    /**
     * 点击事件
     */
    public void setOnItemClick(OnUserItemCLick click) {
        this.click = click;
    }

    public interface OnUserItemCLick {
        void click(View v, QIDescEntity data);
    }

}
