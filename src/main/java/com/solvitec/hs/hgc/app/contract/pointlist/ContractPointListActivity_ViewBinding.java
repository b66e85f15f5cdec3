/*
 * Binds the five view fields of ContractPointListActivity to their layout ids and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. Each lookup
 * finds the required view by id and casts it to the field's type. The quoted field name appears in
 * the error raised when a view is missing or has another type.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class ContractPointListActivity_ViewBinding implements Unbinder {
  private ContractPointListActivity target;

  public ContractPointListActivity_ViewBinding(ContractPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractPointListActivity_ViewBinding(ContractPointListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.tabLL = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLL'", LinearLayout.class);
    target.planNameTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'planNameTV'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'progressView'", CustomHorizontalProgresWithNum.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TagTextView.class);
  }

  @Override
  public void unbind() {
    ContractPointListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws. The fields are then nulled,
    // so the activity keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabLL = null;
    target.planNameTV = null;
    target.progressView = null;
    target.countTV = null;
  }
}
