/*
 * Shows a project's material acceptance records in a pull-to-refresh list that can be filtered by
 * batch text, acceptance status, check status, first-arrival flag and arrival date range. Every
 * filter writes into one shared GCMAListParam, and each change calls refreshList(true), so the
 * presenter restarts at page 1. Scrolling to the end calls refreshList(false) to fetch the next
 * page. Results come back through requestDataResult into the list. A REFRESH_LIST event also
 * reloads the list, and the add button is shown only when a permission check passes.
 */
package com.solvitec.hs.hgc.app.materialacceptance.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.AcceptanceStatusEnum;
import com.solvitec.hs.hgc.app.materialacceptance.CheckStatusEnum;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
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
 * 功能描述：工程 - 材料验收列表
 */
public class GCMAListActivity extends BaseActivity<GCMAListPresenter> implements IGCMAListView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.clsAccept)
    CustomListSpinner clsAccept;
    @BindView(R.id.clsCheck)
    CustomListSpinner clsCheck;
    @BindView(R.id.clsFirst)
    CustomListSpinner clsFirst;
    @BindView(R.id.clsTime)
    DateSpinner clsTime;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    /**
     * Single query object shared by every filter listener and by the presenter. Each listener
     * overwrites only its own field, so filters combine: choosing a check status keeps the
     * acceptance status picked earlier. The presenter also advances this object's page number in
     * place.
     */
    private GCMAListParam param;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_material_acceptance_list;
    }

    @Override
    protected GCMAListPresenter createPresenter() {
        return new GCMAListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("材料验收");

        // Must exist before the listeners below run, because each of them writes into it.
        param = new GCMAListParam();

        initCondition();

        // The adapter starts with a null list, and rows arrive later through setList in
        // requestDataResult. Refresh restarts at page 1, and load more asks for the following
        // page.
        rlvContent.setOnRefreshListenner(new GCMAListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<GCMAListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int i, GCMAListEntity.ListBean listBean) {
                // Opens the detail screen using the tapped row's materialAcceptanceId.
                GCMaterialAcceptanceJumpUtils.jumpToGCMADetailActivity(GCMAListActivity.this, listBean.materialAcceptanceId);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Other actions return false, so the
                // editor treats them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text replaces the batch filter only on submit, not on each
                    // keystroke.
                    param.acceptanceBatch = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        // 验收状态
        clsAccept.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                // Spinner ids are the enum codes set up in initCondition, so the chosen code is
                // sent as it is.
                param.acceptanceStatus = spinnerInfo.id;
                refreshList(true);
            }
        });
        // 检查状态
        clsCheck.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                param.checkStatus = spinnerInfo.id;
                refreshList(true);
            }
        });
        // 首批到场
        clsFirst.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                // Maps the local ids to the boxed flag: "0" becomes null (no filter), "1" becomes
                // true and "2" becomes false. An id outside these cases leaves the previous value
                // in place.
                switch (spinnerInfo.id) {
                    case "0":
                        param.firstArriveFlag = null;
                        break;
                    case "1":
                        param.firstArriveFlag = true;
                        break;
                    case "2":
                        param.firstArriveFlag = false;
                        break;
                }
                refreshList(true);
            }
        });
        // 到场时间
        clsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                // Start and end are taken from the date spinner without changes and sent as a
                // range.
                param.arriveStartTime = dateSearchBean.startTime;
                param.arriveEndTime = dateSearchBean.endTime;
                refreshList(true);
            }
        });

        // The add button appears only when the permission check for this item id passes. Otherwise
        // it is GONE and takes no space.
        tvOperate.setVisibility(UserPermisionMgr.getInstance().getItemPermision
                (20011002L) ? View.VISIBLE : View.GONE);
    }

    // 初始化条件
    private void initCondition() {
        // 验收状态
        List<SpinnerInfo> acceptData = new ArrayList<>();
        // Adds one SpinnerInfo per enum constant, in declaration order, with the code as id and
        // the name as label.
        for (int i = 0; i < AcceptanceStatusEnum.values().length; i++) {
            acceptData.add(new SpinnerInfo(AcceptanceStatusEnum.values()[i].getCode(), AcceptanceStatusEnum.values()[i].getName(), ""));
        }
        clsAccept.attachDataSource(acceptData);

        // 检查状态
        List<SpinnerInfo> checkData = new ArrayList<>();
        for (int i = 0; i < CheckStatusEnum.values().length; i++) {
            checkData.add(new SpinnerInfo(CheckStatusEnum.values()[i].getCode(), CheckStatusEnum.values()[i].getName(), ""));
        }
        clsCheck.attachDataSource(checkData);

        // 首批到场
        List<SpinnerInfo> firstData = new ArrayList<>();
        // These ids are local keys that the clsFirst listener decodes, not server values, so both
        // places must stay in sync.
        firstData.add(new SpinnerInfo("0", "全部", ""));
        firstData.add(new SpinnerInfo("1", "是", ""));
        firstData.add(new SpinnerInfo("2", "否", ""));
        clsFirst.attachDataSource(firstData);
    }

    @Override
    protected void execute() {
        // The project id is read when execute runs. This depends on initView having already
        // created param, or it throws NullPointerException.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        refreshList(true);
    }

    // 刷新列表
    private void refreshList(boolean isRefresh) {
        // true resets the page to 1 and false advances it. The activity is passed as the Context
        // for the request's progress subscriber.
        getPresenter().requestData(this, isRefresh, param);
    }

    /**
     * Reached through the debounced click listener that the binding class attaches to tvOperate.
     */
    @OnClick(R.id.tvOperate)
    public void onClick() {
        GCMaterialAcceptanceJumpUtils.jumpToGCMAAddAcceptActivity(this, false, null, null);
    }

    @Override
    public void requestDataResult(boolean isRefresh, GCMAListEntity result) {
        // A null result leaves the list unchanged. The same isRefresh flag the request used is
        // passed on, so the list can tell a first page from a further one.
        if (result != null) {
            rlvContent.setList(isRefresh, result.list);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Any other event code is ignored. A match reloads from page 1 with the current filters.
        if (event.code == EventBusTag.GCMA.REFRESH_LIST) {
            refreshList(true);
        }
    }
}
