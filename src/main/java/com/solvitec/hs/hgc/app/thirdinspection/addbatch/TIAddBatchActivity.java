/*
 * Lets the user create a new third-party inspection batch or edit an existing one. The batch
 * covers its name, inspection and evaluation types, responsible users, rectification day limit,
 * projects with their inspection times and inspectors, the contractor unit and its responsible
 * user, copied users and score templates. Choices made on other screens come back as EventBus
 * messages in onReceiveEvent, which updates both the on-screen text and the shared TIAddBatchParam
 * that the presenter sends on save. In edit mode initView fills everything from the TIBatchTab in
 * the intent and then locks fields by batch status and the current user's role. In create mode it
 * fills defaults and asks the presenter for templates.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch.TIConfigEntity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor.TIContractorEntity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate.TITemplateEntity;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAddBatchParam;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIEvaluateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIAddBatchActivity extends BaseActivity<TIAddBatchPresenter> implements ITIAddBatchView {

    @BindView(R.id.etBatchName)
    EditText etBatchName;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.llPcfzr)
    LinearLayout llPcfzr;
    @BindView(R.id.tvPcfzr)
    TextView tvPcfzr;
    @BindView(R.id.llXmfzr)
    LinearLayout llXmfzr;
    @BindView(R.id.tvXmfzr)
    TextView tvXmfzr;
    @BindView(R.id.llDqzyr)
    LinearLayout llDqzyr;
    @BindView(R.id.tvDqzyr)
    TextView tvDqzyr;
    @BindView(R.id.avDay)
    AmountView avDay;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.llUnit)
    LinearLayout llUnit;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.llUnitFzr)
    LinearLayout llUnitFzr;
    @BindView(R.id.tvUnitFzr)
    TextView tvUnitFzr;
    @BindView(R.id.llCsr)
    LinearLayout llCsr;
    @BindView(R.id.tvCsr)
    TextView tvCsr;
    @BindView(R.id.llScoreTable)
    LinearLayout llScoreTable;
    @BindView(R.id.tvScoreTable)
    TextView tvScoreTable;
    @BindView(R.id.llXjr)
    LinearLayout llXjr;
    @BindView(R.id.tvXjr)
    TextView tvXjr;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.llBatchInfo)
    LinearLayout llBatchInfo;
    @BindView(R.id.llInspectionInfo)
    LinearLayout llInspectionInfo;

    /**
     * Id lists handed to the matching user picker as its current selection. Each mirrors what its
     * TextView shows, while the id lists inside param are kept in step separately by setView and
     * onReceiveEvent.
     */
    private List<String> pcfzrUserList = new ArrayList<>();//批次负责人
    private List<String> xmfzrUserList = new ArrayList<>();//项目负责人
    private List<String> dqzyrUserList = new ArrayList<>();//地区终验人
    private List<String> xjdwfzrUserList = new ArrayList<>();//巡检单位负责人
    private List<String> csrUserList = new ArrayList<>();//抄送人
    /**
     * Project ids of the batch: the current user's project on create, or the batch's projects on
     * edit.
     */
    private List<String> projectList = new ArrayList<>();//项目id集合

    /**
     * Request body built up as the user edits and sent by requestData on save. Its lists are
     * cleared and refilled rather than appended to, so choosing again replaces the earlier choice.
     */
    private TIAddBatchParam param;
    /**
     * Holds only the inspection and evaluation type codes used to ask the presenter for a
     * suggested batch name.
     */
    private TIBatchNameParam batchNameParam;
    /**
     * Null until a contractor is picked, or set from the batch in edit mode. While it is null, the
     * time, inspector and contractor-user rows refuse to open.
     */
    private String selectedContractorId;//巡检单位id

    /**
     * Holds the same TemplateBean objects that are added to param.thirdInspectTemplateIdList, and
     * is passed to the template picker.
     */
    private List<TIAddBatchParam.TemplateBean> selectedTemplateList = new ArrayList<>();//已选择的评分表

    /**
     * One entry per project with its inspectTime and inspectors. showConfig treats an inspectTime
     * of 0 as not configured, and on save each entry becomes one param.busProjectList item.
     */
    private List<TIConfigEntity> configEntityList = new ArrayList<>();//配置的巡检时间和巡检人信息

    /**
     * Edit mode needs both this flag and a non-null batchTab; if either is missing, initView takes
     * the create branch.
     */
    private boolean isEdit;//是否是编辑
    private TIBatchTab batchTab;


    @Override
    protected TIAddBatchPresenter createPresenter() {
        return new TIAddBatchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_add_batch;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Missing extras give null and false, which sends initView into create mode.
        batchTab = (TIBatchTab) intent.getSerializableExtra("batch_info");
        isEdit = intent.getBooleanExtra("is_edit", false);
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Both objects are created before either branch, because setView, setParam, the dialogs
        // and the event handler all write into them.
        param = new TIAddBatchParam();
        batchNameParam = new TIBatchNameParam();
        if (isEdit && batchTab != null) {
            setTitleString("编辑批次");
            // Order matters: setView fills the views and param's lists, setParam then copies the
            // scalar fields, and setEnable finally locks views by status and role.
            setView();
            setParam();
            setEnable();
        } else {
            setTitleString("新建批次");
            //设置默认值
            batchNameParam.inspectType = TIBatchTypeEnum.JDXJ.getCode();
            param.inspectType = TIBatchTypeEnum.JDXJ.getCode();
            tvType.setText(TIBatchTypeEnum.JDXJ.getName());

            pcfzrUserList.clear();
            // The current user becomes batch charge user by default, and their id goes into
            // pcfzrUserList for the picker.
            pcfzrUserList.add(UserMgr.getInstance().getUserIdStr());
            tvPcfzr.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
            param.batchChargeUserId = UserMgr.getInstance().getUserIdStr();

            // The count is read back from avDay into companyRectifyDayLimit only at save time.
            avDay.setCount("10");//默认10天

            tvProject.setText(UserMgr.getInstance().getProjectName());

            // This entry carries only the project name and id; inspectors and time are added later
            // through the config screen.
            TIConfigEntity entity = new TIConfigEntity();
            entity.projectName = UserMgr.getInstance().getProjectName();
            entity.busProjectId = UserMgr.getInstance().getProjectIdStr();
            configEntityList.add(entity);

            projectList.add(UserMgr.getInstance().getProjectIdStr());

            // Only create mode fetches templates; the result arrives in requestTemplateResult. In
            // edit mode the templates come from the batch instead.
            getPresenter().requestTemplateData(this);
        }
    }

    /**
     * Copies the batch being edited into the views, the picker id lists and param's list fields.
     * param's scalar fields are set separately in setParam.
     */
    private void setView() {
        etBatchName.setText(batchTab.batchName);
        //巡检类别
        tvType.setText(TIBatchTypeEnum.getName(batchTab.inspectType));
        //评估类型
        tvEvaluate.setText(TIEvaluateTypeEnum.getName(batchTab.evaluateType));
        //批次负责人
        pcfzrUserList.clear();
        pcfzrUserList.add(batchTab.batchChargeUserId);
        // The label reads "name(desc)", with StringUtils.nullToBar applied to each part on its
        // own.
        tvPcfzr.setText(StringUtils.nullToBar(batchTab.batchChargeUserName) + "(" + StringUtils.nullToBar(batchTab.batchChargeUserDesc) + ")");
        //项目负责人
        xmfzrUserList.clear();
        param.areaChargeUserIdList.clear();
        // Numeric user ids are turned into strings with String.valueOf, so the picker lists and
        // param hold string ids.
        for (int i = 0; i < batchTab.getAreaChargeUser().size(); i++) {
            xmfzrUserList.add(String.valueOf(batchTab.getAreaChargeUser().get(i).userId));
            param.areaChargeUserIdList.add(String.valueOf(batchTab.getAreaChargeUser().get(i).userId));
        }
        tvXmfzr.setText(CheckUserBean.getName(batchTab.getAreaChargeUser()));
        //地区终验人
        dqzyrUserList.clear();
        param.finalReviewUserIdList.clear();
        for (int i = 0; i < batchTab.getFinalReviewUser().size(); i++) {
            dqzyrUserList.add(String.valueOf(batchTab.getFinalReviewUser().get(i).userId));
            param.finalReviewUserIdList.add(String.valueOf(batchTab.getFinalReviewUser().get(i).userId));
        }
        tvDqzyr.setText(CheckUserBean.getName(batchTab.getFinalReviewUser()));
        //项目部整改期限
        avDay.setCount(batchTab.companyRectifyDayLimit);
        //巡检项目
        projectList.clear();
        // This local variable shadows the field of the same name, which is why the loop below
        // writes to this.projectList.
        List<TIBatchTab.BusProjectListBean> projectList = batchTab.getBusProjectList();
        for (TIBatchTab.BusProjectListBean busProjectListBean : projectList) {
            this.projectList.add(busProjectListBean.busProjectId);
        }
        configEntityList.clear();
        StringBuilder projectName = new StringBuilder();
        // Names are joined with "、" between them and none after the last, so projects P1, P2 and
        // P3 read "P1、P2、P3". Each project's inspectors are also rebuilt as CommonUserTab objects,
        // the same shape the config screen sends back.
        for (int i = 0; i < projectList.size(); i++) {
            if (projectList.size() - 1 == i) {
                projectName.append(projectList.get(i).busProjectName);
            } else {
                projectName.append(projectList.get(i).busProjectName);
                projectName.append("、");
            }
            TIConfigEntity entity = new TIConfigEntity();
            entity.projectName = projectList.get(i).busProjectName;
            entity.busProjectId = String.valueOf(projectList.get(i).busProjectId);
            for (int j = 0; j < projectList.get(i).projectInspectUserList.size(); j++) {
                CommonUserTab user = new CommonUserTab();
                user.organOrUserId = String.valueOf(projectList.get(i).projectInspectUserList.get(j).userId);
                user.organOrUserName = projectList.get(i).projectInspectUserList.get(j).userName;
                user.userDesc = projectList.get(i).projectInspectUserList.get(j).userDesc;
                entity.userList.add(user);
            }
            entity.inspectTime = projectList.get(i).inspectTime;
            configEntityList.add(entity);
        }
        tvProject.setText(projectName.toString());
        //巡检单位
        selectedContractorId = batchTab.inspectContractorId;
        tvUnit.setText(StringUtils.nullToBar(batchTab.inspectContractorName));
        //巡检单位负责人
        xjdwfzrUserList.clear();
        xjdwfzrUserList.add(batchTab.busContractorUserId);
        tvUnitFzr.setText(StringUtils.nullToBar(batchTab.busContractorUserName));
        //抄送人
        csrUserList.clear();
        param.batchCopyUserIdList.clear();
        for (int i = 0; i < batchTab.getBatchCopyUser().size(); i++) {
            csrUserList.add(String.valueOf(batchTab.getBatchCopyUser().get(i).userId));
            param.batchCopyUserIdList.add(String.valueOf(batchTab.getBatchCopyUser().get(i).userId));
        }
        tvCsr.setText(CheckUserBean.getName(batchTab.getBatchCopyUser()));
        //评分模板
        selectedTemplateList.clear();
        param.thirdInspectTemplateIdList.clear();
        StringBuilder templateName = new StringBuilder();
        // Both template ids are copied as stored on the batch, which differs from the picker
        // paths, where thirdInspectTemplateId comes from localTemplateId.
        for (int i = 0; i < batchTab.getTemplateList().size(); i++) {
            if (((batchTab.getTemplateList().size() - 1) == i)) {
                templateName.append(batchTab.getTemplateList().get(i).templateName);
            } else {
                templateName.append(batchTab.getTemplateList().get(i).templateName);
                templateName.append("、");
            }
            TIAddBatchParam.TemplateBean bean = new TIAddBatchParam.TemplateBean();
            bean.thirdInspectTemplateId = batchTab.getTemplateList().get(i).thirdInspectTemplateId;
            bean.oldThirdInspectTemplateId = batchTab.getTemplateList().get(i).oldThirdInspectTemplateId;
            param.thirdInspectTemplateIdList.add(bean);
            selectedTemplateList.add(bean);
        }
        tvScoreTable.setText(templateName.toString());
        //巡检人
        showConfig();
    }

    /**
     * Shows configEntityList: the inspectors' names in tvXjr, and "已配置" in tvTime or, when any
     * project's inspectTime is 0, an empty text with the "请配置" hint.
     */
    private void showConfig() {
        // Entries with empty user lists add nothing, and "、" is only added before a later name, so
        // no separator leads or doubles. For example, entry A with users and time set plus entry B
        // with no users and time 0 gives A's names only and the "请配置" hint. An empty list leaves
        // isSet true, so tvTime then reads "已配置".
        StringBuilder name = new StringBuilder();
        boolean isSet = true;
        for (int i = 0; i < configEntityList.size(); i++) {
            if (ListUtils.isNotEmpty(configEntityList.get(i).userList)) {
                if (name.length() > 0) {
                    name.append("、");
                }
                name.append(SelectedUserInfo.getName(configEntityList.get(i).userList));
            }
            if (configEntityList.get(i).inspectTime == 0) {
                isSet = false;
            }
        }
        tvXjr.setText(name.toString());
        if (isSet) {
            tvTime.setText("已配置");
        } else {
            tvTime.setText("");
            tvTime.setHint("请配置");
        }
    }

    /**
     * Copies the batch's scalar fields into param. The contractor id comes from
     * inspectContractorId, and the evaluate type is also put into batchNameParam so a later type
     * pick can request a new name.
     */
    private void setParam() {
        param.thirdInspectBatchId = batchTab.thirdInspectBatchId;
        param.inspectType = batchTab.inspectType;
        param.batchChargeUserId = batchTab.batchChargeUserId;
        param.companyRectifyDayLimit = batchTab.companyRectifyDayLimit;
        param.busContractorId = batchTab.inspectContractorId;
        param.busContractorUserId = batchTab.busContractorUserId;
        param.evaluateType = batchTab.evaluateType;
        //批次
        batchNameParam.evaluateType = batchTab.evaluateType;
    }

    /**
     * A completed batch locks every input. Otherwise the batch charge user loses only the unit
     * row. The contractor's responsible user keeps only score table, inspectors and time. Any
     * other user keeps everything. The charge-user check comes first, so a user who holds both
     * roles gets the charge-user rule.
     */
    private void setEnable() {
        if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.YWC.getCode())) {
            //已完成，不可编辑
            etBatchName.setEnabled(false);
            llType.setEnabled(false);
            llEvaluate.setEnabled(false);
            llPcfzr.setEnabled(false);
            llXmfzr.setEnabled(false);
            llDqzyr.setEnabled(false);
            // AmountView is locked with setClickEnable rather than setEnabled.
            avDay.setClickEnable(false);
            llUnit.setEnabled(false);
            llUnitFzr.setEnabled(false);
            llCsr.setEnabled(false);
            llScoreTable.setEnabled(false);
            llXjr.setEnabled(false);
            llTime.setEnabled(false);
        } else {
            if (StringUtils.equalsStr(batchTab.batchChargeUserId, UserMgr.getInstance().getUserIdStr())) {
                //批次负责人,不可修改巡检单位
                llUnit.setEnabled(false);
            } else if (StringUtils.equalsStr(batchTab.busContractorUserId, UserMgr.getInstance().getUserIdStr())) {
                //巡检单位负责人，仅可修改评分表、巡检人、巡检时间
                etBatchName.setEnabled(false);
                llType.setEnabled(false);
                llEvaluate.setEnabled(false);
                llPcfzr.setEnabled(false);
                llXmfzr.setEnabled(false);
                llDqzyr.setEnabled(false);
                avDay.setClickEnable(false);
                llUnit.setEnabled(false);
                llUnitFzr.setEnabled(false);
                llCsr.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.llType, R.id.llEvaluate, R.id.llPcfzr, R.id.llXmfzr, R.id.llDqzyr, R.id.llTime,
            R.id.llUnit, R.id.llUnitFzr, R.id.llXjr, R.id.llScoreTable, R.id.llCsr, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llType:
                //巡检类别
                showBottomDialog();
                break;
            case R.id.llEvaluate:
                //评价类别
                showEvaluateDialog();
                break;
            case R.id.llPcfzr:
                //批次负责人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.TI_PCFZR,
                        new ArrayList<>(), pcfzrUserList);
                break;
            case R.id.llXmfzr:
                //项目负责人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.TI_XMFZR,
                        new ArrayList<>(), xmfzrUserList);
                break;
            case R.id.llDqzyr:
                //地区终验人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.TI_DQZYR,
                        new ArrayList<>(), dqzyrUserList);
                break;
            case R.id.llScoreTable:
                //评分表
                ThirdInspectionJumpUtils.jumpToTISelectTemplateActivity(this, selectedTemplateList);
                break;
            case R.id.llTime:
                //巡检项目及巡检时间
                if (ListUtils.isEmpty(configEntityList)) {
                    ToastUtils.showShort("请先选择巡检项目");
                    return;
                }
                if (selectedContractorId == null) {
                    ToastUtils.showShort("请先选择巡检单位");
                    return;
                }
                ThirdInspectionJumpUtils.jumpToTIConfigBatchActivity(this, configEntityList, false, selectedContractorId);
                break;
            case R.id.llUnit:
                //巡检单位
                ThirdInspectionJumpUtils.jumpToTIContractorActivity(this, selectedContractorId);
                break;
            case R.id.llUnitFzr:
                //巡检单位负责人
                if (selectedContractorId == null) {
                    ToastUtils.showShort("请先选择巡检单位");
                    return;
                }
                // The contractor-user picker is scoped by selectedContractorId, which is why the
                // null check above must pass first.
                SelectUserJumpUtils.jumpToCUnitUserActivity(this, true, SelectUserEnum.TI_XJDWFZR,
                        new ArrayList<>(), selectedContractorId, "200901", xjdwfzrUserList, true);
                break;
            case R.id.llCsr:
                //抄送人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.TI_CSR,
                        new ArrayList<>(), csrUserList);
                break;
            case R.id.llXjr:
                //配置巡检人
                if (ListUtils.isEmpty(configEntityList)) {
                    ToastUtils.showShort("请先选择巡检项目");
                    return;
                }
                if (selectedContractorId == null) {
                    ToastUtils.showShort("请先选择巡检单位");
                    return;
                }
                ThirdInspectionJumpUtils.jumpToTIConfigBatchActivity(this, configEntityList, true, selectedContractorId);
                break;
            case R.id.tv_save:
                //保存
                param.busProjectList.clear();
                for (int i = 0; i < configEntityList.size(); i++) {
                    TIAddBatchParam.ProjectListBean bean = new TIAddBatchParam.ProjectListBean();
                    bean.busProjectId = configEntityList.get(i).busProjectId;
                    bean.inspectTime = configEntityList.get(i).inspectTime;
                    bean.projectInspectUserList = SelectedUserInfo.getId(configEntityList.get(i).userList);
                    param.busProjectList.add(bean);

                }
                // The checks run in order and stop at the first failure with a toast, so nothing
                // is sent until all pass. Copy users and templates are not among the checks.
                param.batchName = etBatchName.getText().toString();

                if (StringUtils.isEmpty(etBatchName.getText().toString())) {
                    ToastUtils.showShort("请填写批次名称");
                    return;
                }
                if (StringUtils.isEmpty(param.inspectType)) {
                    ToastUtils.showShort("请选择巡检类别");
                    return;
                }
                if (StringUtils.isEmpty(param.evaluateType)) {
                    ToastUtils.showShort("请选择评估类别");
                    return;
                }
                if (StringUtils.isEmpty(param.batchChargeUserId)) {
                    ToastUtils.showShort("请选择批次创建人");
                    return;
                }
                if (ListUtils.isEmpty(param.areaChargeUserIdList)) {
                    ToastUtils.showShort("请选择项目负责人");
                    return;
                }
                if (ListUtils.isEmpty(param.finalReviewUserIdList)) {
                    ToastUtils.showShort("请选择地区终验人");
                    return;
                }
                if (ListUtils.isEmpty(param.busProjectList)) {
                    ToastUtils.showShort("请选择巡检项目");
                    return;
                }
                if (StringUtils.isEmpty(param.busContractorId)) {
                    ToastUtils.showShort("请选择巡检单位");
                    return;
                }
                if (StringUtils.isEmpty(param.busContractorUserId)) {
                    ToastUtils.showShort("请选择巡检单位负责人");
                    return;
                }

                // Read at save time, this overrides the default or the value copied from the batch
                // in setParam.
                param.companyRectifyDayLimit = String.valueOf(avDay.getCount());

                // On success the presenter's answer arrives in addBatchResult.
                getPresenter().requestData(this, param);
                break;
            default:
                break;
        }
    }

    @Override
    protected void execute() {

    }

    /**
     * Runs on the main thread, so the views can be changed directly. It dispatches on message.code
     * and casts message.data to the type that code carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.SELECT_USER) {
            //选择人员返回
            SelectedUserInfo userInfo = (SelectedUserInfo) message.data;
            // A null payload is ignored. Each role branch also needs a non-empty user list, so a
            // picker that returns nobody leaves the earlier choice in place.
            if (userInfo == null) return;
            List<CommonUserTab> userList = userInfo.userList;
            if (userInfo.moudleCode == SelectUserEnum.TI_PCFZR.getCode()
                    && ListUtils.isNotEmpty(userList)) {
                //批次负责人
                CommonUserTab user = userList.get(0);
                pcfzrUserList.clear();
                pcfzrUserList.add(user.organOrUserId);
                tvPcfzr.setText(StringUtils.nullToBar(user.organOrUserName));
                param.batchChargeUserId = user.organOrUserId;
            } else if (userInfo.moudleCode == SelectUserEnum.TI_XMFZR.getCode()
                    && ListUtils.isNotEmpty(userList)) {
                //项目负责人
                xmfzrUserList.clear();
                // The picker list and param's list are both filled from SelectedUserInfo.getId.
                // param's field is replaced by the returned list rather than filled in place.
                xmfzrUserList.addAll(SelectedUserInfo.getId(userList));
                param.areaChargeUserIdList.clear();
                tvXmfzr.setText(SelectedUserInfo.getName(userList));
                param.areaChargeUserIdList = SelectedUserInfo.getId(userList);
            } else if (userInfo.moudleCode == SelectUserEnum.TI_DQZYR.getCode()
                    && ListUtils.isNotEmpty(userList)) {
                //地区终验人
                dqzyrUserList.clear();
                dqzyrUserList.addAll(SelectedUserInfo.getId(userList));
                param.finalReviewUserIdList.clear();
                tvDqzyr.setText(SelectedUserInfo.getName(userList));
                param.finalReviewUserIdList = SelectedUserInfo.getId(userList);
            } else if (userInfo.moudleCode == SelectUserEnum.TI_XJDWFZR.getCode()
                    && ListUtils.isNotEmpty(userList)) {
                //巡检单位负责人
                CommonUserTab user = userList.get(0);
                xjdwfzrUserList.clear();
                xjdwfzrUserList.add(user.organOrUserId);
                tvUnitFzr.setText(StringUtils.nullToBar(user.organOrUserName));
                param.busContractorUserId = user.organOrUserId;
            } else if (userInfo.moudleCode == SelectUserEnum.TI_CSR.getCode()
                    && ListUtils.isNotEmpty(userList)) {
                //抄送人
                csrUserList.clear();
                csrUserList.addAll(SelectedUserInfo.getId(userList));
                param.batchCopyUserIdList.clear();
                tvCsr.setText(SelectedUserInfo.getName(userList));
                param.batchCopyUserIdList = SelectedUserInfo.getId(userList);
            }
        } else if (message.code == EventBusTag.ThirdInspection.TI_SELECT_CONTRACTOR) {
            //选择的巡检单位
            TIContractorEntity tiContractorEntity = (TIContractorEntity) message.data;
            if (tiContractorEntity != null) {
                // The contractor id is kept both for later pickers and in param. The contractor's
                // responsible user is cleared when the unit changes.
                if (!StringUtils.equalsStr(selectedContractorId, tiContractorEntity.busContractorId)) {
                    xjdwfzrUserList.clear();
                    tvUnitFzr.setText("");
                    param.busContractorUserId = null;
                }
                selectedContractorId = tiContractorEntity.busContractorId;
                tvUnit.setText(StringUtils.nullToBar(tiContractorEntity.busContractorName));
                param.busContractorId = tiContractorEntity.busContractorId;
            }
        } else if (message.code == EventBusTag.ThirdInspection.TI_SELECT_TEMPLATE) {
            //选择的模板
            List<TITemplateEntity> templateList = (List<TITemplateEntity>) message.data;
            if (ListUtils.isNotEmpty(templateList)) {
                selectedTemplateList.clear();
                param.thirdInspectTemplateIdList.clear();
                StringBuilder templateName = new StringBuilder();
                for (int i = 0; i < templateList.size(); i++) {
                    if ((templateList.size() - 1) == i) {
                        templateName.append(templateList.get(i).templateName);
                    } else {
                        templateName.append(templateList.get(i).templateName);
                        templateName.append("、");
                    }
                    TIAddBatchParam.TemplateBean bean = new TIAddBatchParam.TemplateBean();
                    bean.oldThirdInspectTemplateId = templateList.get(i).thirdInspectTemplateId;//老的id
                    bean.thirdInspectTemplateId = templateList.get(i).localTemplateId;//新的id
                    param.thirdInspectTemplateIdList.add(bean);
                    selectedTemplateList.add(bean);
                }
                tvScoreTable.setText(templateName.toString());
            }
        } else if (message.code == EventBusTag.ThirdInspection.TI_CONFIG_BATCH) {
            //选择的项目，时间，巡检人
            List<TIConfigEntity> list = (List<TIConfigEntity>) message.data;
            if (ListUtils.isNotEmpty(list)) {
                // The contents are replaced in place, so the same list object is handed to the
                // config screen next time, and the summary is then redrawn.
                configEntityList.clear();
                configEntityList.addAll(list);

                showConfig();
            }
        }
    }

    private void showBottomDialog() {
        final List<TieBean> deptList = new ArrayList<>();

        // The loop starts at index 1, so the first declared TIBatchTypeEnum constant is not
        // offered. Each code is parsed with Integer.valueOf and written back with String.valueOf,
        // so a code "3" becomes id 3 and is stored as "3"; a non-numeric code would throw
        // NumberFormatException.
        TIBatchTypeEnum[] values = TIBatchTypeEnum.values();
        for (int i = 1; i < values.length; i++) {
            deptList.add(new TieBean(values[i].getName(), Integer.valueOf(values[i].getCode())));
        }
        DialogUIUtils.showSheet(this, deptList, "取消", 0x50, true,
                true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvType.setText(deptList.get(position).getTitle());
                        param.inspectType = String.valueOf(deptList.get(position).getId());
                        // The name request, and the copy of the type into batchNameParam, happen
                        // only once an evaluate type has been set.
                        if (StringUtils.isNotEmpty(batchNameParam.evaluateType)) {
                            batchNameParam.inspectType = String.valueOf(deptList.get(position).getId());
                            getPresenter().getBatchName(TIAddBatchActivity.this, batchNameParam);
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
    }

    private void showEvaluateDialog() {
        final List<TieBean> list = new ArrayList<>();

        TIEvaluateTypeEnum[] values = TIEvaluateTypeEnum.values();
        // Unlike the type sheet, every TIEvaluateTypeEnum constant is offered, with codes
        // converted in the same Integer round trip.
        for (TIEvaluateTypeEnum tiEvaluateTypeEnum : values) {
            list.add(new TieBean(tiEvaluateTypeEnum.getName(), Integer.valueOf(tiEvaluateTypeEnum.getCode())));

        }
        DialogUIUtils.showSheet(this, list, "取消", 0x50, true,
                true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvEvaluate.setText(list.get(position).getTitle());
                        param.evaluateType = String.valueOf(list.get(position).getId());
                        batchNameParam.evaluateType = String.valueOf(list.get(position).getId());
                        // Every pick requests a name, and its result overwrites whatever is in
                        // etBatchName through getBatchNameResult.
                        getPresenter().getBatchName(TIAddBatchActivity.this, batchNameParam);
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
    }

    @Override
    public void getBatchNameResult(TIBatchNameEntity tiBatchNameEntity) {
        if (tiBatchNameEntity != null) {
            etBatchName.setText(tiBatchNameEntity.batchName);
        }
    }

    @Override
    public void addBatchResult() {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH_BATCH, true));
        this.finish();
    }

    @Override
    public void requestTemplateResult(List<TITemplateEntity> templateList) {
        if (ListUtils.isNotEmpty(templateList)) {
            selectedTemplateList.clear();
            param.thirdInspectTemplateIdList.clear();
            StringBuilder templateName = new StringBuilder();
            for (int i = 0; i < templateList.size(); i++) {
                if ((templateList.size() - 1) == i) {
                    templateName.append(templateList.get(i).templateName);
                } else {
                    templateName.append(templateList.get(i).templateName);
                    templateName.append("、");
                }
                TIAddBatchParam.TemplateBean bean = new TIAddBatchParam.TemplateBean();
                bean.oldThirdInspectTemplateId = templateList.get(i).thirdInspectTemplateId;//老的id
                bean.thirdInspectTemplateId = templateList.get(i).localTemplateId;//新的id
                param.thirdInspectTemplateIdList.add(bean);
                selectedTemplateList.add(bean);
            }
            tvScoreTable.setText(templateName.toString());
        }
    }
}
