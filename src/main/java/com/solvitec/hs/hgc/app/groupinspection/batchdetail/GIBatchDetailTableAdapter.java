/*
 * Lists the batch's inspection templates, one row per template, showing only each template's name.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;

import java.util.List;

public class GIBatchDetailTableAdapter extends BaseRVAdapter<GIBatchTab.GroupInspectionTemplate> {
    public GIBatchDetailTableAdapter(Context context, List<GIBatchTab.GroupInspectionTemplate> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gi_batch_detail_table;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIBatchTab.GroupInspectionTemplate bean, int position) {
        // Only the template name is bound; the position argument is not used.
        holder.setText(R.id.tvName, bean.templateName);
    }
}
