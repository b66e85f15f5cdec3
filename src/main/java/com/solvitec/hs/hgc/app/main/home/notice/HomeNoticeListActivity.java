/*
 * Screen that lists project notices with type tabs, a title search and pull-to-refresh paging. All
 * filters live in one NoticeParam; the tab, search and refresh handlers each update it before
 * asking the presenter for a page, and results come back through the view callbacks. Notice types
 * are fetched at start and turned into tabs. Opening a notice marks it read, and once that
 * succeeds the first page is loaded again.
 */
package com.solvitec.hs.hgc.app.main.home.notice;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.HomeNoticeAdapter;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;

import java.util.List;

public class HomeNoticeListActivity extends BaseActivity<HomeNoticeListPresenter> implements IHomeNoticeListView {

    @BindView(R.id.search)
    EditText etSearch;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rlv_content)
    RefreshListView rlvContent;

    /**
     * Shared query state, changed in place by the tab and search handlers; the presenter rewrites
     * its page number on every request.
     */
    private NoticeParam param;

    /**
     * Notice types from the server, indexed the same way as the tabs; stays null until the type
     * request returns a non-empty list.
     */
    private List<NoticeConditionEntity> conditionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_notice;
    }

    @Override
    protected HomeNoticeListPresenter createPresenter() {
        return new HomeNoticeListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reports whether a project is selected: false when the stored project id is 0.
        return UserMgr.getInstance().getProjectId() != 0;
    }

    @Override
    protected void initView() {
        setTitleString("最新公告");

        param = new NoticeParam();

        // The adapter starts with null data; refresh asks for page 1 and load-more asks for the
        // next page.
        rlvContent.setOnRefreshListenner(new HomeNoticeAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<NoticeEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, NoticeEntity.ListBean listBean) {
                //跳转H5
                getPresenter().noticeRead(listBean.anNoticeId);
                // Opens the detail page from the base URL and the notice id. The read call just
                // above is sent at the same time, and its success reloads page 1.
                WebViewActivity.jumpToWebView(HomeNoticeListActivity.this, AppConfig.Network_Url + "ahtml/notice/info?id=" + listBean.anNoticeId, "详情");
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 clears the type filter. Any other tab takes the type id at the same index
                // in conditionList; for example, tab 2 uses conditionList.get(2).
                if (tab.getPosition() == 0) {
                    param.anNoticeTypeId = null;
                } else {
                    param.anNoticeTypeId = conditionList.get(tab.getPosition()).anNoticeTypeId;
                }
                // Every tab change restarts paging at page 1 with the new filter.
                refreshList(true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query; other actions return false so
                // default handling continues. An empty box sets the title filter to an empty
                // string.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.noticeTitle = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void execute() {
        // Starts the type request without waiting for it, so the first page below is fetched with
        // no type filter.
        getPresenter().getListCondition(this);

        param.anNoticeTypeId = null;
        // The project id is read again here, as a string, for the request body.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();

        refreshList(true);
    }

    private void refreshList(boolean isRefresh) {
        // The presenter sets the page number: 1 when refreshing, otherwise the current page plus
        // one.
        getPresenter().requestData(this, isRefresh, param);
    }


    @Override
    public void requestListConditionResult(List<NoticeConditionEntity> conditionList) {
        // A null or empty list leaves conditionList null and adds no tabs; tabs are appended to
        // any already present.
        if (ListUtils.isNotEmpty(conditionList)) {
            this.conditionList = conditionList;
            for (int i = 0; i < this.conditionList.size(); i++) {
                tablayout.addTab(tablayout.newTab().setText(this.conditionList.get(i).noticeTypeName));
            }
        }

    }

    @Override
    public void requestDataResult(boolean isRefresh, NoticeEntity data) {
        // A null response leaves the list unchanged; isRefresh is passed through so the list view
        // can tell a first page from a later one.
        if (data != null) {
            rlvContent.setList(isRefresh, data.list);
        }
    }

    /**
     * Called after a notice is marked read; reloads page 1 with the current filters, which resets
     * any pages loaded so far.
     */
    @Override
    public void sendNoticeReadResult() {
        //阅读接口成功
        refreshList(true);
    }
}
