/*
 * Lists supply notices for the current project as tabs, one per SupplyListEnum value, with paging,
 * per-tab counts and row actions. The tab listener, refresh list and event handler all call
 * requestData, which hands the shared param to the presenter; results come back in
 * requestDataResult. Row buttons either confirm and call a presenter action whose result returns
 * in submitSucess, or open the approval screen. The menu opens the add screen, and a
 * SUPPLY_ORDER_DETAIL event reloads page one.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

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

/**
 * 类说明：供货通知单列表，每个 SupplyListEnum 一个标签；右上角新增供货单
 */
public class SupplyListActivity extends BaseActivity<SupplyListPresenter> implements ISupplyListView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rl_supply_list)
    RefreshListView refreshListView;

    /**
     * Shared by every request, so the chosen status filter and page state persist across tab
     * switches and load-more.
     */
    private SupplyListParam param = new SupplyListParam();

    private SupplyListEnum[] enums = SupplyListEnum.values();

    @Override
    protected SupplyListPresenter createPresenter() {
        return new SupplyListPresenter();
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
        setTitleString("供货通知单");
        setMenuString("新增");

        // 标签下标即枚举序号
        for (int i = 0; i < enums.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(enums[i].getName()));
        }
        // Attached after the tabs are added, so adding them sends no request; execute makes the
        // first load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new filter starts again from page one.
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

        SupplyListAdapter adapter = new SupplyListAdapter(this, null);
        // Each row button sends its view id here, and the switch picks the action from it.
        adapter.setOnItemClick(new SupplyListAdapter.OnItemClick() {
            @Override
            public void onOperate(int viewId, final SupplyListEntity.ListBean data) {
                switch (viewId) {
                    case R.id.tv_delete:
                        // Delete, order and complete run only after the user confirms the dialog.
                        showDialog("您确定删除此供货单吗？", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().delete(SupplyListActivity.this, data.mtSupplyOrderId);
                            }
                        });
                        break;
                    case R.id.tv_apply:
                        // The amount is sent as text, with "0" when the row has none; a BigDecimal
                        // of 15.00 arrives as "15.00".
                        MakingsJumpUtils.jumpToInitiateApprovalActivity(SupplyListActivity.this, data.mtSupplyOrderId, data.supplyNo,
                                String.valueOf(data.supplyAmount == null ? 0 : data.supplyAmount));
                        break;
                    case R.id.tv_order:
                        showDialog("您确定对此供货单下单吗？", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().order(SupplyListActivity.this, data.mtSupplyOrderId);
                            }
                        });
                        break;
                    case R.id.tv_complete:
                        showDialog("您确定完成此供货单吗？", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().finish(SupplyListActivity.this, data.mtSupplyOrderId);
                            }
                        });
                        break;
                }
            }
        });

        // Row taps open the supply order detail; the operation buttons are handled separately by
        // the adapter callback.
        refreshListView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SupplyListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int position, SupplyListEntity.ListBean data) {
                MakingsJumpUtils.jumpToSupplyOrderDetailActivity(SupplyListActivity.this, data.mtSupplyOrderId, data.supplyNo);
            }
        });
    }

    @Override
    protected void execute() {
        // Starts on the first tab's status with the user's current project.
        param.supplyStatusCode = enums[0].getCode();
        param.busProjectId = UserMgr.getInstance().getProjectId();
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    /**
     * 新增供货单
     */
    @Override
    public void onTvMenuClick() {
        MakingsJumpUtils.jumpToAddSOActivity(this, false, null, null);
    }

    @Override
    public void requestDataResult(boolean isRefresh, SupplyListEntity entity) {
        if (entity != null) {
            refreshListView.setList(isRefresh, entity.list);

            SupplyListEntity.StateCountBean count = entity.stateCount;
            if (count != null) {
                // Counts must follow SupplyListEnum order and number at least enums.length,
                // because counts[i] labels tab i. A null count shows as 0.
                String[] counts = {count.state0, count.state1060501, count.state1060502, count.state1060503,
                        count.state1060505, count.state1060506, count.state1060507, count.state1060508};
                for (int i = 0; i < enums.length; i++) {
                    tabLayout.getTabAt(i).setText(enums[i].getName() + "(" + (counts[i] == null ? "0" : counts[i]) + ")");
                }
            }
        } else {
            // A null entity shows the error view instead of clearing the list.
            refreshListView.showErrorView(true);
        }
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        ToastUtils.showShort(msg);
        if (isSuccess) {
            // A successful action reloads page one, so the row's new status and the tab counts
            // appear.
            requestData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Bound views are null after unbind, so late events are ignored.
        if (tabLayout == null) {
            return;
        }
        // 供货单新增、审批、下单、删除、完成后刷新
        if (event.code == EventBusTag.SUPPLY_ORDER_DETAIL) {
            requestData(true);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
