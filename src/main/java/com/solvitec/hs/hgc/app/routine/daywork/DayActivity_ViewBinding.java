/*
 * Looks up each view the activity needs by id and assigns it to the matching field, and wires the
 * add button's click to onViewClicked. unbind reverses this. Both lookup helpers throw when a
 * required view is absent or has the wrong type, so a layout missing any of these ids fails as
 * soon as the binding is made.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class DayActivity_ViewBinding implements Unbinder {
  private DayActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View tvNoticeAddView;

  public DayActivity_ViewBinding(DayActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DayActivity_ViewBinding(final DayActivity target, View source) {
    this.target = target;

    View view;
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The view is fetched and cast in two steps because the uncast view is also needed to attach
    // the listener below.
    view = Utils.findRequiredView(source, R.id.tvNoticeAdd, "field 'tvNoticeAdd' and method 'onViewClicked'");
    target.tvNoticeAdd = Utils.castView(view, R.id.tvNoticeAdd, "field 'tvNoticeAdd'", TextView.class);
    tvNoticeAddView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.clsTime = Utils.findRequiredViewAsType(source, R.id.clsTime, "field 'clsTime'", DateSpinner.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DayActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
    target.llYinying = null;
    target.tablayout = null;
    target.tvNoticeAdd = null;
    target.clsStatus = null;
    target.clsTime = null;
    target.llStatus = null;

    // Removing the listener breaks the button's hold on the activity.
    tvNoticeAddView.setOnClickListener(null);
    tvNoticeAddView = null;
  }
}
