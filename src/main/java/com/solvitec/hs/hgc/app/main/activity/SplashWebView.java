/*
 * Shows the privacy policy page in an embedded WebView with JavaScript enabled. Before loading, it
 * clears all cookies and the cache, so the page starts fresh each time. It has no presenter,
 * intent data or extra work: getData always returns true and execute does nothing.
 */
package com.solvitec.hs.hgc.app.main.activity;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cg.baseproject.manager.WebViewManager;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * Full-screen web page reached from the consent dialog's link on the splash screen.
 */
public class SplashWebView extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_webview;
    }

    @Override
    protected void initView() {
        // Sets the title bar text shown above the page.
        setTitleString("隐私政策");

        WebViewManager controlWebView = new WebViewManager(webView);
        controlWebView.enableJavaScript();

        controlWebView.enableJavaScriptOpenWindowsAutomatically();


        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookie followed by sync() clears every WebView cookie in the app, not just this
        // page's.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Passing true also deletes cached files on disk, so the page is fetched again.
        webView.clearCache(true);

        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);

            }
        });


        // The privacy host is an outside host: the hgc.outside.url setting points it elsewhere (runs use the stand-in server).
        webView.loadUrl(System.getProperty(RequestBusiness.OUTSIDE_URL, "http://privacy.example/") + "resources/app/yszc.html");
    }
}
