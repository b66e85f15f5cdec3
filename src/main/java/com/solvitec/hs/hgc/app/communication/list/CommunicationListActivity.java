/*
 * Shows a searchable, paged list of communication threads split into an in-progress tab and a
 * closed tab. Every user action edits the shared param object and calls refreshList, which asks
 * the presenter for a page. The presenter answers through requestDataResult, which relabels the
 * tabs with counts and then fills or extends the list. Pull-to-refresh, a tab switch, a search or
 * a REFRESH_COMMUNICATION event starts again at page one, while load-more asks for the next page.
 */
package com.solvitec.hs.hgc.app.communication.list;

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
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.communication.CommunicationJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicationListActivity extends BaseActivity<CommunicationPresenter> implements ICommunicationView {

    @BindView(R.id.tablayout_state)
    CustomTabView stateTabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;
    @BindView(R.id.search)
    EditText searchET;


    @Override
    protected CommunicationPresenter createPresenter() {
        return new CommunicationPresenter();
    }


    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communication_list;
    }

    @Override
    protected void initView() {
        setTitleString("答疑沟通");

        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("进行中", "process"));
        list.add(new KeyValue("已结帖", "complete"));
        stateTabLayout.setList(list);
        stateTabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View itemView, int position, KeyValue keyValue) {
                // Switching tabs keeps the current keyword, so the search filter carries over. The
                // value is "process" or "complete", the same keys as the count fields read in
                // requestDataResult.
                param.pageStatus = keyValue.value;
                refreshList(true);
            }
        });

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and it sends whatever is in
                // the box, so an empty box sends an empty keyword. Other actions return false,
                // which leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });


        // The adapter starts with no rows; rows arrive through listView.setList in
        // requestDataResult.
        adapter = new CommunicationListAdapter(this, null);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<CommunicationInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, CommunicationInfo info) {
                CommunicationJumpUtils.jumpToCommunicationDetailActivity(CommunicationListActivity.this, info.ctAqAnswerId);
            }
        });
    }

    private CommunicationListAdapter adapter;

    /**
     * Passes the activity as the Context for the presenter's progress subscriber. The presenter
     * sets the page number from isRefresh.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    /**
     * Shared, mutable query state: every listener writes into this one object, so the tab, keyword
     * and page number persist between requests.
     */
    private CommunicationListParam param = new CommunicationListParam();

    @Override
    protected void execute() {
        // Sets the project and resets the state to "process" before loading page one. The keyword
        // is left as it was, so a rerun triggered by an event keeps the search text.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.pageStatus = "process";
        refreshList(true);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void requestDataResult(boolean isRefresh, CommunicationEntity result) {
        // Tab labels are rebuilt only when counts come back. For example, process = 4 and complete
        // = 9 give labels ending in "(4)" and "(9)".
        if (result != null && result.stateCount != null) {
            CommunicationEntity.StateCountBean stateCount = result.stateCount;
            List<KeyValue> list = new ArrayList<>();
            list.add(new KeyValue("进行中(" + stateCount.process + ")", "process"));
            list.add(new KeyValue("已结帖(" + stateCount.complete + ")", "complete"));
            stateTabLayout.setList(list);
        }

        // A null result still reaches the list view as a null row list, with the same isRefresh
        // flag.
        listView.setList(isRefresh, result != null ? result.list : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Other event codes are ignored. A match reruns execute, which reloads page one of the
        // in-progress state.
        if (message.code == EventBusTag.REFRESH_COMMUNICATION) {
            execute();
        }
    }
}
