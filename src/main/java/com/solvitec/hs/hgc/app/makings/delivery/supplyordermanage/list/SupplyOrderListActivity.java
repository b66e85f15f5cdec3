/*
 * Shows a supplier's supply orders in a tabbed, paged list, with one tab per SupplyOrderListEnum
 * constant. Tab changes, pull-to-refresh and load-more all go through requestData, which passes
 * the shared param object to the presenter. The presenter's answer returns in requestDataResult,
 * which fills the list and rewrites each tab label with its count. Tapping a row opens the
 * delivery detail screen, and an event from there triggers a reload from page one.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：供应商-供货单管理，每个 SupplyOrderListEnum 一个标签，点击进入详情接单
 */
public class SupplyOrderListActivity extends BaseActivity<SupplyOrderListPresenter> implements ISupplyOrderListView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rl_supply_list)
    RefreshListView refreshListView;

    /**
     * Kept for the activity's lifetime, so the status filter, project id and page state carry from
     * one request to the next.
     */
    private SupplyOrderListParam param = new SupplyOrderListParam();

    private SupplyOrderListEnum[] enums = SupplyOrderListEnum.values();

    @Override
    protected SupplyOrderListPresenter createPresenter() {
        return new SupplyOrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("供货单管理");

        // Tab index equals the enum ordinal, which onTabSelected and the count labels both rely
        // on. The listener is attached after the tabs are added, so adding them sends no request
        // and execute makes the first one.
        for (int i = 0; i < enums.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(enums[i].getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes the filter and restarts from page one.
                param.supplyStatusCode = enums[tab.getPosition()].getCode();
                requestData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter starts with no data; RefreshListView fills it through setList.
        refreshListView.setOnRefreshListenner(new SupplyOrderListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<SupplyOrderListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int position, SupplyOrderListEntity.ListBean data) {
                MakingsJumpUtils.jumpToDelDetailActivity(SupplyOrderListActivity.this, data.mtSupplyOrderId);
            }
        });
    }

    /**
     * Initial load filters on the first constant, ALL with code "0", for the user's current
     * project.
     */
    @Override
    protected void execute() {
        param.supplyStatusCode = enums[0].getCode();
        param.busProjectId = UserMgr.getInstance().getProjectId();
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, SupplyOrderListEntity data) {
        if (data != null) {
            // isRefresh tells the list whether to replace its rows or append this page.
            refreshListView.setList(isRefresh, data.list);

            SupplyOrderListEntity.StateCountBean count = data.stateCount;
            if (count != null) {
                // Entries must follow enum order, so counts[1] is state1060505, the code of WJD.
                // Example: state1060505 = "3" gives the label 未接单(3), and a null count shows (0).
                String[] counts = {count.state0, count.state1060505, count.state1060506, count.state1060507, count.state1060508};
                for (int i = 0; i < enums.length; i++) {
                    tabLayout.getTabAt(i).setText(enums[i].getName() + "(" + (counts[i] == null ? "0" : counts[i]) + ")");
                }
            }
        } else {
            refreshListView.showErrorView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // After unbind the bound views are null, so an event arriving then is ignored instead of
        // touching cleared views.
        if (tabLayout == null) {
            return;
        }
        // 接单成功后刷新
        if (event.code == EventBusTag.DEL_SUPPLY_ORDER_DETAIL_ORDER) {
            requestData(true);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
