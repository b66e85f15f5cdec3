/*
 * Shows one routine-work record as a document in a web view and offers one action button whose
 * meaning depends on the loaded data. The id comes from the intent, and execute asks the presenter
 * for the detail. requestDataResult then sets operateType, which a later button click reads to
 * either open the audit screen or confirm a deletion. A successful delete posts RW_DELETE and
 * closes the screen; an RW_AUDIT event from the audit screen also closes it.
 */
package com.solvitec.hs.hgc.app.routinework.detail;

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
import com.solvitec.hs.hgc.app.routinework.RoutineWorkJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：日常工作申报详情
 */
public class RoutineWorkDetailActivity extends BaseActivity<RoutineWorkDetailPresenter> implements IRoutineWorkDetailView {
    private int routineWorkId;
    @BindView(R.id.webview)
    ProgressWebView webview;
    @BindView(R.id.tvAudit)
    TextView tvAudit;

    /**
     * Stays 0 until data arrives, and also when no action applies; a click in that state does
     * nothing.
     */
    private int operateType;//1审核、2删除

    private WebViewManager webViewMgr;

    @Override
    protected RoutineWorkDetailPresenter createPresenter() {
        return new RoutineWorkDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_routine_work_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        routineWorkId = intent.getIntExtra("routineworkid", 0);
        return routineWorkId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("日常工作详情");
        webViewMgr = new WebViewManager(webview);
        webViewMgr.enableJavaScript();
        webViewMgr.enableJavaScriptOpenWindowsAutomatically();
        // Cookies and the cache are cleared before any load, so each opened document loads without
        // cookies or cached content from earlier sessions.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webview.clearCache(true);
        // Loading the URL here and returning true keeps link navigation inside this web view
        // instead of handing it to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, routineWorkId);
    }

    @Override
    public boolean isUseEventBus() {
        // onReceiveEvent below depends on this screen being subscribed to EventBus.
        return true;
    }

    @OnClick({R.id.tvAudit})
    public void onViewClicked() {
        if (operateType == 1) {
            RoutineWorkJumpUtils.jumpToRoutineWorkAuditActivity(this, routineWorkId);
        } else if (operateType == 2) {
            showDialog();
        }
    }

    /**
     * Builds a confirmation dialog. Both buttons dismiss it, but only the confirm button sends the
     * delete request.
     */
    private void showDialog() {
        BaseDialog dialog = new BaseDialog(this);
        View view = dialog.createView(this, R.layout.dialog_content_public);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvContent.setText("您确定要删除该日常工作单据吗?");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer instance is passed as the context because this, inside the listener,
                // refers to the listener itself.
                getPresenter().delete(RoutineWorkDetailActivity.this, routineWorkId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void requestDataResult(RountineWorkDetailEntity page) {
        if (page != null) {
            tvAudit.setVisibility(View.VISIBLE);
            // Review takes priority: when reviewFlag is set the button means audit, even if
            // deleteFlag is also true. Delete needs both deleteFlag and permission item 20080502.
            // For example, reviewFlag false and deleteFlag true without that permission hides the
            // button.
            if (page.reviewFlag) {
                operateType = 1;
                tvAudit.setText("审核");
            } else if (page.deleteFlag && UserPermisionMgr.getInstance().getItemPermision(20080502L)) {
                operateType = 2;
                tvAudit.setText("删除");
            } else {
                tvAudit.setVisibility(View.GONE);
            }
            String url;
            // With no document path the web view stays unloaded; otherwise
            // WebViewActivity.officeViewUrl turns the path into the URL to load.
            if (StringUtils.isNotEmpty(page.wordHttpPath)) {
                url = WebViewActivity.officeViewUrl(page.wordHttpPath);
                webview.loadUrl(url);
            }
        } else {
            // A null detail shows the empty state, and the button keeps whatever visibility the
            // layout gave it.
            showEmpty("暂无数据");
        }
    }

    @Override
    public void deleteDataResult() {
        ToastUtils.showShort("删除成功");
        EventBus.getDefault().post(new EventMessage(EventBusTag.RW_DELETE));
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only RW_AUDIT is handled, so this detail screen closes after an audit is submitted; any
        // other code is ignored.
        switch (message.code) {
            case EventBusTag.RW_AUDIT:
                finish();
                break;
        }
    }
}
