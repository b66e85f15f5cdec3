/*
 * Lists correspondence for the current project with tab, search, status and date filters. Every
 * filter writes into one shared CorrespondenceParam and calls refreshList, which hands it to
 * CorrespondencePresenter; the page comes back through requestDataResult into the RefreshListView.
 * execute sets the starting filters and loads the first page, and a ROUTINE_APPLY event reloads it
 * with whatever filters are set.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSearchBean;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerDateListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 往来函件
 */
public class CorrespondenceActivity extends BaseActivity<CorrespondencePresenter> implements ICorrespondenceView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.dsTime)
    DateSpinner dsTime;

    /**
     * Filters accumulate here across tabs, searches, status and date picks; changing one never
     * resets the others.
     */
    private CorrespondenceParam param;

    @Override
    protected CorrespondencePresenter createPresenter() {
        return new CorrespondencePresenter();
    }

    @Override
    protected void initView() {
        setTitleString("往来函件");
        // Every listener below and execute write into this object, so it is created before the
        // listeners are registered.
        param = new CorrespondenceParam();

        //初始化tab
        tablayout.addTab(tablayout.newTab().setText("项目文函"));
        tablayout.addTab(tablayout.newTab().setText("政府文函"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 becomes type 1 and position 1 becomes type 2; execute also starts at
                // type 1 to match the first tab.
                param.type = tab.getPosition() + 1;
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //初始化RefreshListView
        CorresPondenceAdapter adapter = new CorresPondenceAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<CorresPondenceEntity.ListBean>() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for page 1; load-more below lets the presenter advance the
                // page.
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, CorresPondenceEntity.ListBean bean) {
                // spSuperviseProjectId is sent as the file key, with RoutineType.WLWH as the
                // source type.
                RoutineJumpUtils.jumpToRoutineDetailActivity(CorrespondenceActivity.this, bean.fileName, bean.spSuperviseProjectId, RoutineType.WLWH);
            }
        });

        //初始化EditText
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query and is consumed; other actions
                // return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.fileName = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        //初始化状态
        List<SpinnerInfo> listData = new ArrayList<>();
        // ALL carries code "0", the same status execute sets first, so the initial list matches
        // this entry.
        listData.add(new SpinnerInfo(RoutineEnum.ALL.getCode(), RoutineEnum.ALL.getName(), ""));
        listData.add(new SpinnerInfo(RoutineEnum.SHZ.getCode(), RoutineEnum.SHZ.getName(), ""));
        listData.add(new SpinnerInfo(RoutineEnum.SHTG.getCode(), RoutineEnum.SHTG.getName(), ""));
        clsStatus.attachDataSource(listData);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View oldView, View view, int position, SpinnerInfo selectedBean) {
                // Replaces the status filter with the chosen entry's id and reloads from page 1.
                param.checkStatusCode = selectedBean.id;
                refreshList(true);
            }
        });

        //初始化时间
        dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean date) {
                // Both ends of the picked range are stored and the list reloads from page 1.
                param.createStartTime = date.startTime;
                param.createEndTime = date.endTime;
                refreshList(true);
            }
        });

    }

    /**
     * 刷新列表
     */
    private void refreshList(boolean isRefresh) {
        // The presenter rewrites param.page.pageNum before sending, so paging state lives in this
        // shared object.
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected void execute() {
        // Starting filters: the first tab, the current user's project from UserMgr and the ALL
        // status.
        param.type = 1;
        //查询项目id直接在业务端获取
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.checkStatusCode = "0";
        refreshList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correspondence;
    }

    @Override
    protected boolean getData(Intent intent) {
        // No intent extras are read; the project comes from UserMgr in execute.
        return true;
    }

    @Override
    public void requestDataResult(boolean isRefresh, CorresPondenceEntity bean) {
        if (bean != null) {
            // isRefresh is forwarded so the list can tell a first page from a later one; a null
            // body leaves the list unchanged.
            rlvContent.setList(isRefresh, bean.list);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // onReceiveEvent below depends on this returning true.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {

        // Only ROUTINE_APPLY reloads, from page 1 with the current filters; other codes are
        // ignored.
        if (msg.code == EventBusTag.ROUTINE_APPLY) {
            refreshList(true);
        }
    }

}
