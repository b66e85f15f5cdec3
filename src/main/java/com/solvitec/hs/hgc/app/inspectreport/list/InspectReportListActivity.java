/*
 * Inspection report list screen with a search box, a status filter and a batch filter, all writing
 * into one IRListParam that is sent with every request. initView wires the controls and the
 * pull-to-refresh list. execute then loads the batch options and the first page with the status
 * set to ALL. Each filter change, search action, pull-down or audit event restarts from page one,
 * while load-more asks for the next page. The presenter answers through requestBatchListResult,
 * which fills the batch spinner, and requestDataResult, which fills the list.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportEnum;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectReportListActivity extends BaseActivity<InspectReportListPresenter>
        implements IInspectReportListView {
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.clsBatch)
    CustomListSpinner clsBatch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    /**
     * Shared filter and paging state, created in initView; refreshList passes it straight to the
     * presenter, so it must exist before any request.
     */
    private IRListParam param;

    @Override
    protected InspectReportListPresenter createPresenter() {
        return new InspectReportListPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_report_list;
    }

    @Override
    protected void initView() {
        setTitleString("巡检报告");
        param = new IRListParam();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The typed text becomes the report code filter only on the search action;
                    // typing alone sends no request.
                    param.reportCode = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        // The adapter starts with no data; pages arrive later through rlvContent.setList.
        rlvContent.setOnRefreshListenner(new InspectReportAdapter(this, null),
                new RefreshListView.OnRefreshListViewListenner<IRListEntity.ListBean>() {
                    @Override
                    public void onRefresh() {
                        refreshList(true);
                    }

                    @Override
                    public void onLoadMore() {
                        refreshList(false);
                    }

                    @Override
                    public void onItemClick(int position, IRListEntity.ListBean item) {
                        // Opens the detail screen for the tapped report by its id.
                        InspectReportJumpUtils.jumpToInspectReportDetailActivity(InspectReportListActivity.this,item.qaInspectReportId);
                    }
                });
        // Status options come from every InspectReportEnum constant, and each code becomes the
        // value sent as pageStatus.
        InspectReportEnum[] ires = InspectReportEnum.values();
        List<SpinnerInfo> list = new ArrayList<>();
        for (int i = 0; i < ires.length; i++) {
            list.add(new SpinnerInfo(ires[i].getCode(),ires[i].getName(),""));
        }
        clsStatus.attachDataSource(list);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View itemView, int position, SpinnerInfo info) {
                // A new status replaces the previous filter and reloads from page one with the
                // other filters kept.
                param.pageStatus = info.id;
                refreshList(true);
            }
        });

        clsBatch.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View itemView, int position, SpinnerInfo info) {
                // Takes the chosen option's id; the leading all-batches option carries an empty
                // id.
                param.qaInspectBatchId = info.id;
                refreshList(true);
            }
        });
    }

    private void refreshList(boolean isRefresh){
        getPresenter().requestData(this,isRefresh,param);
    }

    @Override
    protected void execute() {
        getPresenter().getBatchList(this);
        // The default status is set before the first page request, so that request already carries
        // a pageStatus.
        param.pageStatus = InspectReportEnum.ALL.getCode();
        refreshList(true);
    }

    @Override
    public void requestBatchListResult(List<IRBatchEntity> list) {
        // An empty result leaves the batch spinner without options.
        if (ListUtils.isNotEmpty(list)) {
            List<SpinnerInfo> list1 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                list1.add(new SpinnerInfo(list.get(i).qaInspectBatchId, list.get(i).batchName, ""));
            }
            // An all-batches option with an empty id goes first. With two batches returned, for
            // example, the spinner shows three options, and choosing the first sends an empty
            // qaInspectBatchId.
            list1.add(0,new SpinnerInfo("", "全部批次", ""));
            clsBatch.attachDataSource(list1);
        }
    }

    @Override
    public void requestDataResult(boolean isRefresh, IRListEntity entity) {
        // A null entity shows the error view. Otherwise isRefresh tells RefreshListView whether
        // these rows are a first page or a following one.
        if (entity != null){
            rlvContent.setList(isRefresh,entity.list);
        }else {
            rlvContent.showErrorView(true);
        }
    }

    /**
     * Runs on the main thread. Any code other than IR_AUDIT is ignored, and a reload keeps the
     * current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Reload the list when a report changes elsewhere
        if (eventMessage.code == EventBusTag.IR_AUDIT) {
            refreshList(true);
        }
    }
}
