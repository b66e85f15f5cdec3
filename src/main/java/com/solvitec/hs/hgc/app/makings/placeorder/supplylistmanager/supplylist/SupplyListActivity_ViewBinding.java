/*
 * Looks up the tab layout and the refresh list by id under the given root view and stores them in
 * SupplyListActivity's fields; unbind later clears both.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class SupplyListActivity_ViewBinding implements Unbinder {
  private SupplyListActivity target;

  /**
   * Uses the window's decor view as the root, so both ids must exist anywhere in the activity's
   * content.
   */
  public SupplyListActivity_ViewBinding(SupplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyListActivity_ViewBinding(SupplyListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.rl_supply_list, "field 'refreshListView'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    SupplyListActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.refreshListView = null;
  }
}
