/*
 * Connects RoutineRevieweActivity's annotated fields to views found under a root view and wires
 * the back and pass buttons to onViewClicked. The one-argument constructor uses the activity's
 * window decor view as that root. unbind reverses all of it and may run only once.
 */
package com.solvitec.hs.hgc.app.routine.reviewe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class RoutineRevieweActivity_ViewBinding implements Unbinder {
  private RoutineRevieweActivity target;

  /**
   * Held so unbind can detach the back button's listener; view7f0a094b does the same for the pass
   * button.
   */
  private View view7f0a0858;

  private View view7f0a094b;

  public RoutineRevieweActivity_ViewBinding(RoutineRevieweActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutineRevieweActivity_ViewBinding(final RoutineRevieweActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has another type, so a layout lacking these views fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0a0858 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one quick burst
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    view7f0a094b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RoutineRevieweActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRemark = null;
    target.picGridView = null;
    target.tvBack = null;
    target.tvPass = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0a0858.setOnClickListener(null);
    view7f0a0858 = null;
    view7f0a094b.setOnClickListener(null);
    view7f0a094b = null;
  }
}
