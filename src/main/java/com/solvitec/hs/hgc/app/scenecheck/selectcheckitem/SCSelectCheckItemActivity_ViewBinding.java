/*
 * Assigns the activity's list, search box and step view from its layout, failing if any id is
 * missing or of the wrong type, and nulls them again on unbind.
 */
package com.solvitec.hs.hgc.app.scenecheck.selectcheckitem;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

public class SCSelectCheckItemActivity_ViewBinding implements Unbinder {
  private SCSelectCheckItemActivity target;

  public SCSelectCheckItemActivity_ViewBinding(SCSelectCheckItemActivity target) {
    // With no view given, the window's decor view is the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  public SCSelectCheckItemActivity_ViewBinding(SCSelectCheckItemActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", TabStepView.class);
  }

  @Override
  public void unbind() {
    SCSelectCheckItemActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.listView = null;
    target.searchET = null;
    target.stepView = null;
  }
}
