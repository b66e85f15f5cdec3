/*
 * Connects RoutineAuditActivity's annotated fields and click handlers to views found under a given
 * root; the one-argument constructor uses the window's decor view as that root. Every lookup is
 * required, so a layout without one of these ids fails while binding. Both buttons send debounced
 * clicks to the activity's single onClick, which tells them apart by view id. unbind clears the
 * activity's view fields and detaches both listeners, and calling it a second time throws.
 */
package com.solvitec.hs.hgc.app.routine.common.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class RoutineAuditActivity_ViewBinding implements Unbinder {
  private RoutineAuditActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields have been set to
   * null.
   */
  private View tvBackClickView;
  private View tvPassClickView;

  public RoutineAuditActivity_ViewBinding(RoutineAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutineAuditActivity_ViewBinding(final RoutineAuditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    // One lookup serves both the field and the click binding for the back button; the pass button
    // below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RoutineAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.tvTitle = null;
    target.etRemark = null;
    target.picGridView = null;
    target.tvBack = null;
    target.tvPass = null;

    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    tvPassClickView.setOnClickListener(null);
    tvPassClickView = null;
  }
}
