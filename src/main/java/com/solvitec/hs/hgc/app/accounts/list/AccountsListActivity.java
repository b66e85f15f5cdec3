/*
 * Runs the settlement list screen. Tabs built from AccountsEnum choose a status filter, the search
 * box sets a keyword, and pull-to-refresh or load-more asks the presenter for a page. Every
 * request sends the current stateCode and keyword. Results return through requestDataResult, which
 * rebuilds the tabs with per-state counts and passes the rows to the refresh list. A
 * REFRESH_ACCOUNTS event on the event bus reloads the first page. Tapping a row opens its detail
 * screen by ctAcLogarithmId.
 */
package com.solvitec.hs.hgc.app.accounts.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.accounts.AccountsEnum;
import com.solvitec.hs.hgc.app.accounts.AccountsJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 结算对账任务列表
 */
public class AccountsListActivity extends BaseActivity<AccountsPresenter> implements IAccountsView {

    @BindView(R.id.tablayout_material)
    CustomTabView tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;
    /**
     * Stays null until the first search action, and after that it is sent with every request,
     * including tab switches and paging.
     */
    private String keyword;
    /**
     * Filter code sent before any tab is tapped; a tab click replaces it with that tab's value.
     */
    private String stateCode = "myToDo";

    private List<KeyValue> tabList;

    @Override
    public boolean isUseEventBus() {
        // Turns on event bus registration so onReceiveEvent can receive refresh messages.
        return true;
    }

    @Override
    protected AccountsPresenter createPresenter() {
        return new AccountsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_work_complete;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("结算对数");

        // The first tabs show names only, with no counts; requestDataResult replaces them once the
        // server returns the counts.
        AccountsEnum[] accountsEnums = AccountsEnum.values();
        List<KeyValue> tabList = new ArrayList<>();
        for (int i = 0; i < accountsEnums.length; i++) {
            tabList.add(new KeyValue(accountsEnums[i].getName(), accountsEnums[i].getCode()));
        }
        tabLayout.setList(tabList);

        tabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View view, int position, KeyValue item) {
                // Switching tabs keeps the current keyword and restarts at page one.
                stateCode = item.value;
                refreshList(true);
            }
        });


        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        // The adapter starts with a null list; rows arrive later through listView.setList.
        listView.setOnRefreshListenner(new AccountsAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<AccountsInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more passes false, so the presenter moves to the next page number instead
                // of resetting to page one.
                refreshList(false);
            }

            @Override
            public void onItemClick(int i, AccountsInfo item) {
                AccountsJumpUtils.jumpToAccountsDetailActivity(AccountsListActivity.this, item.ctAcLogarithmId);
            }
        });
    }

    /**
     * Single entry point for requests, so refresh, paging, tab and search all send the same filter
     * and keyword.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, stateCode, keyword);
    }

    @Override
    protected void execute() {
        // The first load runs from here, and event-driven reloads also come back through this
        // method.
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, AccountsListEntity body) {
        // A null body changes nothing: the tabs and the list keep their current contents.
        if (body != null) {

            if (body.stateCount != null) {
                List<KeyValue> tabList = new ArrayList<>();

                // Tabs are rebuilt in a fixed order with the count in parentheses. For example,
                // myToDo = 3 gives the DB name followed by "(3)", still keyed by the DB code.
                KeyValue myTodo = new KeyValue(AccountsEnum.DB.getName() + "(" + body.stateCount.myToDo + ")", AccountsEnum.DB.getCode());
                tabList.add(myTodo);

                KeyValue draft = new KeyValue(AccountsEnum.CG.getName() + "(" + body.stateCount.draft + ")", AccountsEnum.CG.getCode());
                tabList.add(draft);

                KeyValue process = new KeyValue(AccountsEnum.CLZ.getName() + "(" + body.stateCount.process + ")", AccountsEnum.CLZ.getCode());
                tabList.add(process);

                KeyValue completeKv = new KeyValue(AccountsEnum.YWC.getName() + "(" + body.stateCount.complete + ")", AccountsEnum.YWC.getCode());
                tabList.add(completeKv);

                KeyValue all = new KeyValue(AccountsEnum.ALL.getName() + "(" + body.stateCount.all + ")", AccountsEnum.ALL.getCode());
                tabList.add(all);

                tabLayout.setList(tabList);

            }

            // Gives the list the page rows together with the refresh flag from the request.
            listView.setList(isRefresh, body.list);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Other event codes are ignored. A match reloads page one using the current filter and
        // keyword.
        if (message.code == EventBusTag.REFRESH_ACCOUNTS) {
            execute();
        }
    }
}
