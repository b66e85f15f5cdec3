/*
 * Shows the current project's supply plans so the user can pick one. execute asks the presenter to
 * load the list, and requestDataResult either fills the refresh list or shows its error view. A
 * row tap posts the chosen PlanEntity on the EventBus under SELECT_SUPPLY_ORDER_PLAN and closes
 * the screen.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePlanListListActivity extends BaseActivity<ChoosePlanListPresenter> implements IChoosePlanListView {

    @BindView(R.id.rl_plan_list)
    RefreshListView refreshListView;

    @Override
    protected ChoosePlanListPresenter createPresenter() {
        return new ChoosePlanListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择计划");
        // The adapter starts with no data; rows arrive through refreshListView.setList once the
        // presenter answers.
        final ChoosePlanAdapter adapter = new ChoosePlanAdapter(this, null);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2() {
            @Override
            public void onItemClickListner(View view, int posi, Object data) {
                // The plan is handed back by a plain post, not an activity result, so a receiver
                // must be registered on the default EventBus at that moment.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_SUPPLY_ORDER_PLAN, (PlanEntity) data));
                finish();
            }
        });
        // The refresh, load-more and item-click callbacks are empty, so pulling to refresh or
        // loading more sends no new request. Selection is handled by the adapter's listener
        // instead.
        refreshListView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, Object data) {
            }
        });
    }

    @Override
    protected boolean getData(Intent data) {
        return true;
    }

    @Override
    protected void execute() {
        // This is the only load, and it passes true; the flag comes back unchanged in
        // requestDataResult.
        getPresenter().requestData(this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_plan_list;
    }

    @Override
    public void requestDataResult(boolean valid, List<PlanEntity> list) {
        // Only a null list shows the error view; an empty list goes to setList like any other.
        if (list != null) {
            refreshListView.setList(valid, list);
        } else {
            refreshListView.showErrorView(true);
        }
    }
}
