/*
 * Connects SelectUserActivity to its layout: it finds the six views by id, assigns them to the
 * activity's fields and routes every click to onViewClicked. Each view reference is also kept here
 * so unbind can detach the click listeners and drop the fields afterwards. Binding happens once in
 * the constructor, and unbind may be called at most once.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  /**
   * Kept only so unbind can clear the listeners on the same views.
   */
  private View llBuildUnitView;
  private View llSupervisorUnitView;
  private View llContractorUnitView;
  private View llRecentSelectView;
  private View tvSelectedView;
  private View tvConfirmView;

  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    // Uses the window's decor view as the search root, so the views must be part of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserActivity_ViewBinding(final SelectUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type, so a layout mismatch fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.llBuildUnit, "field 'llBuildUnit' and method 'onViewClicked'");
    target.llBuildUnit = Utils.castView(view, R.id.llBuildUnit, "field 'llBuildUnit'", LinearLayout.class);
    llBuildUnitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupervisorUnit, "field 'llSupervisorUnit' and method 'onViewClicked'");
    target.llSupervisorUnit = Utils.castView(view, R.id.llSupervisorUnit, "field 'llSupervisorUnit'", LinearLayout.class);
    llSupervisorUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContractorUnit, "field 'llContractorUnit' and method 'onViewClicked'");
    target.llContractorUnit = Utils.castView(view, R.id.llContractorUnit, "field 'llContractorUnit'", LinearLayout.class);
    llContractorUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRecentSelect, "field 'llRecentSelect' and method 'onViewClicked'");
    target.llRecentSelect = Utils.castView(view, R.id.llRecentSelect, "field 'llRecentSelect'", LinearLayout.class);
    llRecentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectUserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding holds no reference to the activity once unbinding starts.
    this.target = null;

    target.llBuildUnit = null;
    target.llSupervisorUnit = null;
    target.llContractorUnit = null;
    target.llRecentSelect = null;
    target.tvSelected = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it.
    llBuildUnitView.setOnClickListener(null);
    llBuildUnitView = null;
    llSupervisorUnitView.setOnClickListener(null);
    llSupervisorUnitView = null;
    llContractorUnitView.setOnClickListener(null);
    llContractorUnitView = null;
    llRecentSelectView.setOnClickListener(null);
    llRecentSelectView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
