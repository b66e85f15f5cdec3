/*
 * Binds AddFeedbackActivity's type and submit views so that both clicks reach its single
 * onViewClick, which tells them apart by view id; both listeners are debounced against rapid
 * repeat taps.
 */
package com.solvitec.hs.hgc.app.feedback.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public final class AddFeedbackActivity_ViewBinding implements Unbinder {
  private AddFeedbackActivity target;

  private View view2131363883;

  private View view2131363867;

  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFeedbackActivity_ViewBinding(final AddFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each view is kept in a field only so unbind can detach its listener later; a layout lacking
    // either id fails here.
    view = Utils.findRequiredView(source, R.id.tvType, "method 'onViewClick'");
    view2131363883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClick'");
    view2131363867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws IllegalStateException, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363883.setOnClickListener(null);
    view2131363883 = null;
    view2131363867.setOnClickListener(null);
    view2131363867 = null;
  }
}
