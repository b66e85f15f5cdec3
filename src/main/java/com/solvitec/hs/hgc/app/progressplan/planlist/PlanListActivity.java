/*
 * Screen that lists the project's plans and lets the user switch the current one. The current plan
 * id is read from shared preferences before the view is built and given to the adapter.
 * Pull-to-refresh and REFRESH_PLAN events both call execute, which asks the presenter to load the
 * list, and the result is handed to the list view. Choosing another plan in the adapter closes the
 * screen.
 */
package com.solvitec.hs.hgc.app.progressplan.planlist;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanListActivity extends BaseActivity<PlanListPresenter> implements IPlanListView {
    @BindView(R.id.listview)
    RefreshListView listView;

    private PlanListAdapter adapter;
    private String planId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_list;
    }

    @Override
    protected PlanListPresenter createPresenter() {
        return new PlanListPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Falls back to an empty id when none is stored, in which case the adapter marks no row as
        // current. The method always returns true.
        planId = (String) SharedPreferencesUtils.getParam("plan_id", "");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("切换计划");

        // The adapter starts with no data; rows arrive later through listView.setList.
        adapter = new PlanListAdapter(this, planId, null);
        adapter.setOnChangeClick(new PlanListAdapter.OnChangeClick() {
            @Override
            public void click() {
                finish();
            }
        });
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<PlanInfo>() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole list, while item clicks and load-more do
                // nothing.
                execute();
            }

            @Override
            public void onItemClick(int position, PlanInfo clickT) {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this);
    }

    @Override
    public void requestDataResult(List<PlanInfo> dataResult) {
        listView.setList(dataResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only REFRESH_PLAN is handled, on the main thread. Every other code falls through to
        // default, including the CHANGE_PLAN event the adapter posts.
        switch (message.code) {
            case EventBusTag.REFRESH_PLAN:
                execute();
                break;
            default:
                break;
        }
    }
}
