/*
 * Binds PlanListActivity's listView field to the R.id.listview view, using the window's decor view
 * as the source when none is given, and clears that field on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.solvitec.hs.hgc.app.progressplan.planlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class PlanListActivity_ViewBinding implements Unbinder {
  private PlanListActivity target;

  public PlanListActivity_ViewBinding(PlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanListActivity_ViewBinding(PlanListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    PlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
