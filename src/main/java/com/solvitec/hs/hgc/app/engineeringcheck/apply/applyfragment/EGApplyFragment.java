/*
 * Builds engineering-check task records for one or more selected rooms under a check item, shows
 * the responsible people and photo requirements, and passes the tasks to the presenter to be
 * temp-saved or submitted. initView reads the fragment arguments and either reuses the single
 * room's existing task or builds new tasks in addTask. requestData then fills the screen from that
 * stored task, or from the check item's settings plus the picture requirements the presenter
 * loads. The taskTabs list is shared state: user picks arriving through EventBus and createTaskTab
 * (run before each save) write into every task in it. On a successful save, saveTaskResult posts a
 * refresh event and finishes the hosting activity.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.applyfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckPictureTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAreaReceiveInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAttachGroupInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTContractorUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTReceiveUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTSupervisionUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As the IEGApplyView, this fragment receives the presenter's callbacks loadCheckPicResult,
 * loadParaInfoResult and saveTaskResult. The presenter is the one built in createPresenter.
 */
public class EGApplyFragment extends BaseFragment<EGApplyPresenter> implements IEGApplyView {


    @BindView(R.id.card_tab)
    DetailTabView tabCardView;
    @BindView(R.id.infromationView)
    InformationView informationView;
    @BindView(R.id.tv_zrdw)
    TextView zrdwTV;
    @BindView(R.id.tv_sgzzr)
    TextView sgzzrTV;
    @BindView(R.id.ll_jsdw)
    LinearLayout jsdwLL;
    @BindView(R.id.tv_jsdw)
    TextView jsdwTV;
    @BindView(R.id.ll_jsr)
    LinearLayout jsrLL;
    /**
     * The id differs from the field name, but this label holds the receiver's name. onViewClick
     * and the submit checks both test whether its text is empty.
     */
    @BindView(R.id.tv_ys_zrdw)
    TextView jsrTV;

    @BindView(R.id.ll_jsdwysr)
    LinearLayout jsdwysrLL;
    @BindView(R.id.tv_jsdwysr)
    TextView jsdwysrTV;

    /**
     * Only the label of this row is bound, not its container, so nothing here changes the row's
     * visibility. It is still clickable through the ll_jldwysr id in onViewClick.
     */
    @BindView(R.id.tv_jldwysr)
    TextView jldwysrTV;

    @BindView(R.id.ll_qyysr)
    LinearLayout qyysrLL;
    @BindView(R.id.tv_qyysr)
    TextView qyysrTV;

    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_save)
    TextView saveTV;

    /**
     * Read from the arguments in initView. Every branch that reads it after initView checks for
     * null first or runs inside such a check.
     */
    private EGCheckItemTab checkItemTab;
    private List<EGRoomInfo> roomInfos;
    /**
     * Holds one task per selected room, or the single reused task. Save and submit always send the
     * whole list, so every edit below is applied to all of its entries.
     */
    private List<EGengineeringTaskTab> taskTabs = new ArrayList<>();
    private boolean isReApply;        // 是否是重新申请
    private boolean isShortTime;        // 是否是暂存
    /**
     * Stays false until loadParaInfoResult reads the project setting. Until then, a role row that
     * already shows a name cannot be changed by tapping it.
     */
    private boolean isAllowModify = false;        // PC端配置，可否修改

    @Override
    protected EGApplyPresenter createPresenter() {
        return new EGApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_apply;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both values are Serializable extras under these keys. The unchecked cast assumes the
        // list really holds EGRoomInfo items.
        checkItemTab = (EGCheckItemTab) getArguments().getSerializable("check_item_info");
        roomInfos = (List<EGRoomInfo>) getArguments().getSerializable("room_info");

        // If no rooms were passed or the check item is missing, taskTabs stays empty. Save and
        // submit then show the reselect-location toast instead of calling the presenter.
        if (ListUtils.isNotEmpty(roomInfos) && checkItemTab != null) {
            // These fields feed the header card that requestData hands to tabCardView.
            tabBean.name = checkItemTab.busCheckItemFullName;
            tabBean.desc = EGRoomInfo.getAllName(roomInfos);
            tabBean.itemGuideHTML = checkItemTab.itemGuideHTML;

            // An existing task is reused only when exactly one room was passed and it already
            // carries a task. The YTH status marks a reapplication and hides temporary save. The
            // ZC status marks a task that was saved before. Any other status drops the existing
            // task and builds new tasks from addTask.
            if (roomInfos.size() == 1 && roomInfos.get(0).taskTab != null) {
                taskTabs.add(roomInfos.get(0).taskTab);
                if (taskTabs.get(0).engCheckStatusCode == EGCheckStatusEnum.YTH.getCode()) {   // 重新申请
                    // With the save button gone, a reapplied task can only be submitted, never
                    // temp-saved.
                    saveTV.setVisibility(View.GONE);
                    isReApply = true;
                } else if (taskTabs.get(0).engCheckStatusCode == EGCheckStatusEnum.ZC.getCode()) {     // 已经暂存了
                    isShortTime = true;
                } else {
                    // The list is cleared first so the reused task is not sent along with the
                    // fresh one. For example, one room whose task has some other status ends up
                    // with exactly one new task.
                    taskTabs.clear();
                    addTask();
                }
            } else {
                tabBean.desc = EGRoomInfo.getAllName(roomInfos);
                addTask();
            }
        }

        // These defaults show the logged-in user's company and name. For a reapplied or temp-saved
        // task, requestData replaces them with the values stored on that task.
        zrdwTV.setText(UserMgr.getInstance().getCompanyName());
        sgzzrTV.setText(UserMgr.getInstance().getUserName());
    }

    /**
     * Although it is declared after initView, this initializer runs when the fragment object is
     * constructed, so tabBean already exists when initView writes to it.
     */
    private DetailTabBean tabBean = new DetailTabBean();

    /**
     * Creates one task per room, in room order, from the check item and the current user. A role
     * object (receiver, acceptance user, supervisor, area receiver) is only attached when the
     * check item configures that role, and each one starts with status DYS. It is only called
     * inside the checkItemTab and non-empty roomInfos guard in initView.
     */
    private void addTask() {
        for (int i = 0; i < roomInfos.size(); i++) {
            EGengineeringTaskTab taskTab = new EGengineeringTaskTab();
            // The id is the current time in milliseconds plus the room index, so tasks built in
            // the same pass get distinct values.
            taskTab.engineeringCheckId = DateUtils.getCurrentTimeMillis() + i;
            taskTab.busProjectParaId = checkItemTab.busProjectParaId;
            taskTab.busCheckItemId = checkItemTab.busCheckItemId;
            taskTab.busContractorName = UserMgr.getInstance().getCompanyName();
            taskTab.responsibleUserName = UserMgr.getInstance().getUserName();
            taskTab.busBuildingId = roomInfos.get(i).busBuildingId;
            taskTab.busBuildingUnitId = roomInfos.get(i).busBuildingUnitId;
            taskTab.busBuildingFloorId = roomInfos.get(i).busBuildingFloorId;
            taskTab.busBuildingRoomId = roomInfos.get(i).busBuildingRoomId;
            taskTab.engCheckPartName = roomInfos.get(i).buildingRoomFullName;
            // Receiver data is written both into the receiveUser object and onto the task's own
            // receiveContractorId and receiveContractorName fields. The SELECT_USER handler does
            // the same.
            if (checkItemTab.isNeedReceive) {
                taskTab.receiveUser = new EGTReceiveUserInfo();
                taskTab.receiveUser.receiveUserId = checkItemTab.receiveUserId;
                taskTab.receiveUser.receiveContractorId = checkItemTab.receiveContractorId;
                taskTab.receiveContractorId = checkItemTab.receiveContractorId;
                taskTab.receiveContractorName = checkItemTab.receiveContractorName;
                taskTab.receiveUser.receiveStatusCode = EGCheckStatusEnum.DYS.getCode();
                taskTab.receiveUser.receiveStatusName = EGCheckStatusEnum.DYS.getName();
                taskTab.receiveUser.receiveUserName = checkItemTab.receiveUserName;
            }
            // The acceptance user comes from the check item's responsibleUserId and
            // responsibleUserName. The task's own responsibleUserName, set above, is the logged-in
            // user instead.
            if (checkItemTab.isNeedAcceptance) {
                taskTab.contractorUser = new EGTContractorUserInfo();
                taskTab.contractorUser.contractorUserId = checkItemTab.responsibleUserId;
                taskTab.contractorUser.contractorUserStatusCode = EGCheckStatusEnum.DYS.getCode();
                taskTab.contractorUser.contractorUserStatusName = EGCheckStatusEnum.DYS.getName();
                taskTab.contractorUser.contractorUserName = checkItemTab.responsibleUserName;
            }
            if (checkItemTab.supervisionUserId != 0) {        // 监理单位验收人不为0
                // When the check item's supervision id is 0, supervisionUser stays null. Submit
                // then stops with a toast until a supervisor is picked through onReceiveEvent.
                taskTab.supervisionUser = new EGTSupervisionUserInfo();
                taskTab.supervisionUser.supervisionUserId = checkItemTab.supervisionUserId;
                taskTab.supervisionUser.supervisionStatusCode = EGCheckStatusEnum.DYS.getCode();
                taskTab.supervisionUser.supervisionStatusName = EGCheckStatusEnum.DYS.getName();
                taskTab.supervisionUser.supervisionName = checkItemTab.supervisionUserName;
            }
            if (checkItemTab.areaAcceptanceUserId != 0) {     // 区域验收人不为0
                // When the area id is 0, areaReceive stays null. In that case the area row is also
                // hidden by loadCheckItemInfoResult.
                taskTab.areaReceive = new EGTAreaReceiveInfo();
                taskTab.areaReceive.areaReceiveUserId = checkItemTab.areaAcceptanceUserId;
                taskTab.areaReceive.areaReceiveStatusCode = EGCheckStatusEnum.DYS.getCode();
                taskTab.areaReceive.areaReceiveStatusName = EGCheckStatusEnum.DYS.getName();
                taskTab.areaReceive.areaReceiveUserName = checkItemTab.areaAcceptanceUserName;
            }
            taskTabs.add(taskTab);
        }
    }

    @Override
    protected void requestData() {
        // Uses the header bean and the task state prepared in initView.
        tabCardView.setData(tabBean);
        if (checkItemTab != null) {
            // The result comes back in loadParaInfoResult, which sets isAllowModify.
            getPresenter().loadPara(checkItemTab.busProjectParaId);

            // Both flags are only set when a single room's task was reused, so this path always
            // reads the first task. For new tasks the else branch builds the screen from the check
            // item instead.
            if (taskTabs.size() == 1 && (isReApply || isShortTime)) {        // 重新申请的，暂存的
                zrdwTV.setText(StringUtils.nullToEmpty(taskTabs.get(0).busContractorName));
                sgzzrTV.setText(StringUtils.nullToEmpty(taskTabs.get(0).responsibleUserName));

                List<DetailInformationCardItemBean> allInformation = new ArrayList<>();
                List<EGTAttachGroupInfo> attachGroupList = taskTabs.get(0).getAttachGroupList();
                if (ListUtils.isNotEmpty(attachGroupList)) {
                    for (int i = 0; i < attachGroupList.size(); i++) {
                        // Each stored attach group becomes one card with its own name, remark and
                        // photos. Without groups, the task's flat attach list is shown as a single
                        // card.
                        allInformation.add(new DetailInformationCardItemBean("-1", attachGroupList.get(i).attachGroupName, attachGroupList.get(i).attachGroupRemark,
                                attachGroupList.get(i).attachList));
                    }
                } else {
                    allInformation.add(new DetailInformationCardItemBean("0", "相关照片", "", taskTabs.get(0).getAttachList()));
                }
                informationView.setData(allInformation);
                // Restores the remark that createTaskTab stored on the task.
                remarkET.setContentText(taskTabs.get(0).engCheckRemark);

                // Row visibility follows the current check item settings, while the names shown
                // come from the stored task.
                if (checkItemTab.isNeedReceive) {
                    jsdwLL.setVisibility(View.VISIBLE);
                    jsrLL.setVisibility(View.VISIBLE);
                    jsdwTV.setText(StringUtils.nullToEmpty(taskTabs.get(0).receiveContractorName));
                    // The stored sub-object is reset to DYS in place and set back on the task, so
                    // the next save or submit sends the reset status.
                    EGTReceiveUserInfo receiveUser = taskTabs.get(0).getReceiveUser();
                    if (receiveUser != null) {
                        jsrTV.setText(StringUtils.nullToEmpty(receiveUser.receiveUserName));
                        // 将重新申请所带过来的状态变为待验收
                        receiveUser.receiveStatusCode = EGCheckStatusEnum.DYS.getCode();
                        receiveUser.receiveStatusName = EGCheckStatusEnum.DYS.getName();
                        taskTabs.get(0).setReceiveUser(receiveUser);
                    }
                } else {
                    jsdwLL.setVisibility(View.GONE);
                    jsrLL.setVisibility(View.GONE);
                }

                if (checkItemTab.isNeedAcceptance) {
                    jsdwysrLL.setVisibility(View.VISIBLE);
                    EGTContractorUserInfo contractorUser = taskTabs.get(0).getContractorUser();
                    if (contractorUser != null) {
                        jsdwysrTV.setText(StringUtils.nullToEmpty(contractorUser.contractorUserName));
                        // 将重新申请所带过来的状态变为待验收
                        contractorUser.contractorUserStatusCode = EGCheckStatusEnum.DYS.getCode();
                        contractorUser.contractorUserStatusName = EGCheckStatusEnum.DYS.getName();
                        taskTabs.get(0).setContractorUser(contractorUser);
                    }
                } else {
                    jsdwysrLL.setVisibility(View.GONE);
                }

                EGTSupervisionUserInfo supervisionUser = taskTabs.get(0).getSupervisionUser();
                // The supervisor row has no visibility switch. Its label is only filled when the
                // stored task carries a non-zero supervisor id, otherwise it keeps whatever text
                // it already had.
                if (supervisionUser != null && supervisionUser.supervisionUserId != 0) {       // 监理单位验收人不为0
                    // 将重新申请所带过来的状态变为待验收
                    taskTabs.get(0).supervisionUser = supervisionUser;
                    jldwysrTV.setText(StringUtils.nullToEmpty(supervisionUser.supervisionName));
                    supervisionUser.supervisionStatusCode = EGCheckStatusEnum.DYS.getCode();
                    supervisionUser.supervisionStatusName = EGCheckStatusEnum.DYS.getName();
                    taskTabs.get(0).setSupervisionUser(supervisionUser);
                }

                // Visibility is decided by the check item's area id, but the name comes from the
                // stored task's areaReceive. If that object is null, the label stays empty.
                if (checkItemTab.areaAcceptanceUserId != 0) {     // 区域验收人不为0
                    qyysrLL.setVisibility(View.VISIBLE);
                    EGTAreaReceiveInfo areaReceive = taskTabs.get(0).getAreaReceive();
                    if (areaReceive != null) {
                        qyysrTV.setText(StringUtils.nullToEmpty(areaReceive.areaReceiveUserName));
                        // 将重新申请所带过来的状态变为待验收
                        areaReceive.areaReceiveStatusCode = EGCheckStatusEnum.DYS.getCode();
                        areaReceive.areaReceiveStatusName = EGCheckStatusEnum.DYS.getName();
                        taskTabs.get(0).setAreaReceive(areaReceive);
                    }
                } else {
                    qyysrLL.setVisibility(View.GONE);
                }

            } else {
                // On this path the picture requirements arrive asynchronously in
                // loadCheckPicResult, while the role rows are filled right away from the check
                // item.
                getPresenter().loadCheckPic(checkItemTab.busCheckItemId);
                loadCheckItemInfoResult();
            }
        }
    }

    /**
     * Each of the four role rows works the same way: an empty label opens the user picker, while a
     * filled label opens it only when isAllowModify is true. The pick comes back as a SELECT_USER
     * event in onReceiveEvent. Save and submit both write the form into the tasks with
     * createTaskTab before calling the presenter.
     */
    @OnClick({R.id.ll_jsr, R.id.ll_qyysr, R.id.ll_jldwysr, R.id.ll_jsdwysr, R.id.tv_submit, R.id.tv_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_jsr:
                if (StringUtils.isNotEmpty(jsrTV.getText().toString())) {
                    if (!isAllowModify) {
                        ToastUtils.showShort("PC端配置不可修改~");
                        return;
                    } else {
                        MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_JSR);
                    }
                } else {
                    MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_JSR);
                }
                break;
            case R.id.ll_qyysr:
                if (StringUtils.isNotEmpty(qyysrTV.getText().toString())) {
                    if (!isAllowModify) {
                        ToastUtils.showShort("PC端配置不可修改~");
                        return;
                    } else {
                        MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_QYYSR);
                    }
                } else {
                    MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_QYYSR);
                }
                break;
            case R.id.ll_jldwysr:
                if (StringUtils.isNotEmpty(jldwysrTV.getText().toString())) {
                    if (!isAllowModify) {
                        ToastUtils.showShort("PC端配置不可修改~");
                        return;
                    } else {
                        MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_JLDWYSR);
                    }
                } else {
                    MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_JLDWYSR);
                }
                break;
            case R.id.ll_jsdwysr:
                if (StringUtils.isNotEmpty(jsdwysrTV.getText().toString())) {
                    if (!isAllowModify) {
                        ToastUtils.showShort("PC端配置不可修改~");
                        return;
                    } else {
                        MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_JSDWYSR);
                    }
                } else {
                    MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.EG_JSDWYSR);
                }
                break;
            case R.id.tv_save:      // 暂存
                if (ListUtils.isNotEmpty(taskTabs)) {
                    // isChange 0 leaves engCheckTime untouched and sets status ZC. The remark and
                    // photos are still copied into every task.
                    createTaskTab(0, EGCheckStatusEnum.ZC.getCode());

                    // true marks this as a temp save. saveTaskResult receives the matching flag
                    // and posts the temp-save refresh event.
                    getPresenter().saveTask(getContext(), true, isReApply, isShortTime, taskTabs);
                } else {
                    ToastUtils.showShort("请重新选择验收部位~");
                }
                break;
            case R.id.tv_submit:    // 提交
                if (ListUtils.isNotEmpty(taskTabs)) {
                    // The tasks are written before the checks below. If a check returns early,
                    // they already hold status DYS, isChange 1 and the current time, and a later
                    // save rewrites the status and isChange.
                    createTaskTab(1, EGCheckStatusEnum.DYS.getCode());
                    // Compares the sizes of the view's source list and its information-file list.
                    // Any difference stops the submit.
                    if (informationView.getSourceList().size() != informationView.getInformationFile().size()) {
                        ToastUtils.showShort("请补齐拍照要求后提交~");
                        return;
                    }
                    if (checkItemTab != null) {
                        // Receiver, acceptance user and area receiver are checked through their
                        // label text, but only when the check item requires that role.
                        if (checkItemTab.isNeedReceive && StringUtils.isEmpty(jsrTV.getText().toString())) {
                            ToastUtils.showShort("请选择接收人~");
                            return;
                        }
                        if (checkItemTab.isNeedAcceptance && StringUtils.isEmpty(jsdwysrTV.getText().toString())) {
                            ToastUtils.showShort("请选择建设单位验收人~");
                            return;
                        }
                        // The supervisor is checked on every task object rather than on the label.
                        // Each task must carry a supervisionUser with a non-zero id, whether it
                        // came from addTask, the stored task or a later pick.
                        for (int i = 0; i < taskTabs.size(); i++) {
                            EGTSupervisionUserInfo supervisionUser = taskTabs.get(i).supervisionUser;
                            if (supervisionUser == null || supervisionUser.supervisionUserId == 0) {
                                ToastUtils.showShort("请选择监理单位验收人~");
                                return;
                            }
                        }
                        if (checkItemTab.areaAcceptanceUserId != 0 && StringUtils.isEmpty(qyysrTV.getText().toString())) {
                            ToastUtils.showShort("请选择区域验收人~");
                            return;
                        }
                    }

                    // false marks a real submit. The reapply and temp-saved flags are forwarded so
                    // the presenter knows what kind of tasks it is saving.
                    getPresenter().saveTask(getContext(), false, isReApply, isShortTime, taskTabs);
                } else {
                    ToastUtils.showShort("请重新选择验收部位~");
                }
                break;
        }
    }

    // 创建工程检查任务
    private void createTaskTab(int isChangeIn, int statusIn) {
        // Writes the same remark and photos into every task, so all selected rooms share one photo
        // set. isChangeIn 1 also stamps the current time. When the view has no files, the tasks'
        // previous attach lists are kept unchanged.
        for (int i = 0; i < taskTabs.size(); i++) {
            taskTabs.get(i).isChange = isChangeIn;
            if (isChangeIn == 1) {
                taskTabs.get(i).engCheckTime = DateUtils.getCurrentTimeMillis();
            }
            taskTabs.get(i).engCheckStatusCode = statusIn;

            taskTabs.get(i).engCheckRemark = remarkET.getText();
            // Read again for each task, but the value is the same every time, since nothing in the
            // loop changes the view.
            List<DetailInformationCardItemBean> allInformation = informationView.getInformationFile();
            if (ListUtils.isNotEmpty(allInformation)) {
                // The flat list and the group list are replaced both through the field and through
                // the setter. Groups are then rebuilt from the cards.
                taskTabs.get(i).attachList = new ArrayList<>();
                taskTabs.get(i).setAttachList(new ArrayList<>());
                taskTabs.get(i).setAttachList(DetailInformationCardItemBean.getAttachList(allInformation));

                taskTabs.get(i).attachGroupList = new ArrayList<>();
                taskTabs.get(i).setAttachGroupList(new ArrayList<>());
                List<DetailInformationCardItemBean> attachGroupList = DetailInformationCardItemBean.getAttachGroupList(allInformation);
                if (ListUtils.isNotEmpty(attachGroupList)) {
                    for (int j = 0; j < attachGroupList.size(); j++) {
                        // A card with an empty id is not turned into a group; the fallback card
                        // built in loadCheckPicResult is one such card.
                        if (StringUtils.isNotEmpty(attachGroupList.get(j).id)) {
                            EGTAttachGroupInfo attachGroupInfo = new EGTAttachGroupInfo();
                            attachGroupInfo.attachGroupName = attachGroupList.get(j).name;
                            attachGroupInfo.attachGroupRemark = attachGroupList.get(j).remark;
                            attachGroupInfo.groupId = attachGroupList.get(j).id;
                            attachGroupInfo.attachList = attachGroupList.get(j).imgUrls;
                            taskTabs.get(i).attachGroupList.add(attachGroupInfo);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void loadCheckPicResult(List<EGCheckPictureTab> checkPictureTabData) {
        // Builds one card per required picture, with its id, name and remark. A null or empty
        // result gives a single generic card with an empty id, so there is always at least one
        // photo slot.
        List<DetailInformationCardItemBean> allPictureInfo = new ArrayList<>();
        if (ListUtils.isNotEmpty(checkPictureTabData)) {
            for (int i = 0; i < checkPictureTabData.size(); i++) {
                allPictureInfo.add(new DetailInformationCardItemBean(checkPictureTabData.get(i).busCheckPictureId,
                        checkPictureTabData.get(i).checkPictureName, checkPictureTabData.get(i).checkPictureRemark));
            }
        } else {
            allPictureInfo.add(new DetailInformationCardItemBean("", "相关照片"));
        }
        informationView.setData(allPictureInfo);
    }

    /**
     * Fills the role rows from the check item's settings on the new-task path. checkItemTab must
     * not be null, which requestData checks before calling this method.
     */
    public void loadCheckItemInfoResult() {

        if (this.checkItemTab.isNeedReceive) {
            jsdwLL.setVisibility(View.VISIBLE);
            jsrLL.setVisibility(View.VISIBLE);
            jsdwTV.setText(StringUtils.nullToEmpty(this.checkItemTab.receiveContractorName));
            jsrTV.setText(StringUtils.nullToEmpty(this.checkItemTab.receiveUserName));
        } else {
            jsdwLL.setVisibility(View.GONE);
            jsrLL.setVisibility(View.GONE);
        }

        if (this.checkItemTab.isNeedAcceptance) {
            jsdwysrLL.setVisibility(View.VISIBLE);
            jsdwysrTV.setText(StringUtils.nullToEmpty(this.checkItemTab.responsibleUserName));
        } else {
            jsdwysrLL.setVisibility(View.GONE);
        }
        // Like the restore path, this never changes the supervisor row's visibility. When the id
        // is 0 the label is left as it was.
        if (this.checkItemTab.supervisionUserId != 0) {        // 监理单位验收人不为0
            jldwysrTV.setText(StringUtils.nullToEmpty(this.checkItemTab.supervisionUserName));
        }
        if (this.checkItemTab.areaAcceptanceUserId != 0) {     // 区域验收人不为0
            qyysrLL.setVisibility(View.VISIBLE);
            qyysrTV.setText(StringUtils.nullToEmpty(this.checkItemTab.areaAcceptanceUserName));
        } else {
            qyysrLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadParaInfoResult(List<EGProjectParaTab> datas) {
        // Only the first entry's setting is used. A null or empty list leaves isAllowModify false.
        if (ListUtils.isNotEmpty(datas)) {
            isAllowModify = datas.get(0).isAllowModify;
        }
    }

    @Override
    public void saveTaskResult(boolean isShortTime, Boolean isSaveSuccess) {
        // The isShortTime parameter shadows the field. It comes from the presenter and chooses the
        // event: the temp-save event carries the success flag, while the submit event carries no
        // data.
        if (isSaveSuccess) {
            if (isShortTime) {      // 暂存成功
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG_Short_Time, isSaveSuccess));
            } else {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG));
            }
            ToastUtils.showShort("保存成功~");
            ((Activity) getContext()).finish();
        } else {
            ToastUtils.showShort("保存失败~");
        }
    }

    /**
     * 发送选择的图片信息到fragment
     */
    @Override
    public void dealPic(int requestCode, Intent data) {
        // Passes the photo result's request code and intent on to informationView, which handles
        // them.
        informationView.dealPhoto(requestCode, data);
    }

    /**
     * Runs on the main thread because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.SELECT_USER:       // 选人返回更新列表
                // The cast assumes every SELECT_USER event carries a SelectUserInfo.
                SelectUserInfo messageData = (SelectUserInfo) message.data;
                if (messageData != null) {
                    List<EGUserTab> userList = messageData.userList;
                    // Each branch copies the first picked user into the matching role of every
                    // task, creating the role object if it is missing and resetting its status to
                    // DYS. It then updates the label that the click and submit checks read.
                    if (messageData.moudleCode == SelectUserEnum.EG_JSR.getCode()) {      // 接收人
                        if (ListUtils.isNotEmpty(taskTabs)) {
                            for (int i = 0; i < taskTabs.size(); i++) {
                                if (taskTabs.get(i).receiveUser == null) {
                                    taskTabs.get(i).receiveUser = new EGTReceiveUserInfo();
                                }
                                // Only the first user in the list is used, even though the picker
                                // may return more.
                                taskTabs.get(i).receiveUser.receiveUserId = SelectUserInfo.getFirstId(userList);
                                taskTabs.get(i).receiveUser.receiveContractorId = SelectUserInfo.getFirstCompanyId(userList);
                                taskTabs.get(i).receiveContractorName = SelectUserInfo.getFirstCompanyName(userList);
                                taskTabs.get(i).receiveUser.receiveStatusCode = EGCheckStatusEnum.DYS.getCode();
                                taskTabs.get(i).receiveUser.receiveStatusName = EGCheckStatusEnum.DYS.getName();
                                taskTabs.get(i).receiveUser.receiveUserName = SelectUserInfo.getFirstName(userList);

                                // The contractor id is written both onto the receiveUser object
                                // and onto the task itself, as addTask does.
                                taskTabs.get(i).receiveContractorId = SelectUserInfo.getFirstCompanyId(userList);
                            }
                        }
                        jsrTV.setText(SelectUserInfo.getFirstName(userList));
                        jsdwTV.setText(SelectUserInfo.getFirstCompanyName(userList));
                    } else if (messageData.moudleCode == SelectUserEnum.EG_JLDWYSR.getCode()) {      // 监理单位验收人
                        if (ListUtils.isNotEmpty(taskTabs)) {
                            for (int i = 0; i < taskTabs.size(); i++) {
                                if (taskTabs.get(i).supervisionUser == null) {
                                    taskTabs.get(i).supervisionUser = new EGTSupervisionUserInfo();
                                }
                                taskTabs.get(i).supervisionUser.supervisionUserId = SelectUserInfo.getFirstId(userList);
                                taskTabs.get(i).supervisionUser.supervisionStatusCode = EGCheckStatusEnum.DYS.getCode();
                                taskTabs.get(i).supervisionUser.supervisionStatusName = EGCheckStatusEnum.DYS.getName();
                                taskTabs.get(i).supervisionUser.supervisionName = SelectUserInfo.getFirstName(userList);
                            }
                        }
                        // The submit check for the supervisor reads the task objects filled above,
                        // not this label.
                        jldwysrTV.setText(SelectUserInfo.getFirstName(userList));
                    } else if (messageData.moudleCode == SelectUserEnum.EG_JSDWYSR.getCode()) {      // 建设单位验收人
                        if (ListUtils.isNotEmpty(taskTabs)) {
                            for (int i = 0; i < taskTabs.size(); i++) {
                                if (taskTabs.get(i).contractorUser == null) {
                                    taskTabs.get(i).contractorUser = new EGTContractorUserInfo();
                                }
                                taskTabs.get(i).contractorUser.contractorUserId = SelectUserInfo.getFirstId(userList);
                                taskTabs.get(i).contractorUser.contractorUserStatusCode = EGCheckStatusEnum.DYS.getCode();
                                taskTabs.get(i).contractorUser.contractorUserStatusName = EGCheckStatusEnum.DYS.getName();
                                taskTabs.get(i).contractorUser.contractorUserName = SelectUserInfo.getFirstName(userList);
                            }
                        }
                        jsdwysrTV.setText(SelectUserInfo.getFirstName(userList));
                    } else if (messageData.moudleCode == SelectUserEnum.EG_QYYSR.getCode()) {      // 区域验收人
                        if (ListUtils.isNotEmpty(taskTabs)) {
                            for (int i = 0; i < taskTabs.size(); i++) {
                                if (taskTabs.get(i).areaReceive == null) {
                                    taskTabs.get(i).areaReceive = new EGTAreaReceiveInfo();
                                }
                                taskTabs.get(i).areaReceive.areaReceiveUserId = SelectUserInfo.getFirstId(userList);
                                taskTabs.get(i).areaReceive.areaReceiveStatusCode = EGCheckStatusEnum.DYS.getCode();
                                taskTabs.get(i).areaReceive.areaReceiveStatusName = EGCheckStatusEnum.DYS.getName();
                                taskTabs.get(i).areaReceive.areaReceiveUserName = SelectUserInfo.getFirstName(userList);
                            }
                        }
                        // Only the label changes here. Whether the area row is visible is still
                        // decided by the check item in requestData or loadCheckItemInfoResult.
                        qyysrTV.setText(SelectUserInfo.getFirstName(userList));
                    }
                }
                break;
        }

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
