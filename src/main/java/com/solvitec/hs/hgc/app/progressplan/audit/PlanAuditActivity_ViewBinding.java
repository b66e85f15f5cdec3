/*
 * Wires PlanAuditActivity's text field and both button clicks to the layout, and undoes that on
 * unbind. The constructor looks up each required view, failing on a missing id, and keeps the two
 * buttons so unbind can remove their listeners later.
 */
package com.solvitec.hs.hgc.app.progressplan.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class PlanAuditActivity_ViewBinding implements Unbinder {
  private PlanAuditActivity target;

  private View tvBackView;
  private View tvPassView;

  public PlanAuditActivity_ViewBinding(PlanAuditActivity target) {
    // Searches the whole window from its decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PlanAuditActivity_ViewBinding(final PlanAuditActivity target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    tvBackView = view;
    // The debouncing listener forwards the click to onViewClick, which tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanAuditActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
