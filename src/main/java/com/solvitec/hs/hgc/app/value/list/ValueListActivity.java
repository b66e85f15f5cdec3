/*
 * Shows the production value declaration list with one tab per ValueEnum status, a search box and
 * a pull-to-refresh list. Selecting a tab, submitting a search, pulling down, loading more, the
 * first start and a REFRESH_VALUE event all lead to refreshList. refreshList asks ValuePresenter
 * for data using the current stateCode and keyword. The answer returns through requestDataResult,
 * which updates the tab counts and replaces or extends the list. Tapping a row opens the detail
 * screen with that row's two ids.
 */
package com.solvitec.hs.hgc.app.value.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.value.ValueJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产值
 */
public class ValueListActivity extends BaseActivity<ValuePresenter> implements IValueView {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.refreshList)
    RefreshListView listView;//列表数据

    @BindView(R.id.search)
    EditText searchET;//搜索框

    /**
     * Matches the code of ValueEnum.DB, the first tab added, so the initial load fits the tab
     * shown first.
     */
    private String stateCode = "myToDo";//状态
    /**
     * Null until a search is submitted. It changes only on the keyboard search action, so typing
     * alone does not change the query.
     */
    private String keyword;//关键字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_list;
    }

    @Override
    protected ValuePresenter createPresenter() {
        return new ValuePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("产值申报");
        // Tabs are added in enum order, so a tab's position indexes straight back into this array
        // in the listener below and in requestDataResult.
        final ValueEnum[] enums = ValueEnum.values();
        for (int i = 0; i < enums.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(enums[i].getName()));
        }
        // Registered after the tabs exist, so the first tab's automatic selection sends no
        // request; the first load comes from execute instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                stateCode = enums[tab.getPosition()].getCode();
                // Changing the filter always restarts from the first page.
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //设置软键盘enter监听
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        //初始化列表
        listView.setOnRefreshListenner(new ValueAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<ValueInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // Passing false makes the presenter advance its own page counter instead of
                // restarting at page one.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, ValueInfo data) {
                // Passes the declaration id and the batch id, the two ids the detail request
                // takes.
                ValueJumpUtils.jumpToValueDetailActivity(ValueListActivity.this, data.ctVuDeclareId, data.ctVuDeclareBatchId);
            }
        });


    }


    /**
     * 请求列表数据
     *
     * @param isRefresh 为true时为下拉刷新
     */
    private void refreshList(boolean isRefresh) {
        // Paging state lives in the presenter, so this method only chooses between restarting and
        // continuing.
        getPresenter().requestData(this, isRefresh, stateCode, keyword);
    }

    @Override
    protected void execute() {
        // The first load and event-driven reloads both restart at page one with the current filter
        // and keyword.
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, ValueListEntity baseData) {
        // A null response leaves both the tabs and the list unchanged.
        if (baseData != null) {
            if (baseData.stateCount != null) {
                // Tab positions are fixed to the enum order used in initView, so reordering
                // ValueEnum must be mirrored here. Example: myToDo 0 and draft 1 give the labels
                // 我的待办(0) and 草稿(1).
                tabLayout.getTabAt(0).setText(ValueEnum.DB.getName() + "(" + baseData.stateCount.myToDo + ")");
                tabLayout.getTabAt(1).setText(ValueEnum.CG.getName() + "(" + baseData.stateCount.draft + ")");
                tabLayout.getTabAt(2).setText(ValueEnum.CLZ.getName() + "(" + baseData.stateCount.process + ")");
                tabLayout.getTabAt(3).setText(ValueEnum.YWC.getName() + "(" + baseData.stateCount.complete + ")");
                tabLayout.getTabAt(4).setText(ValueEnum.ALL.getName() + "(" + baseData.stateCount.all + ")");

            }
            // isRefresh comes through from the request and tells the list whether to replace its
            // rows or append this page.
            listView.setList(isRefresh, baseData.list);
        }

    }

    /**
     * Delivered on the main thread, so the tabs and list can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Any other event code is ignored.
        if (event.code == EventBusTag.REFRESH_VALUE) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // onReceiveEvent relies on this returning true.
        return true;
    }
}
