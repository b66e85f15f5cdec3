/*
 * Shows each standard as a named row with a check icon and keeps the user's selection in its own
 * list. A row shows as checked when any selected entry has the same groupEductionStandardId, so
 * matching is by id, not by object identity. Tapping a row in single mode replaces the selection.
 * In multiple mode it toggles that id in or out. After the tap it redraws all rows and notifies
 * the optional item listener.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionDescAdapter extends BaseRVAdapter<GIEductionStandardTab> {
    private OnUserItemCLick click;
    /**
     * setChangeList replaces this list outright and getChangeQuestionDesc returns it without
     * copying, so callers share the same list with the adapter.
     */
    private List<GIEductionStandardTab> changeList = new ArrayList<>();
    private boolean isSingle ;

    public SelectQuestionDescAdapter(Context context, List<GIEductionStandardTab> dataList, boolean isSingle) {
        super(context, dataList);
        this.isSingle = isSingle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_sc_desc_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIEductionStandardTab data, int position) {
        holder.setText(R.id.tv_name, data.standardName);
        ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
        // Resets the icon to unchecked first, because row views are reused and may still show an
        // earlier item's state.
        iv_check.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < changeList.size(); i++) {
            if (StringUtils.equalsStr(data.groupEductionStandardId, changeList.get(i).groupEductionStandardId)) {
                iv_check.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
        // The click handler reads the bound item back from this tag.
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GIEductionStandardTab bean = (GIEductionStandardTab) v.getTag();
                if (isSingle) {
                    changeList.clear();
                    changeList.add(bean);
                } else {
                    // Looks for an entry with the same id; if one is found it is removed, so a
                    // second tap unchecks the row, otherwise the item is added.
                    int index = -1;
                    for (int i = 0; i < changeList.size(); i++) {
                        if (StringUtils.equalsStr(bean.groupEductionStandardId, changeList.get(i).groupEductionStandardId)) {
                            index = i;
                        }
                    }
                    if (index != -1) {
                        changeList.remove(index);
                    } else {
                        changeList.add(bean);
                    }
                }
                // Redraws every row, because in single mode the previously checked row must also
                // lose its mark.
                notifyDataSetChanged();
                if (click != null) {
                    click.click(v, bean);
                }
            }
        });
    }

    public List<GIEductionStandardTab> getChangeQuestionDesc() {
        return changeList;
    }

    public void setChangeList(List<GIEductionStandardTab> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnUserItemCLick click) {
        this.click = click;
    }

    public interface OnUserItemCLick {
        void click(View v, GIEductionStandardTab bean);
    }
}
