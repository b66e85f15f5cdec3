/*
 * Screen for browsing and switching locally stored inspection batches. The filter spinners, the
 * date range and the search box each write into one shared TIBatchListParam and then reload the
 * first page through the presenter. The presenter queries on a background thread and returns rows
 * through loadBatchInfo into the refresh list. Pull-to-refresh restarts at page one, and load-more
 * asks for the next page. Tapping an item opens its detail, while a row's switch action stores the
 * new selected batch, posts a change event and closes the screen; event bus messages about
 * downloads toggle the loading indicator and reload the list.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchlist;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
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

public class TIBatchListActivity extends BaseActivity<TIBatchListPresenter> implements ITIBatchListView {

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
     * Created in execute, and every listener below changes this same instance, so filters add up
     * rather than replace one another. It must exist before any of those callbacks fires, or they
     * dereference null.
     */
    private TIBatchListParam param;

    @Override
    protected TIBatchListPresenter createPresenter() {
        return new TIBatchListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("切换检查批次");

        {//检查分类
            // Every value of the type enum is offered as a filter choice, in declaration order.
            List<SpinnerInfo> datas = new ArrayList<>();
            TIBatchTypeEnum[] types = TIBatchTypeEnum.values();
            for (int i = 0; i < types.length; i++) {
                datas.add(new SpinnerInfo(types[i].getCode(), types[i].getName(), ""));
            }
            clsType.attachDataSource(datas);
        }

        {//批次状态
            // Only these five statuses are offered, with ALL first; other enum values, such as the
            // WKS code the adapter colours, cannot be picked here.
            List<SpinnerInfo> datas = new ArrayList<>();
            datas.add(new SpinnerInfo(TIBatchStatusEnum.ALL.getCode(), TIBatchStatusEnum.ALL.getName(), ""));
            datas.add(new SpinnerInfo(TIBatchStatusEnum.DPZ.getCode(), TIBatchStatusEnum.DPZ.getName(), ""));
            datas.add(new SpinnerInfo(TIBatchStatusEnum.JXZ.getCode(), TIBatchStatusEnum.JXZ.getName(), ""));
            datas.add(new SpinnerInfo(TIBatchStatusEnum.YWC.getCode(), TIBatchStatusEnum.YWC.getName(), ""));
            datas.add(new SpinnerInfo(TIBatchStatusEnum.YGB.getCode(), TIBatchStatusEnum.YGB.getName(), ""));
            clsStatus.attachDataSource(datas);
        }

        {//查询控件的回调监听
            clsType.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
                @Override
                public void onItemSelected(View anchorView, View popView, int postion, SpinnerInfo item) {
                    // The chosen item's id becomes the type filter; the presenter leaves the type
                    // column unfiltered when this equals "-1".
                    param.type = item.id;
                    refreshList(true);
                }
            });
            clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
                @Override
                public void onItemSelected(View anchorView, View popView, int postion, SpinnerInfo item) {
                    // Same pattern for status: "-1" means the presenter adds no status clause.
                    param.status = item.id;
                    refreshList(true);
                }
            });
            dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
                @Override
                public void getDate(DateSearchBean dateSearchBean) {
                    // The start is pinned to the first second of its day and the end to the last
                    // second of its day, and both are turned into long timestamps stored as
                    // strings, so the range includes both whole days.
                    param.beginTime = String.valueOf(DateUtils.date2long(dateSearchBean.startTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
                    param.endTime = String.valueOf(DateUtils.date2long(dateSearchBean.endTime + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
                    refreshList(true);
                }
            });
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action runs a query; returning false for any
                    // other action lets the default editor handling run.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        param.keyWord = etSearch.getText().toString();
                        refreshList(true);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        // Rows start as null and are filled later by setList. The selected batch is read once
        // here, so the "current" marker shows the selection as it was when the screen was built.
        TIBatchListAdapter adapter = new TIBatchListAdapter(this, null, ThirdInspectionMgr.getInstance().getSelectBatchInfo());
        adapter.setOnChangeClick(new TIBatchListAdapter.OnChildClick() {
            @Override
            public void changeClick(TIBatchTab batchTab) { //清单列表的切换操作
                // By the time this runs, the adapter has already written the tapped batch into
                // ThirdInspectionMgr, so subscribers of CHANGE_BATECH see the new selection.
                EventBus.getDefault().post(new EventMessage(EventBusTag.CHANGE_BATECH, true));//数据通知到清单列表
                TIBatchListActivity.this.finish();
            }
        });
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<TIBatchTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more makes the presenter advance its page counter, whereas refresh resets
                // it to one.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, TIBatchTab item) { //跳转到批次详情
                ThirdInspectionJumpUtils.jumpToTIBatchDetailActivity(TIBatchListActivity.this, item);
            }
        });

        // The add button is shown only when the user holds this item permission; otherwise it
        // takes no space.
        if (UserPermisionMgr.getInstance().getItemPermision(20090101L)) {
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // Filters are reset on every execute: empty keyword, ALL type and status, and no time
        // range, so the presenter leaves out the date clause until a date is picked.
        param = new TIBatchListParam();
        param.keyWord = "";
        param.type = TIBatchTypeEnum.ALL.getCode();
        param.status = TIBatchStatusEnum.ALL.getCode();
        refreshList(true);
    }

    /**
     * Both refresh and load-more end in loadBatchInfo once the background query finishes.
     */
    public void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }


    @Override
    public void loadBatchInfo(boolean isRefresh, List<TIBatchTab> batchTabs) {
        // isRefresh is passed through so the list can tell a first page from a further one.
        rlvContent.setList(isRefresh, batchTabs);
    }

    @OnClick(R.id.tvAdd)
    public void onViewClicked() {
        // Opens the add-batch screen with no existing batch to start from.
        ThirdInspectionJumpUtils.jumpToTIAddBatchActivity(this,null,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_batch_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Download success and Dismiss both hide the loader and reload page one. REFRESH_BATCH
        // only shows the loader and waits for one of the other two messages to end it. Handlers
        // run on the main thread, so they may touch views.
        if (message.code == EventBusTag.ThirdInspection.DOWNLOAD_SUCCESS) {
            dismissLoading();
            refreshList(true);
        } else if (message.code == EventBusTag.ThirdInspection.REFRESH_BATCH) {
            showLoading();
        } else if (message.code == EventBusTag.ThirdInspection.Dismiss) {
            dismissLoading();
            refreshList(true);
        }
    }
}
