/*
 * Butter Knife binding for the audit screen. The constructor finds the picture grid, remark field
 * and submit button in the root view and attaches a debouncing click listener that calls
 * onViewClick. unbind clears those fields and the listener.
 */
package com.solvitec.hs.hgc.app.workdaily.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class WorkDailyAuditActivity_ViewBinding implements Unbinder {
  private WorkDailyAuditActivity target;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View view7f0a09ad;

  public WorkDailyAuditActivity_ViewBinding(WorkDailyAuditActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDailyAuditActivity_ViewBinding(final WorkDailyAuditActivity target, View source) {
    this.target = target;

    View view;
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'remarkET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDailyAuditActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picGridView = null;
    target.remarkET = null;

    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
