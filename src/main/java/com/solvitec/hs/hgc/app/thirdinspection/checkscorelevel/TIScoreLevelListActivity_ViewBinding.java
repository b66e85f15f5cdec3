/*
 * Butter Knife view binding for the score-level screen: it looks up rlvContent when constructed
 * and clears it on unbind.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class TIScoreLevelListActivity_ViewBinding implements Unbinder {
  private TIScoreLevelListActivity target;

  public TIScoreLevelListActivity_ViewBinding(TIScoreLevelListActivity target) {
    // The single-argument form searches the activity's whole decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  public TIScoreLevelListActivity_ViewBinding(TIScoreLevelListActivity target, View source) {
    this.target = target;

    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    TIScoreLevelListActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
  }
}
