/*
 * Sets SplashWebView's webView field from the layout and clears it again on unbind. The
 * one-argument form searches the whole window.
 */
package com.solvitec.hs.hgc.app.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

/**
 * Binds SplashWebView's web view by id. unbind clears it.
 */
public class SplashWebView_ViewBinding implements Unbinder {
  private SplashWebView target;

  @UiThread
  public SplashWebView_ViewBinding(SplashWebView target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashWebView_ViewBinding(SplashWebView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashWebView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
