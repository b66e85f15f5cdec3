/*
 * Shows a tabbed, paged list of material acceptance records for the user's current project. Tabs
 * come from the status enum in declaration order; selecting one writes its code into a shared
 * param and reloads from page one. Refresh, load-more and an approval event on the event bus all
 * go through requestData, which passes that same param to the presenter; the presenter moves its
 * page number and calls back requestDataResult, which fills the list and rewrites the tab labels
 * with per-status counts. Tapping a row opens the record's detail screen.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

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
 * 材料验收列表
 */
public class MaterialAcceptanceActivity extends BaseActivity<MaterialAcceptancePresenter> implements IMaterialAcceptanceView {
    @BindView(R.id.rl_material_list)
    RefreshListView refreshListView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    /**
     * One param object is reused for every request, so status, project and page number carry over
     * between calls and the presenter changes the page in place.
     */
    private MaterialAcceptanceListParam param = new MaterialAcceptanceListParam();
    private MaterialAcceptanceEnum[] enums = MaterialAcceptanceEnum.values();

    @Override
    protected MaterialAcceptancePresenter createPresenter() {
        return new MaterialAcceptancePresenter();
    }

    @Override
    protected void initView() {
        setTitleString("材料验收");

        // Tab index equals the enum's ordinal, which both onTabSelected and the count labels
        // depend on.
        for (int i = 0; i < enums.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(enums[i].getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the third tab (position 2) picks DFQ and sets
                // checkStatusCode to "1061501" before reloading page one.
                param.checkStatusCode = enums[tab.getPosition()].getCode();
                requestData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter starts with a null list; rows arrive only through setList in
        // requestDataResult.
        refreshListView.setOnRefreshListenner(new MaterialAcceptanceAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<MaterialAcceptanceEntity.ListBean>() {
            @Override
            public void onRefresh() {
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int positon, MaterialAcceptanceEntity.ListBean data) {
                MakingsJumpUtils.jumpToMaterialAcceptanceDetail(MaterialAcceptanceActivity.this, data.mtCheckId, data.mtSupplyOrderId);
            }
        });
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // "0" is the ALL code, matching tab 0, so the first load agrees with the selected tab.
        param.checkStatusCode = "0";
        param.busProjectId = UserMgr.getInstance().getProjectId();
        requestData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_acceptance;
    }

    private void requestData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, MaterialAcceptanceEntity data) {
        // A null result is treated as a failed load and shows the error view instead of touching
        // the list.
        if (data != null) {
            refreshListView.setList(isRefresh, data.list);

            if (data.stateCount != null) {
                // Labels are fixed per index in the order ALL, DYS, DFQ, SPZ, YSP; reordering the
                // enum without changing these lines would put counts on the wrong tabs.
                tabLayout.getTabAt(0).setText("全部(" + data.stateCount.state0 + ")");
                tabLayout.getTabAt(1).setText("待验收(" + data.stateCount.state1061504 + ")");
                tabLayout.getTabAt(2).setText("待发起(" + data.stateCount.state1061501 + ")");
                tabLayout.getTabAt(3).setText("审批中(" + data.stateCount.state1061502 + ")");
                tabLayout.getTabAt(4).setText("已审批(" + data.stateCount.state1061503 + ")");
            }
        } else {
            refreshListView.showErrorView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // An approval elsewhere changes record states, so the list reloads from page one to pick
        // up new statuses and counts.
        if (message.code == EventBusTag.MATERIAL_ACCEPTANCE_APPROVAL) {
            requestData(true);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
