/*
 * Wires SceneWorkFinshAuditActivity to its layout: finds the review-note CountEditView and both
 * buttons, and sends both button clicks to onViewClick through debouncing listeners. unbind undoes
 * all of it. The one-argument constructor searches the activity's window decor view, so the
 * content layout must already be set when it runs.
 */
package com.solvitec.hs.hgc.app.scenevisa.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class SceneWorkFinshAuditActivity_ViewBinding implements Unbinder {
  private SceneWorkFinshAuditActivity target;

  /**
   * Button references are kept only so unbind can detach their listeners.
   */
  private View view7f0904e1;

  private View view7f0903f6;

  public SceneWorkFinshAuditActivity_ViewBinding(SceneWorkFinshAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneWorkFinshAuditActivity_ViewBinding(final SceneWorkFinshAuditActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail if et_content, tv_back or tv_pass is missing from the layout.
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneWorkFinshAuditActivity target = this.target;
    // Bindings can be cleared once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;

    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
  }
}
