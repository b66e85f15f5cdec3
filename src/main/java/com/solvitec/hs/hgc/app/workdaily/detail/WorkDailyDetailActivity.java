/*
 * Shows one work daily as a document in a WebView and, when the server marks it for review, offers
 * send-back and pass buttons. getData takes the id from the intent, execute asks the presenter for
 * the report, and requestDataResult sets the buttons and loads the viewer page. Both buttons open
 * the audit screen. When that screen posts REFRESH_WORK_DAILY, the report is fetched again, so the
 * buttons and document reflect the new state.
 */
package com.solvitec.hs.hgc.app.workdaily.detail;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDailyDetailActivity extends BaseActivity<WorkDailyDetailPresenter> implements IWorkDailyDetailView {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ll_operate)
    LinearLayout operateLL;

    private WebViewManager webViewMgr;
    /**
     * Set once in getData and reused for the request and for both audit jumps.
     */
    private int dayReportId;

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_daily_detail;
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, dayReportId);
    }

    @Override
    protected WorkDailyDetailPresenter createPresenter() {
        return new WorkDailyDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        dayReportId = intent.getIntExtra("work_daily_id", 0);
        // An id of 0, which is also the default when the extra is absent, is treated as invalid.
        return dayReportId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("施工日报");
        // initWebView
        webViewMgr = new WebViewManager(webView);
        webViewMgr.enableJavaScript();
        webViewMgr.enableJavaScriptOpenWindowsAutomatically();
        // Removes all cookies and syncs before any page loads, so the viewer page starts without
        // earlier cookie state.
        CookieSyncManager.createInstance(this.getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Passing true also removes disk-cached files, not only the in-memory cache.
        webView.clearCache(true);
    }

    @Override
    public void requestDataResult(WorkDailyDetailEntity entity) {
        if (entity != null) {
            // isReview decides whether the send-back and pass buttons appear, and it is applied
            // again on every reload.
            operateLL.setVisibility(entity.isReview ? View.VISIBLE : View.GONE);
            // With no document path the buttons are still updated, but no page is loaded.
            if (StringUtils.isNotEmpty(entity.pdfPath)) {
                // Opens the server's office viewer page with the document path, percent-encoded with
                // ":" and "/" kept, as src and the user token in the query string.
                String url = WebViewActivity.officeViewUrl(entity.pdfPath);
                webView.loadUrl(url);
            }
        } else {
            // A null result shows the empty state instead.
            showEmpty("暂无日报数据");
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // 退回
                WorkDailyJumpUtils.jumpToWorkDailyAuditActivity(this, dayReportId, false);
                break;
            case R.id.tv_pass:
                // 通过
                WorkDailyJumpUtils.jumpToWorkDailyAuditActivity(this, dayReportId, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event){
        // reload after an audit was submitted
        switch (event.code) {
            case EventBusTag.REFRESH_WORK_DAILY:
                // execute reruns the detail request with the same id.
                execute();
                break;
        }
    }
}
