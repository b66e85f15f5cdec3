/*
 * Connects the audit activity's layout views to its fields and routes both button clicks to
 * onViewClicked, then undoes all of it in unbind.
 */
package com.solvitec.hs.hgc.app.violationticket.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class ViolationTicketAuditActivity_ViewBinding implements Unbinder {
  private ViolationTicketAuditActivity target;

  private View viewTvBack;

  private View viewTvPass;

  public ViolationTicketAuditActivity_ViewBinding(ViolationTicketAuditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ViolationTicketAuditActivity_ViewBinding(final ViolationTicketAuditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has the wrong
    // type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept separately so unbind can still remove the listener after the activity field is cleared.
    viewTvBack = view;
    // The debouncing listener drops rapid repeat clicks; both buttons share onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    viewTvPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ViolationTicketAuditActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvBack = null;
    target.tvPass = null;

    // Clearing each listener releases the activity reference captured by its anonymous class.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvPass.setOnClickListener(null);
    viewTvPass = null;
  }
}
