/*
 * Shows a page from the app's server in a WebView with JavaScript enabled. An AndroidtoJsInterface
 * object is exposed to the page as androidJs, and the page loaded is Network_Url plus a fixed
 * path. The WebView is destroyed together with the activity.
 */
package com.solvitec.hs.hgc.app.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.model.AppConfig;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.AndroidtoJsInterface;

/**
 * 鲁班系统网页，页面通过 androidJs 取登录 token
 */
public class LuBanWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the splash web view layout, which provides the webView id looked up in initView.
        return R.layout.activity_splash_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("鲁班系统");
        webView = findViewById(R.id.webView);
        WebViewManager controlWebView = new WebViewManager(webView);
        controlWebView.enableJavaScript();
        webView.addJavascriptInterface(new AndroidtoJsInterface(), "androidJs");
        //本系统的页面在当前Webview打开，外部链接交给系统打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a plain string-prefix test, so a URL stays in the WebView only if it
                // begins with the exact configured base, scheme included.
                if (url.startsWith(AppConfig.Network_Url)) {
                    return false;
                }
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webView.loadUrl(AppConfig.Network_Url + "lbxyahtml/luban");
    }

    @Override
    protected void execute() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView must not be used after destroy.
        webView.destroy();
        super.onDestroy();
    }
}
