/*
 * Connects the audit screen's layout to its fields and click handler. It looks up the comment box
 * and both buttons, failing at bind time if any is absent, and routes both button clicks to the
 * same onViewClick through debouncing listeners. unbind reverses all of this exactly once.
 */
package com.solvitec.hs.hgc.app.contract.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class CTNodeReportAuditActivity_ViewBinding implements Unbinder {
  private CTNodeReportAuditActivity target;

  private View tvBackView;
  private View tvPassView;

  public CTNodeReportAuditActivity_ViewBinding(CTNodeReportAuditActivity target) {
    // The single-argument form searches the whole window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CTNodeReportAuditActivity_ViewBinding(final CTNodeReportAuditActivity target,
      View source) {
    this.target = target;

    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    // Kept in a field so unbind can detach the listener later.
    tvBackView = view;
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
    CTNodeReportAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above instead of
    // touching views twice.
    this.target = null;

    target.contentET = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
