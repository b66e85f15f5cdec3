/*
 * Wires RecentSelectActivity's views by id. It looks up tvSearch, rlvContent, tvSelected and
 * tvConfirm under a root view, stores them in the activity's fields, and routes clicks on the
 * three text views to onViewClicked. Each clickable view is kept so unbind can detach its
 * listener; unbind then clears every field and the target.
 */
package com.solvitec.hs.hgc.app.chooseuser.recentselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class RecentSelectActivity_ViewBinding implements Unbinder {
  private RecentSelectActivity target;

  private View searchView;
  private View selectedView;
  private View confirmView;

  public RecentSelectActivity_ViewBinding(RecentSelectActivity target) {
    // The activity's window decor view is the root for all lookups, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecentSelectActivity_ViewBinding(final RecentSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the message names
    // the field and method.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Confirm posts only
    // one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    selectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentSelectActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rlvContent = null;
    target.tvSelected = null;
    target.tvConfirm = null;

    // Detaching the listeners removes the click handlers' references to the activity from these
    // views.
    searchView.setOnClickListener(null);
    searchView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
