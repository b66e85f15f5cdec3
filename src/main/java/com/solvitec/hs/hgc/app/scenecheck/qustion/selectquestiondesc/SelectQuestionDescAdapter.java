/*
 * Adapter that shows one row per question description with a tick box, and keeps its own list of
 * ticked descriptions. Tapping a row toggles that description in the list by its question id. It
 * then redraws every row so the tick boxes match, and then tells the optional listener. The screen
 * reads the ticked list through getChangeQuestionDesc.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectquestiondesc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择问题描述Adapter
 */

public class SelectQuestionDescAdapter extends BaseRVAdapter<SCQuestionDescTab> {

    /**
     * Optional listener; when it is null, taps only toggle the selection.
     */
    private OnUserItemCLick click;

    // ======================================================================  
    // Fields
    // ======================================================================  
    private List<SCQuestionDescTab> changeList = new ArrayList<>();

    // ======================================================================  
    // Constructors
    // ======================================================================  
    public SelectQuestionDescAdapter(Context mContext, List<SCQuestionDescTab> datas) {
        super(mContext, datas);
    }


    // ======================================================================
    // Methods for/from SuperClass/Interfaces
    // ======================================================================

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_desc_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCQuestionDescTab data, int position) {
        holder.setText(R.id.tv_name, data.checkItemQuestionName);

        ImageView iv_check = holder.getView(R.id.iv_check);
        // Reset to unticked first because view holders are reused; without this, a recycled row
        // could keep another item's tick.
        iv_check.setBackgroundResource(R.drawable.checkbox);
        // The row is ticked when any entry in changeList has the same question id.
        for (int j = 0; j < changeList.size(); j++) {
            if (data.busCheckItemQuestionId == changeList.get(j).busCheckItemQuestionId) {
                iv_check.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
        // The row is tagged with its item, so the click handler toggles the item bound at click
        // time.
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SCQuestionDescTab questionDescTab = (SCQuestionDescTab) v.getTag();
                int select = -1;
                // Scans the whole list. If there are duplicates, the last matching index wins, and
                // only that one entry is removed.
                for (int j = 0; j < changeList.size(); j++) {
                    if (questionDescTab.busCheckItemQuestionId == changeList.get(j).busCheckItemQuestionId) {
                        select = j;
                    }
                }
                if (select != -1) {
                    changeList.remove(select);
                } else {
                    changeList.add(questionDescTab);
                }
                // A full refresh redraws every tick box from changeList after the toggle.
                notifyDataSetChanged();
                if (click != null) {
                    click.click(v, questionDescTab);
                }
            }
        });
    }

    // ======================================================================
    // Methods
    // ======================================================================
    public List<SCQuestionDescTab> getChangeQuestionDesc() {
        // Returns the live list, so later taps still change what a caller holds.
        return changeList;
    }

    public void setOnItemClick(OnUserItemCLick click) {
        this.click = click;
    }

    // ======================================================================
    // Inner and Anonymous Classes
    // ======================================================================
    public interface OnUserItemCLick {
        public void click(View v, SCQuestionDescTab tab);
    }
}
