/*
 * Shows the current project's send orders in a paged refresh list, filtered by status tabs. Tab
 * changes, pull to refresh, load more, a successful confirm and a confirm event from the detail
 * screen all call requestData. requestData hands the single shared param to the presenter, which
 * sets the page number and reports back through requestDataResult. Confirming a shipment goes
 * through a dialog, then the presenter, then submitSucess.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import android.content.DialogInterface;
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
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendOrderListActivity extends BaseActivity<SendOrderListPresenter> implements ISendOrderListView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rl_supply_list)
    RefreshListView refreshListView;

    /**
     * One instance is reused for every request, so the status filter, project id and page number
     * persist between calls.
     */
    private SendOrderListParam param = new SendOrderListParam();

    /**
     * Tab index equals enum ordinal, so a tab position maps straight to a status code.
     */
    private SendOrderListEnum[] enums = SendOrderListEnum.values();

    @Override
    protected SendOrderListPresenter createPresenter() {
        return new SendOrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_list;
    }

    @Override
    protected void initView() {
        setTitleString("发货单管理");

        for (int i = 0; i < enums.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(enums[i].getName()));
        }

        // Attached after the tabs are added, so the first tab's automatic selection makes no
        // request; execute makes the first one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changes the filter, then refreshes, which restarts paging at page 1.
                param.sendStatusCode = enums[tab.getPosition()].getCode();

                requestData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Starts with no items; rows arrive through setList in requestDataResult.
        SendOrderListAdapter adapter = new SendOrderListAdapter(this, null);
        adapter.setOnItemClick(new SendOrderListAdapter.OnItemClick() {
            @Override
            public void onSubmit(String mtSendOrderId) {
                showDialog("您确定发货吗？", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sent only after the user confirms the dialog; the outcome comes back in
                        // submitSucess.
                        getPresenter().order(SendOrderListActivity.this, mtSendOrderId);
                    }
                });
            }
        });

        refreshListView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SendOrderListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int position, SendOrderListEntity.ListBean data) {
                MakingsJumpUtils.jumpToSendOrderDetailActivity(SendOrderListActivity.this, data.mtSendOrderId);
            }
        });
    }

    @Override
    protected void execute() {
        // The initial filter is the first enum value, the code for all orders, and the project id
        // comes from UserMgr.
        param.sendStatusCode = enums[0].getCode();
        param.busProjectId = UserMgr.getInstance().getProjectId();

        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, SendOrderListEntity data) {
        // A null result shows the error view instead of the list.
        if (data != null) {
            refreshListView.setList(isRefresh, data.list);

            if (data.stateCount != null) {
                // Tab labels are rewritten by index with counts from stateCount, which relies on
                // the four tabs being in enum order: all, awaiting shipment, shipped, accepted.
                tabLayout.getTabAt(0).setText("全部(" + data.stateCount.state0 + ")");
                tabLayout.getTabAt(1).setText("待发货(" + data.stateCount.state1063501 + ")");
                tabLayout.getTabAt(2).setText("已发货(" + data.stateCount.state1063502 + ")");
                tabLayout.getTabAt(3).setText("已验收(" + data.stateCount.state1063503 + ")");
            }
        } else {
            refreshListView.showErrorView(true);
        }
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        // The message is shown either way; only success reloads from page 1, so the confirmed
        // order's new status appears.
        ToastUtils.showShort(msg);

        if (isSuccess) {
            requestData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // The bound views are null after unbind, so events that arrive then are ignored.
        if (tabLayout == null) {
            return;
        }

        // Refreshes when an order is confirmed from the detail screen, keeping the counts and rows
        // current.
        if (event.code == EventBusTag.DEL_SEND_ORDER_DETAIL_CONFIRM_SEND) {
            requestData(true);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }
}
