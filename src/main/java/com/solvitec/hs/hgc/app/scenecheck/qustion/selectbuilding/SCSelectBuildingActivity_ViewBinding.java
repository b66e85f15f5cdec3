/*
 * Binds the activity's search box, list and bottom choose view by layout id, and releases them
 * again on unbind.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.view.ButoomChooseView;

public class SCSelectBuildingActivity_ViewBinding implements Unbinder {
  private SCSelectBuildingActivity target;

  public SCSelectBuildingActivity_ViewBinding(SCSelectBuildingActivity target) {
    // Convenience form that looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SCSelectBuildingActivity_ViewBinding(SCSelectBuildingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, rather than leaving a
    // null field.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
    target.butoomChooseView = Utils.findRequiredViewAsType(source, R.id.butoom_view, "field 'butoomChooseView'", ButoomChooseView.class);
  }

  @Override
  public void unbind() {
    SCSelectBuildingActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.contentRV = null;
    target.butoomChooseView = null;
  }
}
