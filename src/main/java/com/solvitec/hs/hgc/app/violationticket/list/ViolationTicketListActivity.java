/*
 * Shows the project's reward/punish tickets in a refreshable list, filtered by keyword, status,
 * department, type and date range. Two parameter objects are kept side by side. param drives the
 * ticket page request, and conditionParam drives the request for filter options with counts. Every
 * filter change writes to them and then calls refreshList, which asks the presenter for both.
 * Results come back through the view callbacks, which fill the three spinners and the list. An
 * EventBus message after an audit or a new ticket reloads from page one.
 */
package com.solvitec.hs.hgc.app.violationticket.list;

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
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.entity.VTListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketListEntity;
import com.solvitec.hs.hgc.app.violationticket.param.VTListConditionParam;
import com.solvitec.hs.hgc.app.violationticket.param.ViolationTicketListParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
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
 * @className: ViolationTicketListActivity
 * @description: 奖罚管理列表
 */
public class ViolationTicketListActivity extends BaseActivity<ViolationTicketListPresenter> implements
        IViolationTicketListView {

    @BindView(R.id.search)
    EditText                                                              etSearch;
    @BindView(R.id.clsStatus)
    CustomListSpinner                                                     clsStatus;
    @BindView(R.id.clsDept)
    CustomListSpinner                                                     clsDept;
    @BindView(R.id.clsType)
    CustomListSpinner                                                     clsType;
    @BindView(R.id.clsTime)
    DateSpinner                                                           clsTime;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout                                                          llYinying;
    @BindView(R.id.tv_operate)
    TextView                                                              operateTV;

    /**
     * Both are created in initView before any listener can fire, so the listeners and execute
     * write to them without null checks.
     */
    private ViolationTicketListParam param;
    private VTListConditionParam     conditionParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_ticket;
    }

    @Override
    protected ViolationTicketListPresenter createPresenter() {
        return new ViolationTicketListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("奖罚管理");
        // The add button is shown only when the user holds permission item 20080202L. A user
        // without it has no way to reach onViewClicked.
        boolean isAdd = UserPermisionMgr.getInstance().getItemPermision(20080202L);
        operateTV.setVisibility(isAdd ? View.VISIBLE : View.GONE);

        param = new ViolationTicketListParam();
        conditionParam = new VTListConditionParam();

        // 设置适配器
        rlvContent.setOnRefreshListenner(new ViolationTicketListAdapter(this, null),
                new RefreshListView.OnRefreshListViewListenner<ViolationTicketListEntity.ListBean>() {

                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh requests page one. Load-more passes false, so the result
                        // reaches setList as a later page.
                        refreshList(true);
                    }

                    @Override
                    public void onLoadMore() {
                        refreshList(false);
                    }

                    @Override
                    public void onItemClick(int position, ViolationTicketListEntity.ListBean itemBean) {
                        // Tapping a row opens the detail screen keyed by that row's qaDeducteId.
                        ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(ViolationTicketListActivity.this,
                                itemBean.qaDeducteId);
                    }
                });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is applied only on the keyboard's search action, not while typing.
                // Returning true consumes that action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyword = etSearch.getText().toString();
                    // The same keyword goes into both params so the option counts match the listed
                    // rows.
                    conditionParam.keyword = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        clsStatus.setTextSize(getResources().getDimension(R.dimen.px14));
        clsDept.setTextSize(getResources().getDimension(R.dimen.px14));
        clsType.setTextSize(getResources().getDimension(R.dimen.px14));
        clsTime.getTvContent().setTextSize(getResources().getDimension(R.dimen.px14));
        // Each list spinner is given llYinying together with its selection listener.
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View headView, View view, int position, SpinnerInfo type) {
                // type.id is the code that requestListConditionResult put into the SpinnerInfo.
                // Writing it to both params keeps the list and the counts on the same status.
                param.deducteStatusCode = type.id;
                conditionParam.deducteStatusCode = type.id;
                refreshList(true);
            }
        });
        clsDept.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View headView, View view, int position, SpinnerInfo type) {
                param.departmentTypeCode = type.id;
                conditionParam.departmentTypeCode = type.id;
                refreshList(true);
            }
        });
        // The date range is written only to param, so the filter-option request does not carry it.
        clsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean date) {
                param.deducteBeginTime = date.startTime;
                param.deducteEndTime = date.endTime;
                refreshList(true);
            }
        });
        clsType.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View headView, View view, int position, SpinnerInfo type) {
                param.rewardPunishType = type.id;
                conditionParam.rewardPunishType = type.id;
                refreshList(true);
            }
        });
    }

    @Override
    protected void execute() {
        // The project id goes into both params before the first load.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        conditionParam.busProjectId = UserMgr.getInstance().getProjectIdStr();
        // Status and type default to "0" for the list request only. conditionParam does not
        // receive these defaults.
        param.deducteStatusCode = "0";
        param.rewardPunishType = "0";
        refreshList(true);
    }

    /**
     * Every refresh, including load-more, also requests the filter options again, so the spinner
     * counts follow the current filters.
     */
    private void refreshList(boolean isFirstPage) {
        getPresenter().getListCondition(this, conditionParam);
        getPresenter().requestData(this, isFirstPage, param);
    }

    @Override
    public void requestListConditionResult(VTListConditionEntity res) {
        // A null result or an empty sub-list leaves that spinner's existing entries as they were.
        if (res != null) {
            if (ListUtils.isNotEmpty(res.deducteStatusCodeList)) {
                List<SpinnerInfo> infoList = new ArrayList<>();
                for (int i = 0; i < res.deducteStatusCodeList.size(); i++) {
                    // Each option becomes a SpinnerInfo of code, name and count. The code comes
                    // back later as type.id in the selection listener.
                    infoList.add(new SpinnerInfo(res.deducteStatusCodeList.get(i).deducteStatusCode, res.deducteStatusCodeList.get(i)
                            .deducteStatusName, res.deducteStatusCodeList.get(i).count));
                }
                clsStatus.attachDataSource(infoList);
            }
            if (ListUtils.isNotEmpty(res.departmentTypeList)) {
                List<SpinnerInfo> infoList = new ArrayList<>();
                for (int i = 0; i < res.departmentTypeList.size(); i++) {
                    infoList.add(new SpinnerInfo(res.departmentTypeList.get(i).departmentTypeCode, res.departmentTypeList.get(i)
                            .departmentTypeName, res.departmentTypeList.get(i).count));
                }
                clsDept.attachDataSource(infoList);
            }
            if (ListUtils.isNotEmpty(res.rewardPunishTypeList)) {
                List<SpinnerInfo> infoList = new ArrayList<>();
                for (int i = 0; i < res.rewardPunishTypeList.size(); i++) {
                    infoList.add(new SpinnerInfo(res.rewardPunishTypeList.get(i).rewardPunishTypeCode, res.rewardPunishTypeList.get(i)
                            .rewardPunishTypeName, res.rewardPunishTypeList.get(i).count));
                }
                clsType.attachDataSource(infoList);
            }
        }
    }

    @Override
    public void requestDataResult(boolean isFirstPage, ViolationTicketListEntity res) {
        // A null result switches to the error view instead of changing the rows already shown.
        if (res != null) {
            rlvContent.setList(isFirstPage, res.list);
        } else {
            rlvContent.showErrorView(true);
        }
    }

    @Override
    public void isOpenRule(Boolean isOpen) {
        // When the rule is open the add screen opens. Otherwise a toast asks the user to turn on
        // the deduction feature first.
        if (isOpen) {
            ViolationTicketJumpUtils.jumpToAddTicketBaseActivity(ViolationTicketListActivity.this);
        } else {
            ToastUtils.showShort("该项目尚未开启扣罚功能，请先去开启");
        }
    }

    /**
     * Runs on the main thread so refreshList can touch views. An audit or a newly added ticket
     * both reload from page one, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMsg) {
        switch (eventMsg.code) {
            case EventBusTag.VIOLATIONTICKET.VT_AUDIT:
            case EventBusTag.VIOLATIONTICKET.VT_ADD_TICKET:
                refreshList(true);
                break;
            default:
                break;
        }
    }

    /**
     * Opts the activity into EventBus delivery, which onReceiveEvent depends on.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }


    @OnClick(R.id.tv_operate)
    public void onViewClicked() {
        // The add button does not open the add screen directly. It asks the presenter about the
        // project's rule, and isOpenRule decides what happens.
        getPresenter().getVTOpenRule(ViolationTicketListActivity.this, UserMgr.getInstance().getProjectIdStr());
    }
}
