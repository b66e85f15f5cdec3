/*
 * Wires the audit activity's views and click handlers by view id. The constructor looks up
 * etContent, backTV and backLL in the source view and stores them on the target. It routes clicks
 * on backTV and tv_submit to the target's onViewClicked. unbind reverses all of this: it nulls the
 * fields and detaches both listeners.
 */
package com.solvitec.hs.hgc.app.inspectreport.audit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class InspectReportAuditActivity_ViewBinding implements Unbinder {
  private InspectReportAuditActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View backTVView;
  private View submitView;

  public InspectReportAuditActivity_ViewBinding(InspectReportAuditActivity target) {
    // Without an explicit root, the activity's window decor view is searched, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public InspectReportAuditActivity_ViewBinding(final InspectReportAuditActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming this field if the layout has no et_content view of
    // this type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextView.class);
    backTVView = view;
    // The debouncing listener ignores a second click that arrives before the first click has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backLL = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'backLL'", LinearLayout.class);
    // tv_submit has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectReportAuditActivity target = this.target;
    // A second unbind call throws instead of silently running again on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.backTV = null;
    target.backLL = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    backTVView.setOnClickListener(null);
    backTVView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
