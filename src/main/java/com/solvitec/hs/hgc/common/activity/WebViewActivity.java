/*
 * Opens a web page, an Office preview page or a remote text file in one WebView screen. The static
 * jump methods store the url, title and load type in the intent extras. getData reads them back,
 * initView configures the WebView, and execute either loads the url or downloads and shows the
 * text. jumpToWebViewLoadNativeOffice does not open this screen at all; it goes to the file
 * preview screen instead.
 */
package com.solvitec.hs.hgc.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * 通用网页：打开链接、在线预览Office文档、显示文本文件
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by jump and getData.
     */
    private static final String WEB_URL = "webview_url";
    private static final String WEB_TITLE = "webview_title";
    private static final String LOAD_TYPE = "load_type";

    /**
     * TYPE_URL loads the url in the WebView; TYPE_TXT downloads the body and shows it as plain
     * text.
     */
    private static final int TYPE_URL = 0;
    private static final int TYPE_TXT = 1;

    private WebView webView;

    private String url;
    private String title;
    private int loadType;

    /**
     * 打开网页
     */
    public static void jumpToWebView(Context context, String url, String title) {
        jump(context, url, title, TYPE_URL);
    }

    /**
     * 通过服务器的Office预览页打开文档
     */
    public static void jumpToWebViewLoadOffice(Context context, String fileUrl, String title) {
        jumpToWebView(context, officeViewUrl(fileUrl), title);
    }

    /**
     * The server's Office preview page for path: Network_Url + "resources/officeCx/index.html?src=" +
     * path percent-encoded with ":" and "/" kept + "&mode=view&token=" + the user token + "&type=mobile".
     */
    public static String officeViewUrl(String path) {
        return AppConfig.Network_Url + "resources/officeCx/index.html?src=" + Uri.encode(path, ":/") + "&mode=view&token="
                + UserMgr.getInstance().getToken() + "&type=mobile";
    }

    /**
     * 下载后用本地阅读器打开文档（PreviewFileActivity）。The file type is taken from the title when
     * it carries an extension, otherwise from the file url.
     */
    public static void jumpToWebViewLoadNativeOffice(Context context, String fileUrl, String title) {
        String fileName = StringUtils.isNotEmpty(title) && title.contains(".") ? title
                : (fileUrl == null ? null : fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
        MainJumpUtils.jumpToPreviewFileActivity(context, fileName, fileUrl);
    }

    /**
     * 显示文本文件
     */
    public static void jumpToWebViewLoadTxt(Context context, String fileUrl, String title) {
        jump(context, fileUrl, title, TYPE_TXT);
    }

    private static void jump(Context context, String url, String title, int loadType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(LOAD_TYPE, loadType);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        url = intent.getStringExtra(WEB_URL);
        title = intent.getStringExtra(WEB_TITLE);
        // An intent without a type falls back to loading the url.
        loadType = intent.getIntExtra(LOAD_TYPE, TYPE_URL);
        // An empty or missing url makes this return false to BaseActivity.
        return StringUtils.isNotEmpty(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        setTitleString(title);
        WebViewManager webViewManager = new WebViewManager(webView);
        // Turns on JavaScript, script-opened windows and zoom through the WebViewManager wrapper.
        webViewManager.enableJavaScript();
        webViewManager.enableJavaScriptOpenWindowsAutomatically();
        webViewManager.enableZoom();
        //链接在当前页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps the navigation inside this WebView rather
                // than handing it to a browser app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void execute() {
        if (loadType == TYPE_TXT) {
            // The text download is asynchronous, so the loading dialog stays open until one of the
            // two callbacks below closes it.
            showLoading();
            loadTxt();
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Downloads the text file (read on the io thread) and shows it as plain text.
     */
    private void loadTxt() {
        // OkHttp's ResponseBody.string() reads the whole body into memory. It uses the charset
        // from the Content-Type header, or UTF-8 when there is none.
        Observable<String> text = RequestBusiness.getInstance().getAPI().downLoadFile(url).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody body) throws Exception {
                return body.string();
            }
        });
        RequestBusiness.getInstance().toSubscribeObject(text,
                new CustomSubscriber<>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String content) {
                        // The text/plain mime type makes the WebView show the content literally,
                        // without interpreting it as HTML.
                        webView.loadDataWithBaseURL(null, content, "text/plain", "UTF-8", null);
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        dismissLoading();
                        // The loading dialog is closed before the error is handled, so it never
                        // stays on top of an error message.
                        dealNetError(code, e);
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //网页内可返回时先返回上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy so that the WebView's resources are freed while the
            // activity still exists.
            webView.destroy();
        }
        super.onDestroy();
    }
}
