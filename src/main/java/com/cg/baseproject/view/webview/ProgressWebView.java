/*
 * Adds a thin horizontal progress bar inside the WebView and drives it from the page load progress
 * reported to its WebChromeClient.
 */
package com.cg.baseproject.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView，页面加载完后进度条隐藏
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3 dp in pixels, truncated: density 2.0 gives 6 px, and 2.75 gives 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView lays its children out as an AbsoluteLayout, so x 0 and y 0 pin the full-width
        // bar to the top; this deprecated API is why the constructor suppresses warnings.
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Installed in the constructor, so a later setWebChromeClient call on this view replaces
        // it and the bar stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, matching setMax; any value below 100 shows the bar
                // again, so a new page load brings it back after it was hidden.
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
