/*
 * Wires AddFeedBackResultActivity's continue and detail buttons to its onViewClick through
 * ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks, and removes those
 * listeners again in unbind.
 */
package com.solvitec.hs.hgc.app.feedback.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class AddFeedBackResultActivity_ViewBinding implements Unbinder {
  private AddFeedBackResultActivity target;

  private View view2131363738;

  private View view2131363760;

  public AddFeedBackResultActivity_ViewBinding(AddFeedBackResultActivity target) {
    // Looks the views up under the activity window's decor view, so it must run after the content
    // view is set; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddFeedBackResultActivity_ViewBinding(final AddFeedBackResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'onViewClick'");
    view2131363738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onViewClick'");
    view2131363760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; nulling target first marks the bindings as cleared before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363738.setOnClickListener(null);
    view2131363738 = null;
    view2131363760.setOnClickListener(null);
    view2131363760 = null;
  }
}
