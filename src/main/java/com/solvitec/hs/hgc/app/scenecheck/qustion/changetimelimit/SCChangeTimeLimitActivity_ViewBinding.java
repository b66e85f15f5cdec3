/*
 * Wires SCChangeTimeLimitActivity to its layout. It looks up the remark field and the time label,
 * attaches debounced click handlers to the submit button and the time row that forward to
 * onViewClick, and undoes all of this in unbind. The click views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changetimelimit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class SCChangeTimeLimitActivity_ViewBinding implements Unbinder {
  private SCChangeTimeLimitActivity target;

  private View view2131363030;

  private View view2131364269;

  public SCChangeTimeLimitActivity_ViewBinding(SCChangeTimeLimitActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SCChangeTimeLimitActivity_ViewBinding(final SCChangeTimeLimitActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
    view2131363030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCChangeTimeLimitActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.timeTV = null;

    view2131364269.setOnClickListener(null);
    view2131364269 = null;
    view2131363030.setOnClickListener(null);
    view2131363030 = null;
  }
}
