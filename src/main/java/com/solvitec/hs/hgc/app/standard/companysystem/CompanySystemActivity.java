/*
 * Shows a searchable, tabbed list of company documents and opens a tapped entry's file in a web
 * view. One shared param object holds the current tab type, search text and page. The tab
 * listener, the search box and the list callbacks each update it and call refreshList, which hands
 * it to the presenter. The presenter later calls requestDataResult, and that method fills the
 * refresh list view. initView must run before execute because initView creates param.
 */
package com.solvitec.hs.hgc.app.standard.companysystem;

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

/**
 * 公司制度页面
 *
 */
public class CompanySystemActivity extends BaseActivity<CompanySystemPresenter> implements ICompanySystemView {

    @BindView(R.id.search)
    EditText etSearch;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rlv_content)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * A single query object is reused for every request, so its fields carry over between
     * requests. A search keeps the current tab, a tab switch keeps the last search text, and the
     * presenter keeps the page number here.
     */
    private CompanySystemParam param;

    @Override
    protected void initView() {
        setTitleString("公司制度");
        param = new CompanySystemParam();

        tabLayout.addTab(tabLayout.newTab().setText("公司文件"));
        tabLayout.addTab(tabLayout.newTab().setText("管理细则"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions start at zero but the server type starts at 1. Position 0 sends
                // type 1 (company files) and position 1 sends type 2.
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

        // The adapter starts with a null list, and rows arrive only through setList in
        // requestDataResult. Pull-to-refresh asks for page 1 again, while load-more asks for the
        // page after the stored one.
        rlvContent.setOnRefreshListenner(new CompanySystemAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<CompanySystemEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, CompanySystemEntity.ListBean item) {
                // Opens the row's httpPath and passes fileName along with it.
                WebViewActivity.jumpToWebViewLoadNativeOffice(CompanySystemActivity.this,item.httpPath,item.fileName);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action commits the text. Returning true consumes that
                // action, and any other action returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.fileName = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_system;
    }

    @Override
    protected CompanySystemPresenter createPresenter() {
        return new CompanySystemPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // Selects the first tab's type before the first load, because the tab listener has not
        // fired yet at this point.
        param.type = 1;
        refreshList(true);
    }

    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, CompanySystemEntity entity) {
        // A null reply leaves the list unchanged. Otherwise the reply is applied with the same
        // isRefresh flag as the request that produced it.
        if (entity != null) {
            rlvContent.setList(isRefresh, entity.list);
        }
    }
}
