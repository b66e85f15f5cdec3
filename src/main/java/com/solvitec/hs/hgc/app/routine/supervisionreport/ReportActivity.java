/*
 * Shows a searchable, filterable, paged list of supervision reports for the current project. One
 * ReportParam holds every filter and the page cursor. The search box, the status spinner, the date
 * spinner and pull-to-refresh each write their part and reload from page one, while load-more asks
 * for the next page. Results come back from ReportPresenter through requestDataResult. execute
 * sets the project and the first status and starts the first load.
 */
package com.solvitec.hs.hgc.app.routine.supervisionreport;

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
 * @function: 监理规划报告
 */

public class ReportActivity extends BaseActivity<ReportPresenter> implements IReportView {


    @BindView(R.id.search)              EditText           search;
    @BindView(R.id.rlvContent)          RefreshListView    rlvContent;
    @BindView(R.id.llYinying)           LinearLayout       llYinying;
    @BindView(R.id.clsStatus)           CustomListSpinner  clsStatus;
    @BindView(R.id.dsTime)              DateSpinner        dsTime;

    /**
     * Shared query state: a filter set by one control stays in place when another control reloads,
     * so a status change keeps the last searched file name and date range.
     */
    private ReportParam param;

    @Override
    protected ReportPresenter createPresenter()
    {
        return new ReportPresenter();
    }

    @Override
    protected void initView()
    {
        setTitleString("监理报告");

        // Created before any listener can fire; execute also writes into it, so it relies on
        // initView having run first.
        param = new ReportParam();

        //监理报告列表
        rlvContent.setOnRefreshListenner(new ReportAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<ReportEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // Next page: the presenter increments param.page.pageNum, e.g. from 1 to 2, and
                // the result reaches setList with isRefresh false.
                refreshList(false);
            }

            @Override
            public void onItemClick(int i, ReportEntity.ListBean o)
            {
                //跳转到常规数据详情
                RoutineJumpUtils.jumpToRoutineDetailActivity(ReportActivity.this, o.fileName, o.spSuperviseProjectId,
                        RoutineType.JLBG);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    // The file-name filter changes only when the search key is pressed; text typed
                    // without pressing it is not sent with later reloads.
                    param.fileName = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                // Other editor actions are left unhandled, so the default behaviour applies.
                return false;
            }
        });

        //审核状态
        List<SpinnerInfo> statusList = new ArrayList<>();
        statusList.add(new SpinnerInfo(RoutineEnum.ALL.getCode(), RoutineEnum.ALL.getName()
                , ""));
        statusList.add(new SpinnerInfo(RoutineEnum.SHZ.getCode(), RoutineEnum.SHZ.getName()
                , ""));
        statusList.add(new SpinnerInfo(RoutineEnum.SHTG.getCode(), RoutineEnum.SHTG.getName()
                , ""));
        clsStatus.attachDataSource(statusList);

        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View anchorView, int position, SpinnerInfo item) {
                // The chosen item's id becomes the status filter, and the list restarts at page
                // one.
                param.checkStatusCode = item.id;
                refreshList(true);
            }
        });

        //创建时间
        dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                // Both ends of the range come from the date spinner and replace any earlier range.
                param.createStartTime = dateSearchBean.startTime;
                param.createEndTime = dateSearchBean.endTime;
                refreshList(true);
            }
        });
    }

    /**
     * @param isRefresh 是否刷新
     */
    private void refreshList(boolean isRefresh)
    {
        // All reloads in this class pass through here; the presenter sets param.page.pageNum to 1
        // when isRefresh is true and increments it otherwise.
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute()
    {
        this.param.busProjectId = UserMgr.getInstance().getProjectId();

        this.param.checkStatusCode = "0";
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, ReportEntity entity)
    {
        // A null result leaves the list as it is.
        if (entity != null)
            rlvContent.setList(isRefresh, entity.list);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread; only ROUTINE_APPLY reloads the list from page one, and other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event)
    {
        switch (event.code)
        {
            case EventBusTag.ROUTINE_APPLY:
                refreshList(true);
                break;
        }
    }
}
