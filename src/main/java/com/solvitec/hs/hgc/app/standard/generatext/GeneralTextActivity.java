/*
 * Shows a searchable list of supervision documents for the user's current project, split across
 * three tabs, and opens a tapped entry's file in a web view. One shared param object holds the tab
 * type, search text, project id and page. The tab listener, the search box and the list callbacks
 * each edit it and call refreshList, which passes it to the presenter. The presenter answers
 * through requestDataResult, and that method fills the refresh list view. initView must run before
 * execute because initView creates param.
 */
package com.solvitec.hs.hgc.app.standard.generatext;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

/**
 * 通用文本
 */
public class GeneralTextActivity extends BaseActivity<GeneralTextPresenter> implements IGeneralTextView {


    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rlv_content)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * The same object is sent with every request, so the tab, the search text, the project id and
     * the page number all carry over between calls.
     */
    private GeneralTextParam param;

    @Override
    protected GeneralTextPresenter createPresenter() {
        return new GeneralTextPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("通用文本");
        param = new GeneralTextParam();
        tablayout.addTab(tablayout.newTab().setText("监理文件"));
        tablayout.addTab(tablayout.newTab().setText("常规监理细则"));
        tablayout.addTab(tablayout.newTab().setText("危大监理细则"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Converts the zero-based tab index to the server's type. The third tab, at
                // position 2, sends type 3.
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

        // The adapter starts with a null list, and rows arrive only through setList. Refresh asks
        // for page 1 again, while load-more asks for the page after the stored one.
        rlvContent.setOnRefreshListenner(new GeneralTextAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<GeneralTextEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, GeneralTextEntity.ListBean item) {
                // Opens the row's httpPath and passes fileName along with it.
                WebViewActivity.jumpToWebViewLoadNativeOffice(GeneralTextActivity.this, item.httpPath, item.fileName);
            }
        });


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action stores the text and reloads from page 1. Any
                // other action returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.fileName = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_text;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // Selects the first tab's type before the first load, because no tab event has fired yet.
        param.type = 1;
        // The project id is read once, when loading starts. Later requests keep that value even if
        // the user's project changes afterwards.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        refreshList(true);
    }

    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, GeneralTextEntity entity) {
        // A null reply leaves the list unchanged. Otherwise the reply is applied with the same
        // isRefresh flag as its request.
        if (entity != null) {
            rlvContent.setList(isRefresh, entity.list);
        }
    }
}
