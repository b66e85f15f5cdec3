/*
 * Runs the form for applying to start work on a contract or on one of its nodes, in three entry
 * modes chosen by intent flags: blank, resubmitting an earlier application, or arriving with a
 * node already fixed. getData reads the flags into fields and seeds the shared
 * WorkStartApplyParam; initView and execute both read those flags, so getData must run before
 * them. Picker screens report back through EventBus messages handled in onReceiveEvent, which
 * write into param, and the apply button validates param before handing it to the presenter, whose
 * answer arrives in submitResult.
 */
package com.solvitec.hs.hgc.app.workstart.apply;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.common.ContractNodeInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectContractInfo;
import com.solvitec.hs.hgc.app.workstart.detail.WorkStartApplyInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同或节点开工申请页面
 */
public class WorkStartApplyActivity extends BaseDetailActivity<WorkStartApplyPresenter>
        implements IWorkStartApplyView {

    @BindView(R.id.tv_contract)
    TextView contractTV;                    // 合同

    @BindView(R.id.llActualTime)
    LinearLayout llActualTime;              // 合同实际开工时间

    @BindView(R.id.tvActualTime)
    TextView tvActualTime;                  // 合同实际开工时间

    @BindView(R.id.tv_point)
    TextView nodeTV;                      // 节点

    @BindView(R.id.ll_plan_start_time)
    LinearLayout planStartTimeLL;           // 计划开工时间
    @BindView(R.id.tv_plan_start_time)
    TextView planStartTimeTV;                 // 计划开工时间

    @BindView(R.id.tv_start_time)
    TextView startTimeTV;                   // 实际开工时间

    @BindView(R.id.et_remark)
    CountEditView remarkET;                // 备注

    @BindView(R.id.tv_audit_people)
    TextView auditPeopleTV;                 // 审核人员

    @BindView(R.id.tv_user_copy)
    TextView userCopyTV;                    // 抄送人员

    @BindView(R.id.picGridView)
    PicGridView picGridView;                // 拍照上传

    @BindView(R.id.ll_point)
    LinearLayout pointLL;                           // 节点布局

    /**
     * Contract mode hides the node row, changes the title and skips the node checks on submit.
     */
    private boolean isContract;                     // true是合同开工，false节点开工
    private boolean isReApply;                      // true为重新开工申请
    private WorkStartApplyInfo applyInfo;           // 重新申请的详情数据
    /**
     * Submission reads only param, except for the node-date check, which reads the contract start
     * back from tvActualTime; every picker callback must update both the label and param.
     */
    private WorkStartApplyParam param = new WorkStartApplyParam();          // 提交需要的参数

    private boolean isNodeCome;                  // 是否带节点信息进入
    private ContractNodeInfo nodeInfo;           // 带节点信息进入的时候需要这个参数

    /**
     * Built once in initView and reused for every tap on the start-time field.
     */
    private TimePickerView timePickerView;


    @Override
    protected WorkStartApplyPresenter createPresenter() {
        return new WorkStartApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_start_apply;
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing flag reads as false, so an intent with no extras opens a blank node
        // application.
        isContract = intent.getBooleanExtra("is_contract", false);
        isReApply = intent.getBooleanExtra("is_reApply", false);
        isNodeCome = intent.getBooleanExtra("is_node_come", false);
        if (isReApply) {                    // 重新申请开工
            // The earlier application is copied into param, so submitting without edits resends
            // the same values under the same application id.
            param.ctNodeStartApplyId = intent.getStringExtra("start_id");
            applyInfo = (WorkStartApplyInfo) intent.getSerializableExtra("detail_info");
            if (applyInfo != null) {
                param.ctNodeId = applyInfo.ctNodeId;
                param.ctContractId = applyInfo.ctContractId;
                param.actualBeginTime = DateUtils.getTime(applyInfo.actualBeginTime);
                param.applyExplain = applyInfo.applyDes;
                param.attachList = applyInfo.attachList;
                // Only the ids of auditors and copy recipients go into param; execute shows their
                // names from the same lists.
                param.checkUserList = CheckUserBean.getId(applyInfo.checkList);
                param.reportUserList = ReportUserBean.getId(applyInfo.reportList);
            }
        }
        if (isNodeCome) {       // 带节点信息进入
            nodeInfo = (ContractNodeInfo) intent.getSerializableExtra("node_info");
            // Arriving from a node replaces any start_id with that node's application id.
            param.ctNodeStartApplyId = nodeInfo.ctNodeStartApplyId;
        }

        return true;
    }

    @Override
    protected void initView() {
        setTitleString(isContract ? "合同开工申请" : "节点开工申请");

        // 节点开工时才显示节点选择
        pointLL.setVisibility(isContract ? View.GONE : View.VISIBLE);

        // The picker shows year, month and day only, and its range ends now, so a future date
        // can't be chosen; a pick writes yyyy-MM-dd to both the label and param.actualBeginTime,
        // the format the submit check parses.
        timePickerView = new TimePickerBuilder(WorkStartApplyActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd");
                startTimeTV.setText(StringUtils.nullToEmpty(time));
                param.actualBeginTime = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(null, Calendar.getInstance())
                .build();
    }

    @Override
    protected void execute() {
        // The contract label stays tappable in this mode, but onViewClick ignores the tap because
        // isReApply is true.
        if (isReApply) {                    // 重新申请开工
            if (applyInfo != null) {
                contractTV.setText(StringUtils.nullToBar(applyInfo.contractName));
                nodeTV.setText(StringUtils.nullToBar(applyInfo.contractNodeName));
                startTimeTV.setText(DateUtils.getTime(applyInfo.actualBeginTime));
                remarkET.setContentText(applyInfo.applyDes);
                picGridView.setList(applyInfo.attachList);
                auditPeopleTV.setText(CheckUserBean.getName(applyInfo.checkList));
                userCopyTV.setText(ReportUserBean.getName(applyInfo.reportList));

                llActualTime.setVisibility(View.VISIBLE);
                tvActualTime.setText(StringUtils.nullToBar(DateUtils.getTime(applyInfo.contractActualBegin)));
            }
        }
        if (isNodeCome) {           // 带节点信息进入
            if (nodeInfo != null) {
                // The ids are set here so they are present before any tap; disabling both labels
                // keeps the contract and node pickers from opening.
                param.ctNodeId = nodeInfo.ctNodeId;
                param.ctContractId = nodeInfo.ctContractId;

                contractTV.setText(StringUtils.nullToBar(nodeInfo.contractName));
                nodeTV.setText(StringUtils.nullToBar(nodeInfo.contractNodeName));

                llActualTime.setVisibility(View.VISIBLE);
                tvActualTime.setText(StringUtils.nullToBar(DateUtils.getTime(nodeInfo.contractActualBegin)));

                planStartTimeLL.setVisibility(View.VISIBLE);
                planStartTimeTV.setText(DateUtils.getTime(nodeInfo.contractNodePlanBegin));

                contractTV.setEnabled(false);
                nodeTV.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.tv_apply, R.id.tv_audit_people, R.id.tv_contract, R.id.tv_point, R.id.tv_start_time, R.id.tv_user_copy})
    public void onViewClick(View view) {
        // ctContractId is an int, so 0 is how every branch below recognises that no contract has
        // been chosen yet.
        switch (view.getId()) {
            case R.id.tv_contract:              // 合同
                if (!isReApply) {               // 不是重新申请，可以选择
                    WorkStartJumpUtils.jumpToSelectContractActivity(this, true, isContract);
                }
                break;

            case R.id.tv_point:              // 节点
                if (param.ctContractId == 0) {
                    ToastUtils.showShort("请选择合同");
                    break;
                }
                // The picker gets the current node id (0 when ctNodeId is null), the shown name
                // and the plan start parsed from its label, so it can mark the current choice.
                SelectContractInfo info = new SelectContractInfo(param.ctNodeId == null ? 0 : param.ctNodeId.intValue()
                        , nodeTV.getText().toString()
                        , DateUtils.stringTimeToLong(planStartTimeTV.getText().toString(), "yyyy-MM-dd")
                        , "");
                WorkStartJumpUtils.jumpToSelectContractActivity(this, false,
                        isContract, param.ctContractId, info);
                break;

            case R.id.tv_start_time:              // 实际开工时间
                timePickerView.show();
                break;

            case R.id.tv_audit_people:              // 审核人员
                if (param.ctContractId == 0) {
                    ToastUtils.showShort("请选择合同");
                    break;
                }
                // The module code passed here comes back in the SELECT_USER event, which is how
                // onReceiveEvent tells auditors from copy recipients.
                MainJumpUtils.jumpToSelectUserActivity(this, false
                        , SelectUserEnum.WORK_START_AUDIT, param.ctContractId);
                break;

            case R.id.tv_user_copy:              // 抄送人员
                if (param.ctContractId == 0) {
                    ToastUtils.showShort("请选择合同");
                    break;
                }
                MainJumpUtils.jumpToSelectUserActivity(this, false
                        , SelectUserEnum.WORK_START_COPY, param.ctContractId);
                break;


            case R.id.tv_apply:              // 申请
                // Remark and photos are copied into param before validation, so they are already
                // saved even if a check below stops the submit.
                param.applyExplain = remarkET.getText();
                param.attachList = picGridView.getPicList();
                // Checks run in this order and the first failure shows a toast and stops:
                // contract, node (node mode only), start date, node date not earlier than the
                // contract date, at least one auditor; copy recipients are optional.
                if (param.ctContractId == 0) {
                    ToastUtils.showShort("请选择合同");
                    break;
                }
                if (!isContract && (param.ctNodeId == null || param.ctNodeId == 0)) {
                    ToastUtils.showShort("请选择节点");
                    break;
                }
                if (StringUtils.isEmpty(param.actualBeginTime)) {
                    ToastUtils.showShort("请选择实际开工时间");
                    break;
                } else {
                    // 节点开工日期不能早于合同开工日期
                    if (!isContract && !tvActualTime.getText().toString().equals("-")) {
                        if (DateUtils.date2long(param.actualBeginTime, "yyyy-MM-dd")
                                < DateUtils.date2long(tvActualTime.getText().toString(), "yyyy-MM-dd")
                        ) {
                            ToastUtils.showShort("节点的开工时间不允许选择合同开工时间更早的时间");
                            break;
                        }
                    }
                }
                if (ListUtils.isEmpty(param.checkUserList)) {
                    ToastUtils.showShort("请选择审核人");
                    break;
                }
                // The loading indicator stays until submitResult dismisses it.
                showLoading();
                getPresenter().submitWorkStart(this, isContract, param);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // 选择合同回调回来
        if (message.code == EventBusTag.SELECT_CONTRACT) {
            SelectContractInfo info = (SelectContractInfo) message.data;
            if (info != null) {
                contractTV.setText(StringUtils.nullToBar(info.name));
                param.ctContractId = info.id;
                // Contract mode shows the contract's plan start; node mode shows the contract's
                // actual start, which the node-date check on submit compares against.
                if (isContract) {
                    planStartTimeLL.setVisibility(View.VISIBLE);
                    planStartTimeTV.setText(DateUtils.getTime(info.planStartTime));
                } else {
                    llActualTime.setVisibility(View.VISIBLE);
                    tvActualTime.setText(StringUtils.nullToBar(DateUtils.getTime(info.contractActualBegin)));
                }
            }

        }
        // 选择节点回调回来
        else if (message.code == EventBusTag.SELECT_CONTRACT_POINT) {
            // Null data means the node choice was cleared, so the node id and the chosen start
            // date are both reset and must be picked again.
            if (message.data != null) { // 拿到节点信息
                SelectContractInfo info = (SelectContractInfo) message.data;
                if (info != null) {
                    nodeTV.setText(StringUtils.nullToBar(info.name));
                    param.ctNodeId = info.id;
                }
                if (!isContract) {
                    planStartTimeLL.setVisibility(View.VISIBLE);
                    planStartTimeTV.setText(DateUtils.getTime(info.planStartTime));
                }
            } else {    // 没拿到节点信息，清空已选节点
                nodeTV.setText("");
                startTimeTV.setText("");

                param.ctNodeId = null;
                param.actualBeginTime = null;

                if (!isContract) {
                    planStartTimeLL.setVisibility(View.VISIBLE);
                }
            }
        }
        // 选择人员回调回来
        else if (message.code == EventBusTag.SELECT_USER) {
            SelectUserInfo info = (SelectUserInfo) message.data;
            if (info != null) {
                List<EGUserTab> list = info.userList;
                // Codes other than the two passed when opening the user picker are ignored.
                if (info.moudleCode == SelectUserEnum.WORK_START_AUDIT.getCode()) {           // 审核人员
                    param.checkUserList = SelectUserInfo.getId(list);
                    auditPeopleTV.setText(SelectUserInfo.getName(list));
                } else if (info.moudleCode == SelectUserEnum.WORK_START_COPY.getCode()) {     // 抄送人员
                    param.reportUserList = SelectUserInfo.getId(list);
                    userCopyTV.setText(SelectUserInfo.getName(list));
                }
            }
        }
    }

    @Override
    public void submitResult(boolean isSuc, String errMsg) {
        dismissLoading();
        // On success a SUBMIT_WORK_START event carrying true goes to every subscriber and the
        // screen closes; errMsg is shown as a toast in both outcomes.
        if (isSuc) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SUBMIT_WORK_START, Boolean.valueOf(true)));
            finish();
        }
        ToastUtils.showShort(errMsg);
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into EventBus delivery, which onReceiveEvent depends on.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for PicMgr's finish and doodle request codes with RESULT_OK reach the photo
        // grid; everything else is handled by super alone.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
