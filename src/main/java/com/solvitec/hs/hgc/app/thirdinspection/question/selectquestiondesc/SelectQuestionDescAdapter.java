/*
 * Shows standard tabs as a list with a check icon on each row and keeps the current selection in
 * its own list. Each bind marks a row checked when its thirdEductionStandardId matches an entry in
 * that selection. Each row click updates the selection, replacing it in single mode and toggling
 * the tab otherwise, then redraws all rows and tells the optional listener. The owner reads the
 * selection through getChangeQuestionDesc or replaces it through setChangeList.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectquestiondesc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题描述选择列表
 */
public class SelectQuestionDescAdapter extends BaseRVAdapter<TIEductionStandardTab> {

    private OnUserItemCLick click;
    /**
     * Selected tabs are compared by thirdEductionStandardId rather than by object, so tabs loaded
     * by a separate query still show as checked.
     */
    private List<TIEductionStandardTab> changeList = new ArrayList<>();

    private boolean isSingle;

    public SelectQuestionDescAdapter(Context context, List<TIEductionStandardTab> datas, boolean single) {
        super(context, datas);
        this.isSingle = single;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_desc_item;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, TIEductionStandardTab questionDescData, int position) {
        baseViewHolder.setText(R.id.tv_name, questionDescData.standardName);
        ImageView checkIV = (ImageView) baseViewHolder.getView(R.id.iv_check);

        // Reset to unchecked first, because a recycled row view may still carry the checked image
        // from another item.
        checkIV.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < changeList.size(); i++) {
            if (StringUtils.equalsStr(questionDescData.thirdEductionStandardId, changeList.get(i).thirdEductionStandardId)) {
                checkIV.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
        baseViewHolder.getRootView().setTag(questionDescData);
        baseViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is read back from the row's tag, which each bind sets to the item
                // currently shown.
                TIEductionStandardTab questionDescData = (TIEductionStandardTab) v.getTag();
                if (isSingle) {
                    changeList.clear();
                    changeList.add(questionDescData);
                } else {
                    // Multi mode toggles the tab. temp ends at the last index whose id matches:
                    // with selection [A, B], a click on B gives temp 1 and removes B, while a
                    // click on C leaves temp at -1 and appends C.
                    int temp = -1;
                    for (int i = 0; i < changeList.size(); i++) {
                        if (StringUtils.equalsStr(questionDescData.thirdEductionStandardId, changeList.get(i).thirdEductionStandardId)) {
                            temp = i;
                        }
                    }
                    if (temp != -1) {
                        changeList.remove(temp);
                    } else {
                        changeList.add(questionDescData);
                    }
                }
                // Rebinds all rows so the check icons match the new selection, including the row
                // cleared in single mode.
                notifyDataSetChanged();
                if (click != null) click.click(v, questionDescData);
            }
        });
    }

    /**
     * Returns the live list, not a copy, so later clicks still change what a caller holds.
     */
    public List<TIEductionStandardTab> getChangeQuestionDesc() {
        return changeList;
    }

    /**
     * Adopts the given list itself as the selection, so later clicks add to and remove from the
     * caller's list.
     */
    public void setChangeList(List<TIEductionStandardTab> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnUserItemCLick clickk) {
        click = clickk;
    }

    public interface OnUserItemCLick {
        void click(View view, TIEductionStandardTab standardTab);
    }

}
