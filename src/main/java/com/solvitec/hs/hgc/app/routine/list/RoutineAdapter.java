/*
 * Renders each routine module as one row of layout_standard_list, showing its name and item count.
 */
package com.solvitec.hs.hgc.app.routine.list;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class RoutineAdapter extends BaseRVAdapter<RoutineEntity.ListBean> {
    public RoutineAdapter(Context context, List<RoutineEntity.ListBean> listModel) {
        super(context, listModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_list;
    }

    @Override
    protected void bindData(BaseViewHolder holder, RoutineEntity.ListBean bean, int position) {
        // For example, moduleName "X" with total 3 shows "X(3)"; the name goes through nullToBar,
        // while the total is printed as it is.
        holder.setText(R.id.tvName, StringUtils.nullToBar(bean.getModuleName()) + "(" + bean.getTotal() + ")");
    }
}
