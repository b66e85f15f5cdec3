/*
 * Screen listing design changes, with two form tabs (completion confirmations and change budgets),
 * a status strip, a search box and a pull-to-refresh list. Each user action updates the shared
 * DesignChangeParam or the isWorkFinsh flag and then calls refreshList, which asks the presenter
 * for page one, or for the next page on load more. The presenter calls back requestDataResult,
 * which relabels both tab rows with counts and hands the rows to the list. execute sets the
 * project id and does the first load, and a REFRESH_DESIGNCHANGE event runs it again.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.designchange.DesignChangeJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesignChangeListActivity extends BaseActivity<DesignChangeListPresenter> implements IDesignChangeListView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.tablayout_state)
    CustomTabView stateTabLayout;

    @BindView(R.id.refreshList)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;

    private DesignChangeListAdapter adapter;

    /**
     * 是否是完工确认单
     */
    private boolean isWorkFinsh = true;

    /**
     * Shared request state: the status strip, search box and execute set its fields, and the
     * presenter moves its page number on each request.
     */
    private DesignChangeParam param = new DesignChangeParam();

    /**
     * Both tabs are kept so requestDataResult can rewrite their labels with counts.
     */
    private TabLayout.Tab finshEtcTab;
    private TabLayout.Tab balanceTab;

    @Override
    protected DesignChangeListPresenter createPresenter() {
        return new DesignChangeListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_list;
    }

    @Override
    protected void initView() {
        setTitleString("设计变更");

        finshEtcTab = tabLayout.newTab().setText("完工确认单");

        tabLayout.addTab(finshEtcTab);

        balanceTab = tabLayout.newTab().setText("变更预算单");

        tabLayout.addTab(balanceTab);

        // The default status matches the first strip entry. These labels carry no counts until the
        // first response replaces the list.
        param.pageStatus ="myToDo";
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("我的待办", "myToDo"));
        list.add(new KeyValue("草稿", "draft"));
        list.add(new KeyValue("处理中", "process"));
        list.add(new KeyValue("已完成", "complete"));
        list.add(new KeyValue("全部", "all"));
        stateTabLayout.setList(list);

        stateTabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View view, int position, KeyValue date) {
                // Only the status changes here; the keyword and the selected form tab stay as they
                // were.
                param.pageStatus = date.value;
                /**刷新列表*/
                refreshList(true);
            }
        });

        /**
         * tablayout的监听
         */
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the completion tab and any other position is the budget tab. The
                // adapter is told first so the reloaded rows bind with the right fields.
                isWorkFinsh = tabLayout.getSelectedTabPosition() == 0;
                adapter.refreshType(isWorkFinsh);
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only on the IME search action, and empty text sends an
                    // empty keyword. Other actions return false so their default handling still
                    // runs.
                    param.keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        // Starts with no rows; they arrive through listView.setList in requestDataResult.
        adapter = new DesignChangeListAdapter(this, null);

        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<DesignChangeInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, DesignChangeInfo bean) {

                // The id passed on depends on the current tab: ctDcCompleteId on the completion
                // tab, ctDcBudgetId on the budget tab.
                DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(DesignChangeListActivity.this, isWorkFinsh, isWorkFinsh ? bean.ctDcCompleteId : bean.ctDcBudgetId);
            }
        });

    }

    /**
     * true reloads from page 1 and false asks for the next page; the presenter sets the page
     * number in param to match.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, isWorkFinsh, param);
    }

    @Override
    protected void execute() {
        // The project id is read on every execute, so a reload started by an event uses the
        // current project.
        param.busProjectId = UserMgr.getInstance().getProjectId();

        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, boolean isWorkFinsh, DesignChangeListEntity entity) {

        // Labels are rebuilt only when counts come back; otherwise the tabs keep their previous
        // text.
        if (entity != null && entity.stateCount != null) {

            DesignChangeListEntity.StateCountBean countBean = entity.stateCount;

            List<KeyValue> list = new ArrayList<>();

            list.add(new KeyValue("我的待办(" + countBean.myToDo + ")", "myToDo"));
            list.add(new KeyValue("草稿(" + countBean.draft + ")", "draft"));
            list.add(new KeyValue("处理中(" + countBean.process + ")", "process"));
            list.add(new KeyValue("已完成(" + countBean.complete + ")", "complete"));
            list.add(new KeyValue("全部(" + countBean.all + ")", "all"));

            // The counts belong to the form just loaded, so all labels that form's tab and
            // accountNum or completeNum labels the other. Example: on the completion tab with
            // all=12 and accountNum=3, the tabs read 完工确认单(12) and 变更预算单(3).
            if (isWorkFinsh) {
                finshEtcTab.setText("完工确认单(" + countBean.all + ")");
                balanceTab.setText("变更预算单(" + countBean.accountNum + ")");
            } else {
                finshEtcTab.setText("完工确认单(" + countBean.completeNum + ")");
                balanceTab.setText("变更预算单(" + countBean.all + ")");
            }
            stateTabLayout.setList(list);

        }
        listView.setList(isRefresh, entity.list);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Only REFRESH_DESIGNCHANGE is handled, and it reloads page one with
     * the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.REFRESH_DESIGNCHANGE:
                execute();
                break;
        }
    }
}
