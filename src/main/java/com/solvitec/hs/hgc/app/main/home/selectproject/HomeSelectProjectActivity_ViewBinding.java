/*
 * Binds the project screen's content layout, search box and empty view by id, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType casts each view to its field type, while emptyView is bound as a plain
 * View.
 */
package com.solvitec.hs.hgc.app.main.home.selectproject;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class HomeSelectProjectActivity_ViewBinding implements Unbinder {
  private HomeSelectProjectActivity target;

  @UiThread
  public HomeSelectProjectActivity_ViewBinding(HomeSelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSelectProjectActivity_ViewBinding(HomeSelectProjectActivity target, View source) {
    this.target = target;

    target.contentLL = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLL'", LinearLayout.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.emptyView = Utils.findRequiredView(source, R.id.homeProjectView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectProjectActivity target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLL = null;
    target.searchET = null;
    target.emptyView = null;
  }
}
