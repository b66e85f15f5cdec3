/*
 * Shows one routine document in a web view and offers an audit button when the server allows it.
 * The intent supplies the file name, the id and a RoutineType code. initView sets up the web view
 * and clears its cookies and cache, then execute asks RoutineDetailPresenter for the detail. The
 * result controls whether the audit button is visible and which office viewer URL loads. The
 * button opens the audit screen, and that screen's ROUTINE_APPLY event calls execute again, so the
 * page and the button refresh.
 */
package com.solvitec.hs.hgc.app.routine.common.detail;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.webview.ProgressWebView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutineDetailActivity extends BaseActivity<RoutineDetailPresenter>implements IRoutineDetailView {
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.tvAudit)
    TextView tvAudit;

    private String fileId;
    private String fileName;
    private int type;//RoutineType

    @Override
    protected RoutineDetailPresenter createPresenter() {
        return new RoutineDetailPresenter();
    }


    /**
     * fileName is read but not checked; only the id and the type decide the result.
     */
    @Override
    protected boolean getData(Intent intent) {
        fileName = intent.getStringExtra("filename");
        fileId = intent.getStringExtra("fileid");
        this.type = intent.getIntExtra("sourcetype", 0);

        return StringUtils.isNotEmpty(fileId) && type != 0;
    }

    @Override
    protected void initView() {
        setTitleString(fileName);
        WebViewManager webViewManager = new WebViewManager(webView);
        webViewManager.enableJavaScript();
        webViewManager.enableJavaScriptOpenWindowsAutomatically();

        // Cookies and the cache are cleared each time the view is built, so the viewer page starts
        // without state left by an earlier document.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.clearCache(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void execute() {
        // Also called from onReceiveEvent, where it requests the detail again with the same id and
        // type.
        getPresenter().requestData(this, type, fileId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_routine_detail;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick(R.id.tvAudit)
    public void onClick() {
        RoutineJumpUtils.jumpToRoutineAuditActivity(this, fileId, type);
    }

    @Override
    public void requestDataResult(RoutineDetailEntity result) {
        // A null result leaves the screen unchanged.
        if (result != null) {
            // When canApply is false the button is set to GONE, so it also takes up no space.
            tvAudit.setVisibility(result.canApply ? View.VISIBLE : View.GONE);
            // An empty httpPath leaves the previously loaded page in place, so a refresh only
            // replaces the page when a path comes back.
            if (StringUtils.isNotEmpty(result.httpPath)) {
                // Example: with httpPath "a/b.docx" the URL is Network_Url +
                // "resources/officeCx/index.html?src=a/b.docx&mode=view&token=<token>&type=mobile".
                // httpPath is percent-encoded, with ":" and "/" kept as is.
                webView.loadUrl(WebViewActivity.officeViewUrl(result.httpPath));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Any other event code is ignored; the subscriber runs on the main thread, and so does the
        // refresh.
        if (eventMessage.code == EventBusTag.ROUTINE_APPLY) {
            execute();
        }
    }
}
