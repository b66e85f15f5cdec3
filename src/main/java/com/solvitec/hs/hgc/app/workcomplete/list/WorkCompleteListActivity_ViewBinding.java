/*
 * Finds the tab view, the refresh list and the search box by id under the given root and stores
 * them in the activity's fields; unbind clears them. A lookup fails if the view is missing or has
 * another type. A second unbind throws, because target is set to null on the first.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class WorkCompleteListActivity_ViewBinding implements Unbinder {
  private WorkCompleteListActivity target;

  public WorkCompleteListActivity_ViewBinding(WorkCompleteListActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCompleteListActivity_ViewBinding(WorkCompleteListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkCompleteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call sees null and throws.
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
    target.searchET = null;
  }
}
