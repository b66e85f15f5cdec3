/*
 * Shows a searchable, filterable and paged list of inspection batches from which the user can
 * switch the current batch. The type, status and date spinners and the search box each write one
 * field of the shared param object and then reload page one through the presenter, which queries
 * the local database and hands rows back via loadBatchInfo. Tapping a row opens the batch detail.
 * Tapping a row's change button makes the adapter store that batch as the selected one before this
 * screen posts a change event and closes. Event bus messages toggle the loading indicator and
 * trigger reloads.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchlist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功  能: 切换检查批次页面
 */
public class GIBatchListActivity extends BaseActivity<GIBatchListPresenter> implements IGIBatchListView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.clsType)
    CustomListSpinner clsType;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.dsTime)
    DateSpinner dsTime;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * One mutable filter object shared by every filter handler and the presenter; because each
     * handler changes only its own field, the filters combine instead of replacing one another.
     */
    private GIBatchListParam param;//所有请求参数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_batch_list;
    }

    @Override
    protected GIBatchListPresenter createPresenter() {
        return new GIBatchListPresenter();
    }

    /**
     * Only wires listeners and builds the spinner data; no query runs here, the first load happens
     * in execute.
     */
    @Override
    protected void initView() {
        setTitleString("切换检查批次");
        //初始化条件
        List<SpinnerInfo> items = new ArrayList<>();
        // The type spinner offers every GIBatchTypeEnum value in declared order, while the status
        // spinner below is built by hand from five chosen statuses, so any other status (such as
        // WKS) cannot be chosen as a filter.
        GIBatchTypeEnum[] types = GIBatchTypeEnum.values();
        for (int i = 0; i < types.length; i++) {
            items.add(new SpinnerInfo(types[i].getCode(), types[i].getName(), ""));
        }
        clsType.attachDataSource(items);
        List<SpinnerInfo> statusItems = new ArrayList<>();
        statusItems.add(new SpinnerInfo(GIBatchStatusEnum.ALL.getCode(), GIBatchStatusEnum.ALL.getName(), ""));
        statusItems.add(new SpinnerInfo(GIBatchStatusEnum.DPZ.getCode(), GIBatchStatusEnum.DPZ.getName(), ""));
        statusItems.add(new SpinnerInfo(GIBatchStatusEnum.JXZ.getCode(), GIBatchStatusEnum.JXZ.getName(), ""));
        statusItems.add(new SpinnerInfo(GIBatchStatusEnum.YWC.getCode(), GIBatchStatusEnum.YWC.getName(), ""));
        statusItems.add(new SpinnerInfo(GIBatchStatusEnum.YGB.getCode(), GIBatchStatusEnum.YGB.getName(), ""));
        clsStatus.attachDataSource(statusItems);
        clsType.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View view, int position, SpinnerInfo info) {
                // The handlers dereference param, which is created only in execute, so they assume
                // execute has already run before the user picks anything.
                param.type = info.id;
                refreshList(true);
            }
        });
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View view, int position, SpinnerInfo info) {
                param.status = info.id;
                refreshList(true);
            }
        });
        dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                // The start date is pinned to 00:00:00 and the end date to 23:59:59, so both
                // chosen days are fully inside the range; both bounds are stored as strings of the
                // converted long value, which the presenter compares with batchCreateTime.
                param.beginTime = String.valueOf(DateUtils.date2long(dateSearchBean.startTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
                param.endTime = String.valueOf(DateUtils.date2long(dateSearchBean.endTime + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
                refreshList(true);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action commits the keyword; returning false for other
                // actions leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyWord = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        //初始化列表
        GIBatchListAdapter mAdapter = new GIBatchListAdapter(this, null, GroupInspectionMgr.getInstance().getSelectBatchInfo());
        mAdapter.setOnChangeClick(new GIBatchListAdapter.OnChildClick() {
            @Override
            public void changeClick(GIBatchTab data) {
                // By the time this runs, the adapter has already saved the tapped batch in
                // GroupInspectionMgr, so listeners of this event can read the new selection.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_BATECH, true));
                finish();
            }
        });
        // Pull-to-refresh reloads page one, scrolling to the end asks for the next page, and a
        // plain row tap opens the batch detail without switching batches.
        rlvContent.setOnRefreshListenner(mAdapter, new RefreshListView.OnRefreshListViewListenner<GIBatchTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, GIBatchTab data) {
                GroupInspectionJumpUtils.jumpToGIBatchDetailActivity(GIBatchListActivity.this, data.groupInspectBatchId);
            }
        });
        // The add button is shown only when the user holds this item permission; otherwise it is
        // removed from the layout.
        tvAdd.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20090201L) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // Defaults are an empty keyword and the ALL codes for type and status, with no begin time,
        // so the first query applies no type, status or date restriction as long as the presenter
        // reads these codes as "-1".
        param = new GIBatchListParam();
        param.keyWord = "";
        param.type = GIBatchTypeEnum.ALL.getCode();
        param.status = GIBatchStatusEnum.ALL.getCode();
        refreshList(true);
    }

    /**
     * The flag tells the presenter whether to reset its page counter to 1 or advance it, and is
     * echoed back to loadBatchInfo with the rows.
     */
    public void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @OnClick(R.id.tvAdd)
    public void onViewClicked() {
        GroupInspectionJumpUtils.jumpToGIAddBatchActivity(this, null,false);
    }

    @Override
    public void loadBatchInfo(boolean isRefresh, List<GIBatchTab> list) {
        // The isRefresh flag passed to the list view is the same one the request was started with.
        rlvContent.setList(isRefresh, list);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because each branch touches views; any other message code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            // A finished download and a dismiss signal both hide the loading indicator and reload
            // page one so the list reflects the changed data, while a refresh signal only shows
            // the indicator.
            case EventBusTag.GroupInspection.DOWNLOAD_SUCCESS:
                dismissLoading();
                refreshList(true);
                break;
            case EventBusTag.GroupInspection.REFRESH_BATCH:
                showLoading();
                break;
            case EventBusTag.GroupInspection.Dismiss:
                dismissLoading();
                refreshList(true);
                break;
        }
    }
}
