/*
 * Butter Knife binding for the detail screen. It finds the WebView and the operation bar in the
 * root view and sends clicks from both the back and pass buttons to the single onViewClick, which
 * chooses by view id. unbind clears the fields and detaches both listeners.
 */
package com.solvitec.hs.hgc.app.workdaily.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class WorkDailyDetailActivity_ViewBinding implements Unbinder {
  private WorkDailyDetailActivity target;

  /**
   * Back button, kept so unbind can detach its listener.
   */
  private View view7f0a0858;

  /**
   * Pass button, kept for the same reason.
   */
  private View view7f0a094b;

  public WorkDailyDetailActivity_ViewBinding(WorkDailyDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDailyDetailActivity_ViewBinding(final WorkDailyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.operateLL = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view7f0a0858 = view;
    // The debouncing listener drops repeated taps in quick succession, so one tap opens one audit
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view7f0a094b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDailyDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.operateLL = null;

    view7f0a0858.setOnClickListener(null);
    view7f0a0858 = null;
    view7f0a094b.setOnClickListener(null);
    view7f0a094b = null;
  }
}
