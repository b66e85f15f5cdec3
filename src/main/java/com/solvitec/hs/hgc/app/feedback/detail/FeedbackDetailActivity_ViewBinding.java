/*
 * Connects FeedbackDetailActivity's operate view to its onViewClick with a debounced listener, and
 * disconnects it in unbind so the view no longer calls into the activity.
 */
package com.solvitec.hs.hgc.app.feedback.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public final class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  private View view2131363822;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set; a
    // missing tvOperate throws.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOperate, "method 'onViewClick'");
    view2131363822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363822.setOnClickListener(null);
    view2131363822 = null;
  }
}
