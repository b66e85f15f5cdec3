/*
 * Looks up the activity's list and search views by id and assigns them to its fields, then clears
 * them again on unbind. The single-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is absent or has another type.
 */
package com.solvitec.hs.hgc.app.showplan.selectplan;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class ShowSelectPlanActivity_ViewBinding implements Unbinder {
  private ShowSelectPlanActivity target;

  public ShowSelectPlanActivity_ViewBinding(ShowSelectPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowSelectPlanActivity_ViewBinding(ShowSelectPlanActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    ShowSelectPlanActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchET = null;
  }
}
