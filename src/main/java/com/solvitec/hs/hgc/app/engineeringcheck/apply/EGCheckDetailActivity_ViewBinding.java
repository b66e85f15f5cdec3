/*
 * Binds EGCheckDetailActivity's tab bar and no-swipe pager fields to their views, and clears them
 * again on unbind.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

public class EGCheckDetailActivity_ViewBinding implements Unbinder {
  private EGCheckDetailActivity target;

  public EGCheckDetailActivity_ViewBinding(EGCheckDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EGCheckDetailActivity_ViewBinding(EGCheckDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    EGCheckDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
