/*
 * Binds RoutineDetailActivity's web view and audit button under a root view, which is the decor
 * view in the one-argument form, and sends debounced clicks to the activity's no-argument onClick.
 * unbind sets the fields to null and removes the listener; calling it twice throws.
 */
package com.solvitec.hs.hgc.app.routine.common.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.webview.ProgressWebView;
import com.solvitec.hs.hgc.R;

public class RoutineDetailActivity_ViewBinding implements Unbinder {
  private RoutineDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View tvAuditClickView;

  public RoutineDetailActivity_ViewBinding(RoutineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutineDetailActivity_ViewBinding(final RoutineDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.tvAudit, "field 'tvAudit' and method 'onClick'");
    target.tvAudit = Utils.castView(view, R.id.tvAudit, "field 'tvAudit'", TextView.class);
    tvAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoutineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvAudit = null;

    tvAuditClickView.setOnClickListener(null);
    tvAuditClickView = null;
  }
}
