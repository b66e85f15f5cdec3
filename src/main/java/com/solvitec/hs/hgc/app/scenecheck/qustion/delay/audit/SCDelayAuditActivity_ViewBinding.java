/*
 * Wires SCDelayAuditActivity's fields and click handlers to views in its layout, and removes them
 * again. The one-argument constructor binds against the window's decor view. The two-argument
 * constructor looks up the picture grid, the remark field and both buttons, failing if any is
 * absent, and routes clicks on submit and back to onViewClick. unbind clears all of this and may
 * run only once.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class SCDelayAuditActivity_ViewBinding implements Unbinder {
  private SCDelayAuditActivity target;

  private View view2131363928;

  private View view2131364269;

  public SCDelayAuditActivity_ViewBinding(SCDelayAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SCDelayAuditActivity_ViewBinding(final SCDelayAuditActivity target, View source) {
    this.target = target;

    View view;
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    // Each button is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view2131363928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCDelayAuditActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picGridView = null;
    target.remarkET = null;

    view2131364269.setOnClickListener(null);
    view2131364269 = null;
    view2131363928.setOnClickListener(null);
    view2131363928 = null;
  }
}
