/*
 * Binds the activity's list and search fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType looks each view up and casts it to the field's type.
 */
package com.solvitec.hs.hgc.app.main.home.selectplan;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class HomeSelectPlanActivity_ViewBinding implements Unbinder {
  private HomeSelectPlanActivity target;

  @UiThread
  public HomeSelectPlanActivity_ViewBinding(HomeSelectPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSelectPlanActivity_ViewBinding(HomeSelectPlanActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectPlanActivity target = this.target;
    // A second unbind throws instead of clearing again, because the first call already dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchET = null;
  }
}
