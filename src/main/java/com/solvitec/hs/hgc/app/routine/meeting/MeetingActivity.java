/*
 * Shows a list of meeting minutes. The tab bar, the search box, the status spinner and the date
 * spinner each write into one shared MeetingParam and then reload from page one through
 * MeetingPresenter. Pull-to-refresh reloads page one, reaching the end asks for the next page, and
 * tapping a row opens its detail screen. The presenter answers through requestDataResult, which
 * hands the rows to the list. An event bus message with code ROUTINE_APPLY also forces a reload
 * from page one.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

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
 * 类描述：会议纪要
 */
public class MeetingActivity extends BaseActivity<MeetingPresenter> implements IMeetingView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.dsTime)
    DateSpinner dsTime;

    /**
     * One filter object is shared by every listener and by the presenter, so each request carries
     * all the filters set so far. The presenter also rewrites its page number on each call.
     */
    private MeetingParam param;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting;
    }

    @Override
    protected MeetingPresenter createPresenter() {
        return new MeetingPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("会议纪要");

        // The object is created here, and execute writes into it, so initView must run before
        // execute. TabLayout selects the first added tab without calling the listener, which is
        // added later, so the first tab's code is set by hand to match.
        param = new MeetingParam();
        param.tabCode = "LH";

        tablayout.addTab(tablayout.newTab().setText("例会"));
        tablayout.addTab(tablayout.newTab().setText("专题"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added above, and any other position maps to the
                // second code. Switching tabs starts again from page one.
                if (tab.getPosition() == 0) {
                    param.tabCode = "LH";
                }
                else {
                    param.tabCode = "ZT";
                }

                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The adapter starts with a null list. Rows arrive later through requestDataResult.
        rlvContent.setOnRefreshListenner(new MeetingAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<MeetingEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, MeetingEntity.ListBean data) {
                // Opens the detail screen with the row's file name and id, tagged with
                // RoutineType.HYJY.
                RoutineJumpUtils.jumpToRoutineDetailActivity(MeetingActivity.this, data.fileName, data.spSuperviseProjectId, RoutineType.HYJY);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and returning true consumes it.
                // Other actions return false and keep their default handling. The typed text
                // replaces the previous file-name filter, even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.fileName = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        //审核状态
        List<SpinnerInfo> gcsbIdData = new ArrayList<>();
        // Each entry takes its id and label from RoutineEnum, and the chosen entry's id becomes
        // the status filter.
        gcsbIdData.add(new SpinnerInfo(RoutineEnum.ALL.getCode(), RoutineEnum.ALL.getName(), ""));
        gcsbIdData.add(new SpinnerInfo(RoutineEnum.SHZ.getCode(), RoutineEnum.SHZ.getName(), ""));
        gcsbIdData.add(new SpinnerInfo(RoutineEnum.SHTG.getCode(), RoutineEnum.SHTG.getName(), ""));
        clsStatus.attachDataSource(gcsbIdData);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View selectedView, int position, SpinnerInfo data) {
                param.checkStatusCode = data.id;
                refreshList(true);
            }
        });

        //选择时间
        dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                // Start and end are copied together, so a new range fully replaces the old one.
                param.createStartTime = dateSearchBean.startTime;
                param.createEndTime = dateSearchBean.endTime;
                refreshList(true);
            }
        });
    }

    /**
     * Passing true asks for page one, and false asks for the page after the last one loaded. The
     * presenter does the page arithmetic.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void execute() {
        // The project id comes from UserMgr. The status is set to "0" before the first request,
        // overriding any earlier choice.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.checkStatusCode = "0";
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, MeetingEntity entity) {
        // A null response leaves the current rows untouched. isRefresh is passed on so the list
        // can tell a first page from a further page.
        if (entity != null) {
            rlvContent.setList(isRefresh, entity.list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case EventBusTag.ROUTINE_APPLY:
                refreshList(true);
                break;
        }
    }
}
