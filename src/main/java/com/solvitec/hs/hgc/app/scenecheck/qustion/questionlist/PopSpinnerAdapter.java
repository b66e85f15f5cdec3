/*
 * A recycler adapter that lists BatchSpinnerInfo rows in a popup. The row at selectPoi is drawn in
 * blue, the others in a lighter text color, and the divider under the last row is hidden.
 * setSelectPoi redraws every row. resetData either adopts the given list directly or defers to the
 * base adapter, depending on the flag set through setAdapterType.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

public class PopSpinnerAdapter extends BaseRVAdapter<BatchSpinnerInfo> {
    private int selectPoi;

    /**
     * selectPoi starts at 0, so the first row is highlighted until this is called; a value outside
     * 0..size-1 highlights no row.
     */
    public void setSelectPoi(int selectPoi) {
        this.selectPoi = selectPoi;
        notifyDataSetChanged();
    }

    public PopSpinnerAdapter(Context context, List<BatchSpinnerInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BatchSpinnerInfo bean, int position) {
        holder.setText(R.id.tvName, bean.batchName);
        ((TextView) holder.getView(R.id.tvName)).setTextColor(mContext.getResources().getColor(position == selectPoi ? R.color.blue : R.color.textQianColor));
        // The divider check reads the current datas size, so after resetData swaps lists it is the
        // new list's last row that loses its line.
        holder.getView(R.id.line).setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * true: resetData shows the given list itself instead of copying it into the list passed to
     * the constructor, so filtering never trims the caller's batchList.
     */
    private boolean isReplace;

    public void setAdapterType(boolean isReplace) {
        this.isReplace = isReplace;
    }

    @Override
    public void resetData(List<BatchSpinnerInfo> list) {
        if (isReplace) {
            // A null list becomes an empty list so that datas.size() in bindData still has a list
            // to read.
            datas = list == null ? new ArrayList<BatchSpinnerInfo>() : list;
            notifyDataSetChanged();
        } else {
            super.resetData(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sc_batch_list_pop;
    }
}
