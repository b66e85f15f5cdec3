/*
 * Lists regulation files under two tabs, with keyword search, pull-to-refresh and load-more. One
 * RegulationsParam carries the tab type, the search text and the page. Every trigger changes that
 * object and calls refreshList, which hands it to the presenter. Results reach the list together
 * with their refresh flag, and tapping a file opens its web path in WebViewActivity.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

public class RegulationsActivity extends BaseActivity<RegulationsPresenter> implements IRegulationsView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Created in initView and shared by all callbacks; execute relies on initView having created
     * it.
     */
    private RegulationsParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regulations;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected RegulationsPresenter createPresenter() {
        return new RegulationsPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("法规标准");

        param = new RegulationsParam();
        tablayout.addTab(tablayout.newTab().setText("政策法规"));
        tablayout.addTab(tablayout.newTab().setText("规范标准"));

        // The listener is added after both tabs exist, so selecting the first tab on creation does
        // not fire it; execute sets the first type instead.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives type 1 and position 1 gives type 2, matching the codes in
                // RegulationsParam. A tab switch restarts at page one and keeps the current search
                // text.
                param.type = tab.getPosition() + 1;
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rlvContent.setOnRefreshListenner(new RegulationsAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<RegulationEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, RegulationEntity.ListBean bean) {
                WebViewActivity.jumpToWebViewLoadNativeOffice(RegulationsActivity.this, bean.httpPath, bean.fileName);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is stored in param, so refresh, load-more and tab switches keep
                    // this filter until the next search.
                    param.fileName = search.getText().toString();
                    refreshList(true);
                    return true; // 返回true，保持键盘不消失，并且进行搜索操作。
                }
                return false;
            }
        });
    }

    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected void execute() {
        param.type = 1;
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, RegulationEntity result) {
        // A null result leaves the current list unchanged.
        if (result != null) {
            rlvContent.setList(isRefresh, result.list);
        }
    }
}
