/*
 * Shows the completion list with status tabs, a search box and a pull-to-refresh list, and
 * forwards every user action to WorkCompletePresenter. The selected tab's code and the search text
 * are kept in stateCode and keyword and sent with every request, so refreshing and paging stay
 * within the current filter. Results come back through requestDataResult, which also rebuilds the
 * tabs with per-status counts. An event-bus message carrying REFRESH_COMPLETE reloads the first
 * page.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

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
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkCompleteListActivity extends BaseActivity<WorkCompletePresenter> implements IWorkCompleteView {
    @BindView(R.id.tablayout_material)
    CustomTabView tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;
    @BindView(R.id.search)
    EditText searchET;

    /**
     * Starts at the first enum value, which is also the first tab built in initView.
     */
    private String stateCode = WorkCompleteEnum.DB.getCode();
    /**
     * Null until the user submits a search; after that it persists across tab changes and paging
     * until another search replaces it.
     */
    private String keyword;

    @Override
    protected WorkCompletePresenter createPresenter() {
        return new WorkCompletePresenter();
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
        setTitleString("竣工验收");
        //顶部tab初始化
        WorkCompleteEnum[] enumArr = WorkCompleteEnum.values();
        List<KeyValue> list = new ArrayList<>();
        for (int i = 0; i < enumArr.length; i++) {
            list.add(new KeyValue(enumArr[i].getName(), enumArr[i].getCode()));
        }
        tabLayout.setList(list);
        tabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View v, int pos, KeyValue item) {
                // item.value is the enum code stored in the KeyValue above, so switching tabs
                // restarts at the first page for that status.
                stateCode = item.value;
                refreshList(true);
            }
        });

        //搜索
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only on the keyboard's search action, so typing alone
                    // sends no request.
                    keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                // Returning false leaves other editor actions to the default handling.
                return false;
            }
        });

        // The adapter starts with no list; rows arrive through listView.setList when results come
        // back.
        listView.setOnRefreshListenner(new WorkCompleteAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<WorkCompleteInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // The presenter holds the page counter, so load-more only asks for the next page.
                refreshList(false);
            }

            @Override
            public void onItemClick(int pos, WorkCompleteInfo item) {
                WorkCompleteJumpUtils.jumpToCompleteDetailActivity(WorkCompleteListActivity.this, item.ctCompleteId);
            }
        });
    }

    //刷新列表
    private void refreshList(boolean isRefresh) {
        // Every request goes through here, so the current tab and keyword always travel together.
        getPresenter().requestData(this, isRefresh, stateCode, keyword);
    }

    @Override
    protected void execute() {
        // Loads the first page; the event handler below reuses this to reload.
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, WorkCompleteListEntity entity) {
        // A null response leaves the tabs and the list unchanged.
        if (entity != null) {
            // Labels become name plus count, so with myToDo equal to 3 the first tab shows the DB
            // name followed by "(3)". The codes stay the same, so tab clicks still send the same
            // status.
            if (entity.stateCount != null) {
                List<KeyValue> list = new ArrayList<>();
                list.add(new KeyValue(WorkCompleteEnum.DB.getName() + "(" + entity.stateCount.myToDo + ")", WorkCompleteEnum.DB.getCode()));
                list.add(new KeyValue(WorkCompleteEnum.CG.getName() + "(" + entity.stateCount.storage + ")", WorkCompleteEnum.CG.getCode()));
                list.add(new KeyValue(WorkCompleteEnum.CLZ.getName() + "(" + entity.stateCount.process + ")", WorkCompleteEnum.CLZ.getCode()));
                list.add(new KeyValue(WorkCompleteEnum.YWC.getName() + "(" + entity.stateCount.complete + ")", WorkCompleteEnum.YWC.getCode()));
                list.add(new KeyValue(WorkCompleteEnum.ALL.getName() + "(" + entity.stateCount.all + ")", WorkCompleteEnum.ALL.getCode()));
                tabLayout.setList(list);
            }
            // isRefresh is passed through so the list can tell a first page from a later one.
            listView.setList(isRefresh, entity.list);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, since the reload goes on to update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.REFRESH_COMPLETE) {
            execute();
        }
    }
}
