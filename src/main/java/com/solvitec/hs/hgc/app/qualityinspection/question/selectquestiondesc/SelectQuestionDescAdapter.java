/*
 * Draws plain question names, each with a checkbox, for single-choice selection. The selection is
 * kept in the list the activity passes in. Clicking a row replaces the list's contents with that
 * row's entity, redraws all rows and then tells any listener set through setOnItemClick. A row
 * shows as checked when its qaCheckItemQuestionId matches the selected entry.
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

public class SelectQuestionDescAdapter extends BaseRVAdapter<QIDescEntity> {

    private List<QIDescEntity> selectDesc;
    private OnUserItemCLick click;

    public SelectQuestionDescAdapter(Context context, List<QIDescEntity> list, List<QIDescEntity> changeDesc) {
        super(context, list);
        this.selectDesc = changeDesc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_desc_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIDescEntity data, int position) {
        holder.setText(R.id.tv_name, data.questionName);
        ImageView checkView = (ImageView) holder.getView(R.id.iv_check);
        // Reset first, because recycled views keep the previous item's icon.
        checkView.setBackgroundResource(R.drawable.checkbox);
        if (ListUtils.isNotEmpty(selectDesc)) {
            // Later entries overwrite earlier ones, so when the list holds several entries only
            // the last one decides the icon.
            for (int i = 0; i < selectDesc.size(); i++) {
                if (data.qaCheckItemQuestionId == selectDesc.get(i).qaCheckItemQuestionId)
                    checkView.setBackgroundResource(R.drawable.checkbox_true);
                else
                    checkView.setBackgroundResource(R.drawable.checkbox);
            }
        }
        // The entity is stored in the row's tag, so the listener reads whatever item the row
        // currently shows.
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QIDescEntity tag = (QIDescEntity) view.getTag();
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
