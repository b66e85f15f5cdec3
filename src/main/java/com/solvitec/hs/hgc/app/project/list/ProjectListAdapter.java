/*
 * Renders each file module as a single text row showing its name and count.
 */
package com.solvitec.hs.hgc.app.project.list;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 项目文件
 */

public class ProjectListAdapter extends BaseRVAdapter<ProjectListEntity.ListBean> {

    public ProjectListAdapter(Context context, List<ProjectListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_list;
    }

    @Override
    protected void bindData(BaseViewHolder helper, ProjectListEntity.ListBean bean, int position) {
        // Example: moduleName "Drawings" and total 12 show "Drawings(12)". A null name goes
        // through StringUtils.nullToBar, and total is a primitive int, so it prints 0 when unset.
        helper.setText(R.id.tvName, StringUtils.nullToBar(bean.moduleName) + "(" + bean.total + ")");
    }
}
