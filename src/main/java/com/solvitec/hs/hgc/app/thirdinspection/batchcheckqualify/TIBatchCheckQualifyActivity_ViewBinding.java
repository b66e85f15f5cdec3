/*
 * Connects TIBatchCheckQualifyActivity to its layout. It finds rlvContent and the tvSubmit view,
 * and routes tvSubmit clicks to onClick through a debouncing listener. unbind clears both again.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class TIBatchCheckQualifyActivity_ViewBinding implements Unbinder {
  private TIBatchCheckQualifyActivity target;

  private View view2131363822;

  public TIBatchCheckQualifyActivity_ViewBinding(TIBatchCheckQualifyActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TIBatchCheckQualifyActivity_ViewBinding(final TIBatchCheckQualifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view2131363822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TIBatchCheckQualifyActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;

    // Removing the listener stops the submit view from keeping a reference to the activity after
    // unbinding.
    view2131363822.setOnClickListener(null);
    view2131363822 = null;
  }
}
