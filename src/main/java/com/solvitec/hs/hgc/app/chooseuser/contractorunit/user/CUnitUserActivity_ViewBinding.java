/*
 * Finds the search, selected and confirm labels and the list view for the people screen and sends
 * the three labels' clicks to onViewClicked. It keeps those three views so unbind can remove their
 * listeners and null every bound field.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class CUnitUserActivity_ViewBinding implements Unbinder {
  private CUnitUserActivity target;

  /**
   * These three view fields are kept only so that unbind can detach the click listeners
   * afterwards.
   */
  private View view7f0a0810;

  private View view7f0a0813;

  private View view7f0a0798;

  /**
   * Binds against the window's decor view, so the activity's layout must already be in place.
   */
  public CUnitUserActivity_ViewBinding(CUnitUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CUnitUserActivity_ViewBinding(final CUnitUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view7f0a0810 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a label
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    view7f0a0813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view7f0a0798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CUnitUserActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rlvContent = null;
    target.tvSelected = null;
    target.tvConfirm = null;

    view7f0a0810.setOnClickListener(null);
    view7f0a0810 = null;
    view7f0a0813.setOnClickListener(null);
    view7f0a0813 = null;
    view7f0a0798.setOnClickListener(null);
    view7f0a0798 = null;
  }
}
