/*
 * Shows a paged list of daily work records under three tabs, and reloads page one whenever the
 * tab, status filter or date range changes. Selecting a tab sets param.tabCode, installs a fresh
 * adapter with that tab's item-click routing, and rebuilds the status spinner's options. One
 * DayParam instance is shared by the tab listener, both spinners, execute and the presenter, so
 * every request carries the current combination of filters. execute writes into the param that
 * initView creates, so it relies on initView having run first. Pages come back through
 * requestDataResult, and two event-bus tags also trigger a reload.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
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
 * 类描述: 日常工作<br>
 */

public class DayActivity extends BaseActivity<DayPresenter> implements IDayView {


    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tvNoticeAdd)
    TextView tvNoticeAdd;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.clsTime)
    DateSpinner clsTime;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    /**
     * Mutated in place by every listener and by the presenter's paging, and never replaced after
     * initView creates it.
     */
    private DayParam param;//查询条件
    /**
     * Holds the id of the last clicked record, which is then passed to the detail screen it opens.
     */
    private String spWorkRecordId;
    /**
     * Set only on clicks in the first tab, to RoutineType.JLRZ, before being passed to
     * jumpToRoutineDetailActivity.
     */
    private int type;

    /**
     * Reads nothing from the intent and always returns true, so this screen needs no extras.
     */
    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day;
    }

    @Override
    protected DayPresenter createPresenter() {
        return new DayPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("日常工作");
        // The default tabCode "JLRZ" matches the first tab and the adapter installed at the end of
        // this method.
        param = new DayParam();
        param.tabCode = "JLRZ";
        tablayout.addTab(tablayout.newTab().setText("监理日志"));
        tablayout.addTab(tablayout.newTab().setText("旁站记录"));
        tablayout.addTab(tablayout.newTab().setText("安全日志"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    param.tabCode = "JLRZ";
                    // A new adapter is built on every selection with null data, so the previous
                    // tab's rows are dropped until the reload at the end of this listener returns.
                    rlvContent.setOnRefreshListenner(new DayRoutineAdapter(DayActivity.this, null), new RefreshListView.OnRefreshListViewListenner<DayEntity.ListBean>() {
                        @Override
                        public void onRefresh() {
                            refreshList(true);
                        }

                        @Override
                        public void onLoadMore() {
                            refreshList(false);
                        }

                        @Override
                        public void onItemClick(int position, DayEntity.ListBean itemBean) {
                            spWorkRecordId = itemBean.spWorkRecordId;
                            type = RoutineType.JLRZ;
                            RoutineJumpUtils.jumpToRoutineDetailActivity(DayActivity.this, "详情", spWorkRecordId, type);
                        }
                    });
                    // The first tab offers three status options and keeps whatever workStatusCode
                    // was already set.
                    List<SpinnerInfo> list = new ArrayList<>();
                    list.add(new SpinnerInfo(RoutineEnum.ALL.getCode(), RoutineEnum.ALL.getName(), ""));
                    list.add(new SpinnerInfo(RoutineEnum.SHZ.getCode(), RoutineEnum.SHZ.getName(), ""));
                    list.add(new SpinnerInfo(RoutineEnum.SHTG.getCode(), RoutineEnum.SHTG.getName(), ""));
                    clsStatus.attachDataSource(list);
                    tvNoticeAdd.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    rlvContent.setOnRefreshListenner(new DayAdapter(DayActivity.this, null), new RefreshListView.OnRefreshListViewListenner<DayEntity.ListBean>() {
                        @Override
                        public void onRefresh() {
                            refreshList(true);
                        }

                        @Override
                        public void onLoadMore() {
                            refreshList(false);
                        }

                        @Override
                        public void onItemClick(int position, DayEntity.ListBean itemBean) {
                            // Records whose status equals RoutineEnum.CG open jumpToStandActivity,
                            // the screen the add button opens with an empty id; all other records
                            // open jumpToDayDetailActivity.
                            if (StringUtils.equalsStr(RoutineEnum.CG.getCode(), itemBean.workStatusCode)){
                                RoutineJumpUtils.jumpToStandActivity(DayActivity.this,itemBean.spWorkRecordId);
                            }else {
                                RoutineJumpUtils.jumpToDayDetailActivity(DayActivity.this, itemBean.spWorkRecordId);
                            }
                        }
                    });
                    param.tabCode = "PZJL";
                    // The add button is shown on this tab only when the permission check for this
                    // item code passes; the other two tabs always hide it.
                    if (UserPermisionMgr.getInstance().getItemPermision(20110302L)) {
                        tvNoticeAdd.setVisibility(View.VISIBLE);
                    } else {
                        tvNoticeAdd.setVisibility(View.GONE);
                    }


                    // Unlike the other tabs, this tab lists every RoutineEnum value in declaration
                    // order.
                    List<SpinnerInfo> list = new ArrayList<>();
                    for (int i = 0; i < RoutineEnum.values().length; i++) {
                        list.add(new SpinnerInfo(RoutineEnum.values()[i].getCode(), RoutineEnum.values()[i].getName(), ""));
                    }
                    clsStatus.attachDataSource(list);
                    // Cleared to the empty string, the same value the status listener sends for
                    // the first option on this tab.
                    param.workStatusCode = "";
                } else if (tab.getPosition() == 2) {
                    rlvContent.setOnRefreshListenner(new DaySafeAdapter(DayActivity.this, null), new RefreshListView.OnRefreshListViewListenner<DayEntity.ListBean>() {
                        @Override
                        public void onRefresh() {
                            refreshList(true);
                        }

                        @Override
                        public void onLoadMore() {
                            refreshList(false);
                        }

                        @Override
                        public void onItemClick(int position, DayEntity.ListBean itemBean) {
                            spWorkRecordId = itemBean.spWorkRecordId;
                            RoutineJumpUtils.jumpToSafeLogDetailActivity(DayActivity.this, spWorkRecordId);
                        }
                    });//安全日志
                    param.tabCode = "AQRZ";
                    List<SpinnerInfo> list = new ArrayList<>();
                    list.add(new SpinnerInfo(RoutineEnum.ALL.getCode(), RoutineEnum.ALL.getName(), ""));
                    list.add(new SpinnerInfo(RoutineEnum.SHZ.getCode(), RoutineEnum.SHZ.getName(), ""));
                    list.add(new SpinnerInfo(RoutineEnum.SHTG.getCode(), RoutineEnum.SHTG.getName(), ""));
                    list.add(new SpinnerInfo(RoutineEnum.SHTH.getCode(), RoutineEnum.SHTH.getName(), ""));
                    clsStatus.attachDataSource(list);
                    tvNoticeAdd.setVisibility(View.GONE);
                }
                // Runs after whichever branch matched and fetches page one with the new tabCode;
                // only positions 0 to 2 exist because exactly three tabs are added.
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View itemView, int position, SpinnerInfo spinnerInfo) {
                // On the "PZJL" tab, position 0 maps to the empty string. On the other tabs the
                // chosen option's id is always sent, so choosing RoutineEnum.ALL sends its code.
                if (StringUtils.equalsStr(param.tabCode, "PZJL")) {
                    param.workStatusCode = position == 0 ? "" : spinnerInfo.id;
                } else {
                    param.workStatusCode = spinnerInfo.id;
                }
                refreshList(true);
            }
        });
        // Copies the chosen start and end times into the shared param and restarts at page one, as
        // a status change does.
        clsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean searchBean) {
                param.createStime = searchBean.startTime;
                param.createEtime = searchBean.endTime;
                refreshList(true);
            }
        });

        // The tab listener is registered after the tabs are added, so it does not run for the
        // first tab, which TabLayout selects automatically. These lines repeat that branch's
        // spinner and list setup.
        List<SpinnerInfo> list = new ArrayList<>();
        list.add(new SpinnerInfo(RoutineEnum.ALL.getCode(), RoutineEnum.ALL.getName(), ""));
        list.add(new SpinnerInfo(RoutineEnum.SHZ.getCode(), RoutineEnum.SHZ.getName(), ""));
        list.add(new SpinnerInfo(RoutineEnum.SHTG.getCode(), RoutineEnum.SHTG.getName(), ""));
        clsStatus.attachDataSource(list);
        rlvContent.setOnRefreshListenner(new DayRoutineAdapter(DayActivity.this, null), new RefreshListView.OnRefreshListViewListenner<DayEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, DayEntity.ListBean itemBean) {
                spWorkRecordId = itemBean.spWorkRecordId;
                type = RoutineType.JLRZ;
                RoutineJumpUtils.jumpToRoutineDetailActivity(DayActivity.this, "详情", spWorkRecordId, type);
            }
        });
    }

    /**
     * With true the presenter resets param.page.pageNum to 1; with false it advances it by one.
     * The result is delivered to requestDataResult with the same flag.
     */
    private void refreshList(boolean isFresh) {
        getPresenter().requestData(this, isFresh, param);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void execute() {
        // Sets the project id from the logged-in user's current project and workStatusCode "0",
        // then loads the first page.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.workStatusCode = "0";

        refreshList(true);
    }


    /**
     * A null result leaves the list untouched. Otherwise isFresh tells the list view whether to
     * replace its rows or append them.
     */
    @Override
    public void requestDataResult(boolean isFresh, DayEntity result) {
        if (result != null) {
            rlvContent.setList(isFresh, result.list);
        }
    }

    /**
     * The click is wired by DayActivity_ViewBinding. It opens the stand screen with an empty
     * record id.
     */
    @OnClick(R.id.tvNoticeAdd)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvNoticeAdd) {
            RoutineJumpUtils.jumpToStandActivity(this, "");
        }
    }

    /**
     * Delivered on the main thread, so the reload and the list update it leads to run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        //是否刷新
        if (msg.code == EventBusTag.DAY_WROK_STAND || msg.code == EventBusTag.ROUTINE_APPLY) {
            refreshList(true);
        }
    }

}
