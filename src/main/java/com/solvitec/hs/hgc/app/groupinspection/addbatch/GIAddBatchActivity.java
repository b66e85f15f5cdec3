/*
 * Drives the screen that creates a new group-inspection batch or edits an existing one, collecting
 * everything into a GIAddBatchParam that the presenter submits. initView prefills the form either
 * from the passed batch (edit) or from the logged-in user (create), and execute asks the presenter
 * for defaults only in create mode. Clicks open picker screens, whose results come back as
 * EventBus messages to onReceiveEvent. Each selection is kept in three places at once: the row's
 * text, an id list used to preselect the picker, and the matching param field. Saving rebuilds the
 * project list from configEntityList, validates, and calls requestData.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch;

import android.content.Intent;
import android.view.Gravity;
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
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch.GIConfigEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor.GIContractorEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate.GITemplateEntity;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAddBatchParam;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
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

/**
 * 功能定义：集团巡检-新增批次
 */
public class GIAddBatchActivity extends BaseActivity<GIAddBatchPresenter> implements IGIAddBatchView {
    @BindView(R.id.etBatchName)
    EditText etBatchName;

    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llPcfzr)
    LinearLayout llPcfzr;
    @BindView(R.id.tvPcfzr)
    TextView tvPcfzr;
    @BindView(R.id.llJtfzr)
    LinearLayout llJtfzr;
    @BindView(R.id.tvJtfzr)
    TextView tvJtfzr;
    @BindView(R.id.llDqzyr)
    LinearLayout llDqzyr;
    @BindView(R.id.tvDqzyr)
    TextView tvDqzyr;
    @BindView(R.id.avDay)
    AmountView avDay;
    @BindView(R.id.llProject)
    LinearLayout llProject;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.llBatchInfo)
    LinearLayout llBatchInfo;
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
    @BindView(R.id.llInspectionInfo)
    LinearLayout llInspectionInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Request body submitted on save; filled piecemeal by setView, setParam, the event handlers,
     * the presenter callbacks and the save click itself.
     */
    private GIAddBatchParam param;
    /**
     * Only inspectType is set on it; it is sent to getBatchName in execute and again whenever the
     * type is changed in the bottom sheet.
     */
    private GIBatchNameParam batchNameParam;

    /**
     * Read from the "is_edit" extra; initView treats the screen as edit mode only if batchTab is
     * also non-null.
     */
    private boolean isEdit;
    private GIBatchTab batchTab;

    /**
     * Each of these lists holds the ids currently chosen for one role and is handed to the
     * select-user screen as its preselection, so it must be updated together with the row text and
     * the param field.
     */
    private List<String> pcfzrUserList = new ArrayList<>();
    private List<String> qyfzrUserList = new ArrayList<>();
    private List<String> dqzyrUserList = new ArrayList<>();
    private List<String> xjdwfzrUserList = new ArrayList<>();
    private List<String> csrUserList = new ArrayList<>();

    /**
     * Stays null until a contractor is chosen (by the picker, by giCheckUserResult or from
     * batchTab); while null, the contractor-person, inspector and time rows refuse to open.
     */
    private String selectedContractorId;
    private List<String> projectList = new ArrayList<>();
    /**
     * Holds the same TemplateBean instances as param.groupInspectTemplateIdList; it is passed to
     * the template screen as the current selection.
     */
    private List<GIAddBatchParam.TemplateBean> selectedTemplateList = new ArrayList<>();
    /**
     * One entry per inspected project, carrying its inspectors and inspect time; it drives tvXjr
     * and tvTime and becomes param.busProjectList on save. getUserDeptResult writes to element 0,
     * so it relies on create mode having added an entry first.
     */
    private List<GIConfigEntity> configEntityList = new ArrayList<>();

    @Override
    protected GIAddBatchPresenter createPresenter() {
        return new GIAddBatchPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // May be null; getData returns true either way, and initView falls back to create mode
        // when it is null.
        batchTab = (GIBatchTab) intent.getSerializableExtra("batch_info");
        isEdit = intent.getBooleanExtra("is_edit", false);
        return true;
    }

    @Override
    protected void initView() {
        param = new GIAddBatchParam();
        batchNameParam = new GIBatchNameParam();

        // Edit mode needs both the flag and the batch object; is_edit true with no batch still
        // shows a blank new batch.
        if (isEdit && batchTab != null) {
            setTitleString("编辑批次");
            // param and batchNameParam are created just above because setView and setParam write
            // into them; setEnable runs last so it can read the batch status and owners.
            setView();
            setParam();
            setEnable();
        } else {
            setTitleString("新建批次");

            // The default type is written into both params so the name request and the later save
            // use the same type.
            batchNameParam.inspectType = GIBatchTypeEnum.JDXJ.getCode();
            param.inspectType = GIBatchTypeEnum.JDXJ.getCode();

            tvType.setText(GIBatchTypeEnum.JDXJ.getName());
            tvProject.setText(UserMgr.getInstance().getProjectName());

            pcfzrUserList.clear();
            // The current user becomes the default batch creator, both for display and as the
            // picker's preselection.
            pcfzrUserList.add(UserMgr.getInstance().getUserIdStr());
            tvPcfzr.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
            param.batchChargeUserId = UserMgr.getInstance().getUserIdStr();

            // A single project entry for the user's current project, stamped with the current
            // time, so the time row can show "已配置" at once without calling showConfig.
            GIConfigEntity configEntity = new GIConfigEntity();
            configEntity.projectName = UserMgr.getInstance().getProjectName();
            configEntity.busProjectId = UserMgr.getInstance().getProjectIdStr();
            configEntity.inspectTime = DateUtils.getCurrentTimeMillis();
            configEntityList.add(configEntity);
            tvTime.setText("已配置");

            projectList.add(UserMgr.getInstance().getProjectIdStr());

            // Default rectification limit of 10 days for a new batch.
            avDay.setCount("10");
        }
    }

    /**
     * Copies batchTab into the form: row texts, the id lists used for preselection, and param's
     * list fields.
     */
    private void setView() {
        etBatchName.setText(batchTab.batchName);

        tvType.setText(GIBatchTypeEnum.getName(batchTab.inspectType));

        pcfzrUserList.clear();
        pcfzrUserList.add(batchTab.batchChargeUserId);
        // Shown as "name(desc)"; nullToBar is applied to each part separately.
        tvPcfzr.setText(StringUtils.nullToBar(batchTab.batchChargeUserName) + "(" + StringUtils.nullToBar(batchTab.batchChargeUserDesc) + ")");

        qyfzrUserList.clear();
        param.areaChargeUserIdList.clear();
        // User ids are converted with String.valueOf and added both to the preselection list and
        // to the param list.
        for (int i = 0; i < batchTab.getAreaChargeUser().size(); i++) {
            qyfzrUserList.add(String.valueOf(batchTab.getAreaChargeUser().get(i).userId));
            param.areaChargeUserIdList.add(String.valueOf(batchTab.getAreaChargeUser().get(i).userId));
        }
        tvJtfzr.setText(CheckUserBean.getName(batchTab.getAreaChargeUser()));

        param.finalReviewUserIdList.clear();
        for (int i = 0; i < batchTab.getFinalReviewUser().size(); i++) {
            dqzyrUserList.add(String.valueOf(batchTab.getFinalReviewUser().get(i).userId));
            param.finalReviewUserIdList.add(String.valueOf(batchTab.getFinalReviewUser().get(i).userId));
        }
        tvDqzyr.setText(CheckUserBean.getName(batchTab.getFinalReviewUser()));

        // The limit arrives as a string here; setParam later parses the same string with
        // Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
        avDay.setCount(batchTab.companyRectifyDayLimit);

        projectList.clear();
        List<GIBatchTab.BusProjectListBean> projectListBeans = batchTab.getBusProjectList();
        for (GIBatchTab.BusProjectListBean bean : projectListBeans) {
            projectList.add(bean.busProjectId);
        }

        configEntityList.clear();
        StringBuilder projectStringBuilder = new StringBuilder();
        // Names are joined with "、", appending the separator after every entry but the last, e.g.
        // A, B, C gives "A、B、C". The same loop builds one GIConfigEntity per project, turning its
        // inspect users into CommonUserTab entries and copying its inspect time.
        for (int i = 0; i < projectListBeans.size(); i++) {
            if (projectListBeans.size() - 1 == i) {
                projectStringBuilder.append(projectListBeans.get(i).busProjectName);
            } else {
                projectStringBuilder.append(projectListBeans.get(i).busProjectName);
                projectStringBuilder.append("、");
            }

            GIConfigEntity configEntity = new GIConfigEntity();
            configEntity.projectName = projectListBeans.get(i).busProjectName;
            configEntity.busProjectId = String.valueOf(projectListBeans.get(i).busProjectId);
            for (int j = 0; j < projectListBeans.get(i).projectInspectUserList.size(); j++) {
                CommonUserTab userTab = new CommonUserTab();
                userTab.organOrUserId = String.valueOf(projectListBeans.get(i).projectInspectUserList.get(j).userId);
                userTab.organOrUserName = projectListBeans.get(i).projectInspectUserList.get(j).userName;
                userTab.userDesc = projectListBeans.get(i).projectInspectUserList.get(j).userDesc;
                configEntity.userList.add(userTab);
            }
            configEntity.inspectTime = projectListBeans.get(i).inspectTime;
            configEntityList.add(configEntity);
        }
        tvProject.setText(projectStringBuilder.toString());

        // Setting the contractor id here unlocks the contractor-person, inspector and time rows in
        // edit mode.
        selectedContractorId = batchTab.inspectContractorId;
        tvUnit.setText(StringUtils.nullToBar(batchTab.inspectContractorName));

        xjdwfzrUserList.clear();
        xjdwfzrUserList.add(batchTab.busContractorUserId);
        tvUnitFzr.setText(StringUtils.nullToBar(batchTab.busContractorUserName));

        csrUserList.clear();
        param.batchCopyUserIdList.clear();
        for (int i = 0; i < batchTab.getBatchCopyUser().size(); i++) {
            csrUserList.add(String.valueOf(batchTab.getBatchCopyUser().get(i).userId));
            param.batchCopyUserIdList.add(String.valueOf(batchTab.getBatchCopyUser().get(i).userId));
        }
        tvCsr.setText(CheckUserBean.getName(batchTab.getBatchCopyUser()));

        selectedTemplateList.clear();
        param.groupInspectTemplateIdList.clear();
        StringBuilder templateStringBuilder = new StringBuilder();
        for (int i = 0; i < batchTab.getTemplateList().size(); i++) {
            if (batchTab.getTemplateList().size() - 1 == i) {
                templateStringBuilder.append(batchTab.getTemplateList().get(i).templateName);
            } else {
                templateStringBuilder.append(batchTab.getTemplateList().get(i).templateName);
                templateStringBuilder.append("、");
            }

            // In edit mode both template ids are copied as they are from the batch, whereas picker
            // and default results map groupInspectTemplateId to oldGroupInspectTemplateId and
            // localTemplateId to groupInspectTemplateId.
            GIAddBatchParam.TemplateBean bean = new GIAddBatchParam.TemplateBean();
            bean.groupInspectTemplateId = batchTab.getTemplateList().get(i).groupInspectTemplateId;
            bean.oldGroupInspectTemplateId = batchTab.getTemplateList().get(i).oldGroupInspectTemplateId;
            param.groupInspectTemplateIdList.add(bean);
            selectedTemplateList.add(bean);
        }
        tvScoreTable.setText(templateStringBuilder.toString());

        // Runs after configEntityList is rebuilt so the inspector and time rows reflect the loaded
        // projects.
        showConfig();
    }

    /**
     * Shows configEntityList: the inspectors' names in tvXjr, and "已配置" in tvTime or, when any
     * project's time is unset, an empty text with the "请配置" hint.
     */
    private void showConfig() {
        StringBuilder userStringBuilder = new StringBuilder();
        boolean allConfig = true;
        for (int i = 0; i < configEntityList.size(); i++) {
            // Projects with no inspectors add nothing, and the separator is only written between
            // non-empty groups, e.g. groups "A" and "B、C" give "A、B、C".
            if (ListUtils.isNotEmpty(configEntityList.get(i).userList)) {
                if (userStringBuilder.length() > 0) {
                    userStringBuilder.append("、");
                }
                userStringBuilder.append(SelectedUserInfo.getName(configEntityList.get(i).userList));
            }

            // An inspect time of 0 counts as unset, and one such project is enough to show the
            // hint; an empty list leaves allConfig true and shows "已配置".
            if (configEntityList.get(i).inspectTime == 0) {
                allConfig = false;
            }
        }

        tvXjr.setText(userStringBuilder.toString());
        if (allConfig) {
            tvTime.setText("已配置");
        } else {
            tvTime.setText("");
            tvTime.setHint("请配置");
        }
    }

    /**
     * Copies the scalar fields of the batch into param; the list fields were already filled by
     * setView.
     */
    private void setParam() {
        param.groupInspectBatchId = batchTab.groupInspectBatchId;
        param.inspectType = batchTab.inspectType;
        param.batchChargeUserId = batchTab.batchChargeUserId;
        param.companyRectifyDayLimit = Integer.parseInt(batchTab.companyRectifyDayLimit);
        param.busContractorId = batchTab.inspectContractorId;
        param.busContractorUserId = batchTab.busContractorUserId;

        batchNameParam.inspectType = batchTab.inspectType;
    }

    /**
     * Three cases: a completed batch (YWC) locks every editable row; otherwise the batch creator
     * can change all but the contractor; otherwise the contractor's person cannot change the
     * batch-level rows but keeps the limit, score table, inspectors and times. Any other user is
     * not restricted here.
     */
    private void setEnable() {
        if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.YWC.getCode())) {
            etBatchName.setEnabled(false);
            llType.setEnabled(false);
            llPcfzr.setEnabled(false);
            llJtfzr.setEnabled(false);
            llDqzyr.setEnabled(false);
            avDay.setEnabled(false);
            llUnit.setEnabled(false);
            llUnitFzr.setEnabled(false);
            llCsr.setEnabled(false);
            llScoreTable.setEnabled(false);
            llXjr.setEnabled(false);
            llTime.setEnabled(false);
        } else {
            if (StringUtils.equalsStr(batchTab.batchChargeUserId, UserMgr.getInstance().getUserIdStr())) {
                llUnit.setEnabled(false);
            } else {
                if (StringUtils.equalsStr(batchTab.busContractorUserId, UserMgr.getInstance().getUserIdStr())) {
                    etBatchName.setEnabled(false);
                    llType.setEnabled(false);
                    llPcfzr.setEnabled(false);
                    llJtfzr.setEnabled(false);
                    llDqzyr.setEnabled(false);
                    llUnit.setEnabled(false);
                    llUnitFzr.setEnabled(false);
                    llCsr.setEnabled(false);
                }
            }
        }
    }

    /**
     * Create mode only: loads default templates, a name for the default type, the user's
     * organisation (which may prefill the contractor) and the user's department (which may add
     * them as inspector). Edit mode relies entirely on batchTab.
     */
    @Override
    protected void execute() {
        if (!isEdit) {
            getPresenter().requestTemplateData(this);
            getPresenter().getBatchName(this, batchNameParam);
            getPresenter().giCheckUser();
            getPresenter().getUserDept(this);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_add_batch;
    }

    /**
     * Each row opens a picker or dialog; results return asynchronously through onReceiveEvent
     * rather than through this method.
     */
    @OnClick({R.id.llType, R.id.llPcfzr, R.id.llJtfzr, R.id.llDqzyr, R.id.llCsr, R.id.llScoreTable, R.id.llXjr, R.id.llTime, R.id.llUnit, R.id.llUnitFzr, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llType:
                showBottomDialog();
                break;
            case R.id.llPcfzr:
                // The flag is true for the batch creator and contractor person, the two roles
                // whose result handler keeps only the first chosen user.
                SelectUserJumpUtils.jumpToSelectUserActivity(GIAddBatchActivity.this, true, SelectUserEnum.GI_PCFZR, new ArrayList<>(), pcfzrUserList);
                break;
            case R.id.llJtfzr:
                SelectUserJumpUtils.jumpToSelectUserActivity(GIAddBatchActivity.this, false, SelectUserEnum.GI_JTFZR, new ArrayList<>(), qyfzrUserList);
                break;
            case R.id.llDqzyr:
                SelectUserJumpUtils.jumpToSelectUserActivity(GIAddBatchActivity.this, false, SelectUserEnum.GI_DQZYR, new ArrayList<>(), dqzyrUserList);
                break;
            case R.id.llUnit:
                // The current contractor id is passed for preselection; the choice returns as a
                // GI_SELECT_CONTRACTOR event.
                GroupInspectionJumpUtils.jumpToGIContractorActivity(this, selectedContractorId);

                break;
            case R.id.llUnitFzr:
                // Contractor people are listed per contractor, so a contractor must be chosen
                // first.
                if (selectedContractorId == null) {
                    ToastUtils.showShort("请先选择巡检单位");
                    return;
                }
                SelectUserJumpUtils.jumpToBuildUnitUserActivity(GIAddBatchActivity.this, true, SelectUserEnum.GI_XJDWFZR, new ArrayList<>(), "200902", tvUnit.getText().toString(), selectedContractorId);
                break;
            case R.id.llCsr:
                SelectUserJumpUtils.jumpToSelectUserActivity(GIAddBatchActivity.this, false, SelectUserEnum.GI_CSR, new ArrayList<>(), csrUserList);
                break;
            case R.id.llScoreTable:
                GroupInspectionJumpUtils.jumpToGISelectTemplateActivity(GIAddBatchActivity.this, selectedTemplateList);
                break;
            case R.id.llXjr:
                // The config screen needs the projects and the contractor; it is opened with true
                // from the inspector row and false from the time row, and returns a
                // GI_CONFIG_BATCH event.
                if (ListUtils.isEmpty(configEntityList)) {
                    ToastUtils.showShort("请先选择巡检项目");
                    return;
                }
                if (selectedContractorId == null) {
                    ToastUtils.showShort("请先选择巡检单位");
                    return;
                }
                GroupInspectionJumpUtils.jumpToGIConfigBatchActivity(GIAddBatchActivity.this, configEntityList, true, selectedContractorId);
                break;
            case R.id.llTime:
                if (ListUtils.isEmpty(configEntityList)) {
                    ToastUtils.showShort("请先选择巡检项目");
                    return;
                }
                if (selectedContractorId == null) {
                    ToastUtils.showShort("请先选择巡检单位");
                    return;
                }
                GroupInspectionJumpUtils.jumpToGIConfigBatchActivity(GIAddBatchActivity.this, configEntityList, false, selectedContractorId);
                break;
            case R.id.tv_save:
                // Rebuilt from configEntityList on every tap so that repeated taps do not append
                // duplicate projects.
                param.busProjectList.clear();
                for (int i = 0; i < configEntityList.size(); i++) {
                    GIAddBatchParam.ProjectListBean projectListBean = new GIAddBatchParam.ProjectListBean();
                    projectListBean.busProjectId = configEntityList.get(i).busProjectId;
                    projectListBean.inspectTime = configEntityList.get(i).inspectTime;
                    projectListBean.projectInspectUserList = SelectedUserInfo.getId(configEntityList.get(i).userList);
                    param.busProjectList.add(projectListBean);
                }

                // Name and limit are copied before validation, so they are updated in param even
                // when a check below stops the save.
                param.batchName = etBatchName.getText().toString();
                param.companyRectifyDayLimit = avDay.getCount();

                // Checks run in this order and the first failure shows a toast and stops;
                // templates, area, final-review and copy users, inspectors and times are not
                // checked here.
                if (StringUtils.isEmpty(etBatchName.getText().toString())) {
                    ToastUtils.showShort("请填写批次名称");
                    return;
                }
                if (StringUtils.isEmpty(param.inspectType)) {
                    ToastUtils.showShort("请选择巡检类别");
                    return;
                }
                if (StringUtils.isEmpty(param.batchChargeUserId)) {
                    ToastUtils.showShort("请选择批次创建人");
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

                // addBatchResult is the view callback that closes the screen after a successful
                // submit.
                getPresenter().requestData(this, param);
                break;
        }
    }

    /**
     * Delivered on the main thread; event.code selects the branch and event.data is cast to the
     * type that branch expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.SELECT_USER) {//选择人员
            SelectedUserInfo userInfo = (SelectedUserInfo) event.data;
            if (userInfo != null) {
                List<CommonUserTab> userList = userInfo.userList;

                // Single-choice roles keep only the first returned user; an empty result is
                // ignored, so the previous choice stays.
                if (userInfo.moudleCode == SelectUserEnum.GI_PCFZR.getCode() && ListUtils.isNotEmpty(userList)) {
                    CommonUserTab userTab = userList.get(0);

                    pcfzrUserList.clear();
                    pcfzrUserList.add(userTab.organOrUserId);
                    tvPcfzr.setText(StringUtils.nullToBar(userTab.organOrUserName));
                    param.batchChargeUserId = userTab.organOrUserId;
                } else if (userInfo.moudleCode == SelectUserEnum.GI_JTFZR.getCode() && ListUtils.isNotEmpty(userList)) {
                    qyfzrUserList.clear();
                    qyfzrUserList.addAll(SelectedUserInfo.getId(userList));
                    param.areaChargeUserIdList.clear();
                    tvJtfzr.setText(SelectedUserInfo.getName(userList));
                    param.areaChargeUserIdList = SelectedUserInfo.getId(userList);
                } else if (userInfo.moudleCode == SelectUserEnum.GI_DQZYR.getCode() && ListUtils.isNotEmpty(userList)) {
                    dqzyrUserList.clear();
                    dqzyrUserList.addAll(SelectedUserInfo.getId(userList));
                    param.finalReviewUserIdList.clear();
                    tvDqzyr.setText(SelectedUserInfo.getName(userList));
                    param.finalReviewUserIdList = SelectedUserInfo.getId(userList);
                } else if (userInfo.moudleCode == SelectUserEnum.GI_XJDWFZR.getCode() && ListUtils.isNotEmpty(userList)) {
                    CommonUserTab userTab = userList.get(0);

                    xjdwfzrUserList.clear();
                    xjdwfzrUserList.add(userTab.organOrUserId);
                    tvUnitFzr.setText(StringUtils.nullToBar(userTab.organOrUserName));
                    param.busContractorUserId = userTab.organOrUserId;
                } else if (userInfo.moudleCode == SelectUserEnum.GI_CSR.getCode() && ListUtils.isNotEmpty(userList)) {
                    csrUserList.clear();
                    csrUserList.addAll(SelectedUserInfo.getId(userList));
                    param.batchCopyUserIdList.clear();
                    tvCsr.setText(SelectedUserInfo.getName(userList));
                    param.batchCopyUserIdList = SelectedUserInfo.getId(userList);
                }
            }
        } else if (event.code == EventBusTag.GroupInspection.GI_SELECT_CONTRACTOR) {//选择单位
            GIContractorEntity entity = (GIContractorEntity) event.data;
            if (entity != null) {
                // A new contractor clears the contractor person, since that person belonged to the
                // previous contractor; the empty id then fails the save check until someone is
                // picked again.
                selectedContractorId = entity.busContractorId;
                tvUnit.setText(StringUtils.nullToBar(entity.busContractorName));

                param.busContractorId = entity.busContractorId;

                xjdwfzrUserList.clear();
                tvUnitFzr.setText("");
                param.busContractorUserId = "";
            }
        } else if (event.code == EventBusTag.GroupInspection.GI_SELECT_TEMPLATE) {//选择打分表
            // Unchecked cast; an empty result is ignored and keeps the previous templates.
            List<GITemplateEntity> templateList = (List<GITemplateEntity>) event.data;
            if (ListUtils.isNotEmpty(templateList)) {
                selectedTemplateList.clear();
                param.groupInspectTemplateIdList.clear();
                StringBuilder templateStringBuilder = new StringBuilder();
                for (int i = 0; i < templateList.size(); i++) {
                    if (templateList.size() - 1 == i) {
                        templateStringBuilder.append(templateList.get(i).templateName);
                    } else {
                        templateStringBuilder.append(templateList.get(i).templateName);
                        templateStringBuilder.append("、");
                    }

                    GIAddBatchParam.TemplateBean bean = new GIAddBatchParam.TemplateBean();
                    bean.oldGroupInspectTemplateId = templateList.get(i).groupInspectTemplateId;
                    bean.groupInspectTemplateId = templateList.get(i).localTemplateId;
                    param.groupInspectTemplateIdList.add(bean);
                    selectedTemplateList.add(bean);
                }

                tvScoreTable.setText(templateStringBuilder.toString());
            }
        } else if (event.code == EventBusTag.GroupInspection.GI_CONFIG_BATCH) {//巡检日期和巡检人
            List<GIConfigEntity> list = (List<GIConfigEntity>) event.data;
            if (ListUtils.isNotEmpty(list)) {
                // Replaces the whole project configuration, then refreshes the inspector and time
                // rows.
                configEntityList.clear();
                configEntityList.addAll(list);

                showConfig();
            }
        }
    }


    /**
     * Lists every GIBatchTypeEnum constant except the first; each code is parsed with
     * Integer.valueOf, which throws NumberFormatException if a code is not numeric.
     */
    private void showBottomDialog() {
        final List<TieBean> deptList = new ArrayList<>();
        GIBatchTypeEnum[] enums = GIBatchTypeEnum.values();
        for (int i = 1; i < enums.length; i++) {
            deptList.add(new TieBean(enums[i].getName(), Integer.valueOf(enums[i].getCode())));
        }

        DialogUIUtils.showSheet(this, deptList, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Picking a type updates both params and requests a new name, so the suggested
                // name follows the type and overwrites the text field.
                tvType.setText(deptList.get(position).getTitle());

                param.inspectType = String.valueOf(deptList.get(position).getId());
                batchNameParam.inspectType = String.valueOf(deptList.get(position).getId());

                getPresenter().getBatchName(GIAddBatchActivity.this, batchNameParam);
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    /**
     * Posts REFRESH_BATCH with true so other screens can reload, then closes this one.
     */
    @Override
    public void addBatchResult() {
        ToastUtils.showShort("操作成功");

        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH_BATCH, true));
        finish();
    }

    /**
     * Replaces the current templates with the default set using the same id mapping as the picker
     * event; an empty or null result leaves them as they are.
     */
    @Override
    public void requestTemplateResult(List<GITemplateEntity> data) {
        if (ListUtils.isNotEmpty(data)) {
            selectedTemplateList.clear();
            param.groupInspectTemplateIdList.clear();
            StringBuilder templateStringBuilder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (data.size() - 1 == i) {
                    templateStringBuilder.append(data.get(i).templateName);
                } else {
                    templateStringBuilder.append(data.get(i).templateName);
                    templateStringBuilder.append("、");
                }

                GIAddBatchParam.TemplateBean bean = new GIAddBatchParam.TemplateBean();
                bean.oldGroupInspectTemplateId = data.get(i).groupInspectTemplateId;
                bean.groupInspectTemplateId = data.get(i).localTemplateId;
                param.groupInspectTemplateIdList.add(bean);
                selectedTemplateList.add(bean);
            }
            tvScoreTable.setText(templateStringBuilder.toString());
        }
    }

    /**
     * A null result is ignored; otherwise the suggested name overwrites whatever is in the field.
     */
    @Override
    public void getBatchNameResult(GIBatchNameEntity data) {
        if (data != null) {
            etBatchName.setText(data.batchName);
        }
    }

    /**
     * When firstOrganFlag is set, the user's own organisation becomes the contractor and the
     * current user becomes its person, filling all three places for both.
     */
    @Override
    public void giCheckUserResult(GICheckUserEntity data) {
        if (data != null) {
            if (data.firstOrganFlag) {
                selectedContractorId = data.organId;
                tvUnit.setText(StringUtils.nullToBar(data.organFullName));

                param.busContractorId = data.organId;

                xjdwfzrUserList.clear();
                xjdwfzrUserList.add(UserMgr.getInstance().getUserIdStr());
                tvUnitFzr.setText(StringUtils.nullToBar(UserMgr.getInstance().getUserName()));
                param.busContractorUserId = UserMgr.getInstance().getUserIdStr();
            }
        }
    }

    /**
     * For users whose nature is 0 the current user is added as inspector of the first project;
     * tvXjr is set directly to the user's name rather than through showConfig.
     */
    @Override
    public void getUserDeptResult(boolean isSuccess, CommonUserTab userTab) {
        if (isSuccess) {
            if (UserMgr.getInstance().getUserNature() == 0) {
                configEntityList.get(0).userList.add(userTab);
                tvXjr.setText(UserMgr.getInstance().getUserName());
            }
        }
    }
}
