/*
 * Wraps the settings of one WebView, read once in the constructor, and turns on JavaScript,
 * script-opened windows or zoom; no method here turns anything off.
 */
package com.cg.baseproject.manager;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView设置
 */
public class WebViewManager {

    private final WebSettings settings;

    public WebViewManager(WebView webView) {
        this.settings = webView.getSettings();
    }

    public void enableJavaScript() {
        settings.setJavaScriptEnabled(true);
    }

    /**
     * 允许JS打开新窗口
     */
    public void enableJavaScriptOpenWindowsAutomatically() {
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 允许缩放（不显示缩放按钮）
     */
    public void enableZoom() {
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        settings.setDisplayZoomControls(false);
    }
}
