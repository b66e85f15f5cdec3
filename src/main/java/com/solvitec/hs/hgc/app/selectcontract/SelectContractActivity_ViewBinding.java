/*
 * Looks up the search box and list views by id, assigns them to the activity's fields, and clears
 * them again on unbind.
 */
package com.solvitec.hs.hgc.app.selectcontract;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class SelectContractActivity_ViewBinding implements Unbinder {
  private SelectContractActivity target;

  public SelectContractActivity_ViewBinding(SelectContractActivity target) {
    // With no root given, the window's decor view is searched, so every bound view must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectContractActivity_ViewBinding(SelectContractActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    SelectContractActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvContent = null;
  }
}
