/*
 * Binds revContent and routes tvConfirm clicks to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks; unbind undoes both.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class TIModifyProjectActivity_ViewBinding implements Unbinder {
  private TIModifyProjectActivity target;

  private View view7f0a0798;

  public TIModifyProjectActivity_ViewBinding(TIModifyProjectActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TIModifyProjectActivity_ViewBinding(final TIModifyProjectActivity target, View source) {
    this.target = target;

    View view;
    target.revContent = Utils.findRequiredViewAsType(source, R.id.revContent, "field 'revContent'", RecyclerEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view7f0a0798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TIModifyProjectActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revContent = null;

    // The listener is removed before dropping the view reference so the view no longer points back
    // at the activity.
    view7f0a0798.setOnClickListener(null);
    view7f0a0798 = null;
  }
}
