/*
 * Binds the activity's three view fields by id from a root view and clears them on unbind. The
 * single-argument constructor uses the window's decor view as the root. The field description
 * strings appear in the error raised when a required view is missing from the layout.
 */
package com.solvitec.hs.hgc.app.main.home.notice;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class HomeNoticeListActivity_ViewBinding implements Unbinder {
  private HomeNoticeListActivity target;

  @UiThread
  public HomeNoticeListActivity_ViewBinding(HomeNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNoticeListActivity_ViewBinding(HomeNoticeListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNoticeListActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tablayout = null;
    target.rlvContent = null;
  }
}
