/*
 * Connects the activity's field and click handler to its layout. It looks up the required list
 * view and save button in the decor view or the given root, and routes save clicks through a
 * debouncing listener to onClick. On unbind it clears those references.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GIBatchCheckQualifyActivity_ViewBinding implements Unbinder {
  private GIBatchCheckQualifyActivity target;

  private View view2131363822;

  public GIBatchCheckQualifyActivity_ViewBinding(GIBatchCheckQualifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GIBatchCheckQualifyActivity_ViewBinding(final GIBatchCheckQualifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onClick'");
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
    GIBatchCheckQualifyActivity target = this.target;
    // Unbinding twice fails, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;

    // The stored button view lets its listener be removed, so the button no longer holds the
    // activity.
    view2131363822.setOnClickListener(null);
    view2131363822 = null;
  }
}
