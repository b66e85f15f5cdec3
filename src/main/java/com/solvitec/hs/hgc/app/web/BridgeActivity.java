/*
 * Hosts one bridged H5 page. getData reads the extras and returns false when the URL is missing,
 * initView applies the title and registers this screen as the bridge listener, and execute loads
 * the URL. setNav messages restyle the title bar, back messages walk the WebView history, and the
 * hardware back key walks history before leaving the screen.
 */
package com.solvitec.hs.hgc.app.web;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.web.entity.H5BackEntity;
import com.solvitec.hs.hgc.app.web.entity.H5SetNavEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;


/**
 * H5 模块页面。Extras: webview_url, webview_title, webview_hidden_title (1 hides the title bar).
 * The page can set the title bar (setNav) and close itself (back) through the bridge.
 */
public class BridgeActivity extends BaseActivity implements BaseBridgeView.OnBridgeListener {

    private BaseBridgeView bridgeView;

    private String url;
    private String title;
    private int hiddenTitle;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        url = intent.getStringExtra("webview_url");
        title = intent.getStringExtra("webview_title");
        // Defaults to 0, which keeps the title bar visible.
        hiddenTitle = intent.getIntExtra("webview_hidden_title", 0);
        return StringUtils.isNotEmpty(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bridge;
    }

    @Override
    protected void initView() {
        bridgeView = findViewById(R.id.bridgeView);
        setTitleString(title);
        setTitleVisible(hiddenTitle == 1 ? View.GONE : View.VISIBLE);
        bridgeView.setOnBridgeListener(this);
    }

    @Override
    protected void execute() {
        bridgeView.setUrl(url);
    }

    @Override
    public void onSetNav(H5SetNavEntity entity) {
        if (entity == null) {
            return;
        }
        // Any value other than 1 shows the bar, so every setNav message decides visibility anew.
        setTitleVisible(entity.hiddenNavBar == 1 ? View.GONE : View.VISIBLE);
        // Only a non-null title replaces the current text.
        if (entity.title != null) {
            setTitleString(entity.title);
        }
        TextView titleTV = findViewById(R.id.tv_tab_title);
        try {
            // A bad colour throws IllegalArgumentException and a bad size throws
            // NumberFormatException, its subclass; both are caught below, so the steps after the
            // failing one are skipped.
            if (StringUtils.isNotEmpty(entity.titleColor)) {
                titleTV.setTextColor(Color.parseColor(entity.titleColor));
            }
            if (StringUtils.isNotEmpty(entity.backgroundColor)) {
                findViewById(R.id.fraLayoutHeadView).setBackgroundColor(Color.parseColor(entity.backgroundColor));
            }
            if (StringUtils.isNotEmpty(entity.fontSize)) {
                // setTextSize(float) uses sp, so a fontSize of "16" gives 16sp.
                titleTV.setTextSize(Float.parseFloat(entity.fontSize));
            }
        } catch (IllegalArgumentException e) {
            // A colour or size the page sends in another format leaves the bar as it is.
        }
    }

    /**
     * Goes back step pages in the page history, or closes the screen when there are not that
     * many.
     */
    @Override
    public void onBack(H5BackEntity entity) {
        // A step of 0 or less counts as 1; with step 2 the page goes back two entries if history
        // holds them, otherwise the screen finishes without a partial move.
        int step = entity.step > 0 ? entity.step : 1;
        if (bridgeView.canGoBackOrForward(-step)) {
            bridgeView.goBackOrForward(-step);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Steps back one page while history allows; after that, the default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && bridgeView.canGoBack()) {
            bridgeView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Null only when initView did not run; destroying the WebView releases it before the
        // screen goes away.
        if (bridgeView != null) {
            bridgeView.destroy();
        }
        super.onDestroy();
    }
}
