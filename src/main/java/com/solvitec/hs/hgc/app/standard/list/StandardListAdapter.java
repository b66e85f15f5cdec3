/*
 * Renders each module row as its name followed by its item count in brackets, using the shared
 * recycler adapter base.
 */
package com.solvitec.hs.hgc.app.standard.list;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class StandardListAdapter extends BaseRVAdapter<StandardListEntity.ListBean> {

    public StandardListAdapter(Context context, List<StandardListEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_list;
    }

    @Override
    protected void bindData(BaseViewHolder holder, StandardListEntity.ListBean data, int position) {
        // A module with moduleName "X" and total 12 shows as "X(12)". A null name goes through
        // nullToBar before the count is appended.
        holder.setText(R.id.tvName, StringUtils.nullToBar(data.moduleName) + "(" + data.total + ")");
    }
}
