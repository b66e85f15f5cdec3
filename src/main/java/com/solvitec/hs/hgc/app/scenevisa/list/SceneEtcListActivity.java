/*
 * Shows a paged, refreshable list of scene visa records with two top tabs for the two record
 * kinds, a row of status filters and a keyword search. Each control edits the shared
 * SceneListParam or the isWorkFinsh flag and then calls refreshList, which hands both to
 * SceneListPresenter. The presenter answers through requestDataResult, which rewrites the tab
 * counts and fills the list. execute loads the first page at start and again whenever a
 * REFRESH_SCENEVISA event arrives on the main thread. Tapping a row opens the detail screen with
 * the id that fits the current kind.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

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
import com.solvitec.hs.hgc.app.scenevisa.SceneVisaJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneEtcListActivity extends BaseActivity<SceneListPresenter> implements ISceneListView {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.tablayout_state)
    CustomTabView stateTabLayout;

    @BindView(R.id.refreshList)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;

    /**
     * True while the first top tab is selected. It decides the endpoint, the adapter's labels and
     * which id a tapped row passes on.
     */
    private boolean isWorkFinsh = true;

    private TabLayout.Tab finshEtcTab;
    private TabLayout.Tab balanceTab;

    private SceneEtcListAdapter adapter;

    /**
     * One query object is reused for every request, so the filter, keyword and page number persist
     * between calls; a new search keeps the current status filter.
     */
    private SceneListParam param = new SceneListParam();


    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_list;
    }

    @Override
    protected SceneListPresenter createPresenter() {
        return new SceneListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("工程签证");
        // The tab references are kept so requestDataResult can later rewrite their labels with
        // counts.
        finshEtcTab = tabLayout.newTab().setText("工程量签证单");
        tabLayout.addTab(finshEtcTab);
        balanceTab = tabLayout.newTab().setText("签证结算单");
        tabLayout.addTab(balanceTab);
        // The initial filter labels carry no counts. Each value is the pageStatus string sent with
        // the query, and the labels are replaced once a response brings counts.
        List<KeyValue> temList1 = new ArrayList<>();
        temList1.add(new KeyValue("我的待办", "myToDo"));
        temList1.add(new KeyValue("草稿", "draft"));
        temList1.add(new KeyValue("处理中", "process"));
        temList1.add(new KeyValue("已完成", "complete"));
        temList1.add(new KeyValue("全部", "all"));
        stateTabLayout.setList(temList1);
        stateTabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View view, int position, KeyValue data) {
                param.pageStatus = data.value;
                refreshList(true);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added above. The adapter mode is switched before the
                // refresh so new rows bind with the right labels, and the list restarts at page 1
                // with the same filter and keyword.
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
                // Only the search IME action runs a query. Returning false for other actions
                // leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }

        });
        // The adapter starts with a null list; rows reach the screen through listView.setList in
        // requestDataResult.
        adapter = new SceneEtcListAdapter(this, null);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SceneEtcInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, SceneEtcInfo data) {
                // Rows of the first kind are identified by ctVaCompleteId and rows of the second
                // by ctVaAccountId, so the id passed on follows the current tab.
                SceneVisaJumpUtils.jumpToSceneDetailActivity(SceneEtcListActivity.this,isWorkFinsh,
                        isWorkFinsh ? data.ctVaCompleteId :data.ctVaAccountId);
            }
        });
    }

    private void refreshList(boolean isRefresh) {
        // isRefresh true makes the presenter reset to page 1; false makes it advance the stored
        // page number by one.
        getPresenter().requestData(this, isRefresh, isWorkFinsh, param);
    }

    @Override
    protected void execute() {
        // Sets the project and puts the status filter back to myToDo before loading page 1. The
        // keyword and the selected tab kind are left as they are.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.pageStatus = "myToDo";
        refreshList(true);
    }


    @Override
    public boolean isUseEventBus() {
        // Turns on event subscription for this screen so that onReceiveEvent can receive refresh
        // events.
        return true;
    }

    @Override
    public void requestDataResult(boolean isRefresh,boolean isWorkFinsh, SceneListEntity entity) {
        // Counts are applied only when the response carries them; otherwise the tabs and filters
        // keep their previous labels.
        if (entity != null && entity.stateCount != null) {
            SceneListEntity.StateCountBean stateCountBean = entity.stateCount;
            List<KeyValue> temList1 = new ArrayList<>();
            temList1.add(new KeyValue("我的待办(" + stateCountBean.myToDo + ")", "myToDo"));
            temList1.add(new KeyValue("草稿(" + stateCountBean.draft + ")", "draft"));
            temList1.add(new KeyValue("处理中(" + stateCountBean.process + ")", "process"));
            temList1.add(new KeyValue("已完成(" + stateCountBean.complete + ")", "complete"));
            temList1.add(new KeyValue("全部(" + stateCountBean.all + ")", "all"));

            // The current kind's count comes from stateCount.all, and the other tab shows
            // accountNum or completeNum. For example, on the first tab with all=12 and
            // accountNum=3 the two tab labels end in (12) and (3).
            if(isWorkFinsh){
                finshEtcTab.setText("工程量签证单("+stateCountBean.all+")");
                balanceTab.setText("签证结算单("+stateCountBean.accountNum+")");
            }else{
                finshEtcTab.setText("工程量签证单("+stateCountBean.completeNum+")");
                balanceTab.setText("签证结算单("+stateCountBean.all+")");
            }
            stateTabLayout.setList(temList1);
        }

        // isRefresh is passed along so the list can tell a first page from a further page.
        listView.setList(isRefresh, entity.list);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Only REFRESH_SCENEVISA is handled, by reloading from the first page; other event codes
        // are ignored.
        switch (event.code) {
            case EventBusTag.REFRESH_SCENEVISA:
                execute();
                break;
        }
    }

}
