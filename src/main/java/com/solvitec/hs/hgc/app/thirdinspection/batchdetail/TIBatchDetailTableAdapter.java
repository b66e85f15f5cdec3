/*
 * Binds each inspection template of a batch into a row that shows only its name.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;

import java.util.List;

public class TIBatchDetailTableAdapter extends BaseRVAdapter<TIBatchTab.ThirdInspectionTemplate> {
  public TIBatchDetailTableAdapter(Context context, List<TIBatchTab.ThirdInspectionTemplate> list) {
    super(context, list);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_ti_batch_detail_table;
  }

  @Override
  protected void bindData(BaseViewHolder holder, TIBatchTab.ThirdInspectionTemplate template, int position) {
    // Only the template name is shown; no other template field is bound.
    holder.setText(R.id.tvName, template.templateName);
  }
}
