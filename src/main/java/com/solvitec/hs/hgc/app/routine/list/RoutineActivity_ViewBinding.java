/*
 * Assigns RoutineActivity's rlvContent from views in the activity's layout and clears it in
 * unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.routine.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class RoutineActivity_ViewBinding implements Unbinder {
  private RoutineActivity target;

  public RoutineActivity_ViewBinding(RoutineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if rlvContent is missing or is not a RefreshListView.
   */
  public RoutineActivity_ViewBinding(RoutineActivity target, View source) {
    this.target = target;

    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    RoutineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
  }
}
