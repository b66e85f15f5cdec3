/*
 * Lets the user create a new site-inspection question, or edit a saved one, and send it to the
 * presenter either as a saved draft or as a final submission. One SCQuestionTab is built up across
 * the screen: execute fills it from the intent or from the batch held by SceneCheckMgr, the picker
 * screens started from onViewClick send their results back as EventBus messages, and
 * onReceiveEvent writes them into both the views and the tab. The chosen batch's busProjectParaId
 * must be set before the part and check-item pickers open, and a check item must be chosen before
 * descriptions. The presenter reports back through submitSuccess, deleteResult and
 * isQuesBatchExist.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCPartInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionCopyUseInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionInspectUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionReviewUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述	      现场检查的添加/修改问题
 */

public class SCAddQustionActivity extends BaseDetailActivity<SCAddQuestionPresenter> implements ISCAddQustionView {

    @BindView(R.id.tv_batech)
    TextView batechTV;
    @BindView(R.id.tv_part)
    TextView partTV;
    @BindView(R.id.tv_checkitem)
    TextView checkItemTV;
    @BindView(R.id.tv_desc)
    TextView descTV;
    @BindView(R.id.cb_item)
    CheckBox checkBox;
    @BindView(R.id.tv_zgr)
    TextView zgrTV;
    @BindView(R.id.tv_zrdw)
    TextView zrdwTV;
    @BindView(R.id.tv_fyr)
    TextView fyrTV;
    @BindView(R.id.countView)
    AmountView amountView;
    @BindView(R.id.tv_copy)
    TextView copyTV;
    @BindView(R.id.tv_remark)
    CountEditView remarkET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_delete)
    TextView deleteTV;

    /**
     * The one question object that every handler writes into and that save, submit and delete pass
     * to the presenter; getData sets it before execute reads it.
     */
    private SCQuestionTab questionTab;

    /**
     * Last picked rectification user, reviewer and copy users, handed back to the user picker each
     * time it opens; execute does not fill them, so in edit mode they start empty even when the
     * question already has users.
     */
    private List<CommonUserTab> zgrUserList = new ArrayList<>();
    private List<CommonUserTab> csrUserList = new ArrayList<>();
    private List<CommonUserTab> fyrUserList = new ArrayList<>();

    /**
     * Batch currently linked to the question, taken from SceneCheckMgr either in execute for a new
     * question or when a CHANGE_BATECH event arrives.
     */
    private SCBatechTab selectBatechInfo;
    private boolean isEdit;

    /**
     * Rooms from the last part pick, passed back to the building picker; it becomes null when the
     * batch changes or when an empty pick arrives.
     */
    private List<SCRoomTab> currentPartList;

    /**
     * Project parameter id of the selected batch; 0 means no batch yet, and in that case the part
     * and check-item pickers show a toast instead of opening.
     */
    private int busProjectParaId;

    @Override
    protected SCAddQuestionPresenter createPresenter() {
        return new SCAddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Edit mode is decided by the "is_Edit" extra and defaults to false, so an intent without
        // it always starts a new question.
        isEdit = intent.getBooleanExtra("is_Edit", false);
        if (isEdit) {
            questionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        } else {
            // A new question is marked isAdd = 1 and keyed by the current time in milliseconds, so
            // two questions created in the same millisecond would share a questionOrderId.
            questionTab = new SCQuestionTab();
            questionTab.isAdd = 1;
            questionTab.questionOrderId = DateUtils.getCurrentTimeMillis();
        }
        // Always returns true, so the screen opens whatever the intent holds.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("新增问题");
        setMenuString("项目知识库");
    }

    @Override
    protected void execute() {
        // Read before the branch but used only for a new question; in edit mode the question keeps
        // the batch it was saved with.
        SCBatechTab selectBatech = SceneCheckMgr.getInstance().getSelectBatechInfo();

        if (isEdit && questionTab != null) {
            // The delete button appears only for a question saved as a draft, because the save
            // path sets isShortTime to 1 and the submit path sets it to 100.
            deleteTV.setVisibility(questionTab.isShortTime == 1 ? View.VISIBLE : View.GONE);
            remarkET.setContentText(questionTab.orderContent);
            //添加附件
            picGridView.setList(questionTab.attachs);
            // The batch name label is not set here; the presenter's answer arrives in
            // isQuesBatchExist, which either shows the saved name or sets the batch id to 0 so
            // that the batch has to be picked again.
            getPresenter().isQuesBatchExist(this, questionTab.ckSceneInspectBatchId);

            partTV.setText(StringUtils.nullToEmpty(questionTab.orderObjectName));
            checkItemTV.setText(StringUtils.nullToEmpty(questionTab.busCheckItemName));
            descTV.setText(ListUtils.listToString(questionTab.busCheckItemQuestions));
            checkBox.setChecked(questionTab.seriousFlag);

            // The stored day count goes back into the counter as text; the save and submit paths
            // read it back as an int.
            amountView.setCount(questionTab.remadeLimitTimeDay + "");

            zgrTV.setText(StringUtils.nullToBar(questionTab.getRemadeUser().remadeUserName));
            zrdwTV.setText(StringUtils.nullToBar(questionTab.getRemadeUser().contractorName));

            fyrTV.setText(ListUtils.listToString(SCQuestionReviewUserInfo.getName(questionTab.getReviewUserList())));
            copyTV.setText(ListUtils.listToString(SCQuestionCopyUseInfo.getName(questionTab.getCopyUserList())));

            // Copied so that the part and check-item pickers are available right away for a
            // question that already has a batch.
            busProjectParaId = questionTab.busProjectParaId;
        } else {
            deleteTV.setVisibility(View.GONE);
            // With no batch held by SceneCheckMgr, busProjectParaId stays 0 and the user must pick
            // a batch before a part or check item.
            if (selectBatech != null) {
                selectBatechInfo = selectBatech;
                batechTV.setText(StringUtils.nullToEmpty(selectBatechInfo.batchName));
                questionTab.ckSceneInspectBatchName = selectBatechInfo.batchName;
                questionTab.busProjectParaName = selectBatechInfo.paramName;
                questionTab.ckSceneInspectBatchId = selectBatechInfo.ckSceneInspectBatchId;
                questionTab.busProjectParaId = selectBatechInfo.busProjectParaId;

                busProjectParaId = selectBatechInfo.busProjectParaId;

                // The batch's remadeDayLimit becomes the default number of days allowed for
                // rectification.
                amountView.setCount(selectBatechInfo.remadeDayLimit + "");
            }
        }
    }

    /**
     * Each listed id is handled by one case of the switch below; an id with no case does nothing.
     */
    @OnClick({2131363050, 2131362955, 2131362943, 2131362930, 2131362933, 2131362949, 2131363051, 2131364232,
            2131362993, 2131364006, 2131364269})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check:
                if (busProjectParaId == 0){
                    ToastUtils.showShort("请先选择批次~");
                }else {
                    SceneCheckJumpUtils.jumpToSCSelectCheckItemActivity(this,busProjectParaId,0);
                }
                break;
            case R.id.ll_desc:
                // A busCheckItemId of 0 means no check item has been chosen; the description list
                // is loaded per check item.
                if (questionTab.busCheckItemId == 0) {
                    ToastUtils.showShort("请先选择检查项后选择问题描述~");
                } else {
                    SceneCheckJumpUtils.jumpToSCSelectQuestionDescActivity(this, questionTab.busCheckItemId);
                }
                break;
            case R.id.ll_batech:
                // The batch list reports the choice through a CHANGE_BATECH event, not through a
                // result here.
                SceneCheckJumpUtils.jumpToSCBatechListActivity(this, true);
                break;
            case R.id.ll_part:
                if (busProjectParaId == 0) {
                    ToastUtils.showShort("请先选择批次~");
                }else {
                    SceneCheckJumpUtils.jumpToSCSelectBuildingActivity(this, busProjectParaId, currentPartList);
                }
                break;
            case R.id.ll_zgr:
                //选择单个整改人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.SC_ZGR, zgrUserList);
                break;
            case R.id.ll_copy:
                //选择多个抄送人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.SC_CSR, csrUserList);
                break;
            case R.id.ll_fyr:
                //选择复验人
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.SC_FYR, fyrUserList);
                break;
            case R.id.tv_save:
                // Save stores a draft: isAdd 0 and isShortTime 1, which is the value that makes
                // the delete button appear when the question is reopened.
                questionTab.isAdd = 0;
                questionTab.isShortTime = 1;

                questionTab.orderContent = remarkET.getText();
                questionTab.attachs = picGridView.getPicList();
                questionTab.seriousFlag = checkBox.isChecked();
                questionTab.remadeLimitTimeDay = amountView.getCount();
                // Deadline = now + days × 86,400,000 ms; for example, 3 days adds 259,200,000 ms.
                // The 1000L keeps the product in long arithmetic so large day counts do not
                // overflow int.
                questionTab.remadeLimitTime = DateUtils.getCurrentTimeMillis() + (amountView.getCount() * 1000L * 60 * 60 * 24);

                SCQuestionInspectUserInfo inspectUserInfo = new SCQuestionInspectUserInfo();
                // Creation time and inspector are reset on every save or submit, so an edited
                // question takes the time of its latest send and the current user as its
                // inspector.
                questionTab.createTime = DateUtils.getCurrentTimeMillis();
                inspectUserInfo.inspectUserId = UserMgr.getInstance().getUserId();
                inspectUserInfo.inspectUserName = UserMgr.getInstance().getUserName();
                questionTab.setInspectUser(inspectUserInfo);

                // The third argument true marks this as a save, and the flag comes back as isSave
                // in submitSuccess to choose which refresh event is posted.
                getPresenter().submitQuestion(this, isEdit, true, questionTab);
                break;
            case R.id.tv_delete:
                showDialog("提示", "确定是否删除该问题？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after the user confirms the dialog; the outcome comes back
                        // through deleteResult.
                        getPresenter().deleteQuestion(SCAddQustionActivity.this, questionTab);
                    }
                });
                break;
            case R.id.tv_submit:
                // Submit puts the question into the DZG progress state and uses isShortTime 100,
                // so a submitted question does not show the delete button the way a saved draft
                // does.
                questionTab.isAdd = 1;
                questionTab.isShortTime = 100;
                questionTab.orderProgressCode = SCQuestionStateEnum.DZG.getCode();
                questionTab.orderProgressCodeName = SCQuestionStateEnum.DZG.getName();

                questionTab.orderContent = remarkET.getText();
                questionTab.attachs = picGridView.getPicList();
                questionTab.seriousFlag = checkBox.isChecked();
                questionTab.remadeLimitTimeDay = amountView.getCount();
                // Same deadline formula as the save path: current time plus the day count in
                // milliseconds.
                questionTab.remadeLimitTime = DateUtils.getCurrentTimeMillis() + (amountView.getCount() * 1000L * 60 * 60 * 24);

                SCQuestionInspectUserInfo inspectUserInfo1 = new SCQuestionInspectUserInfo();
                questionTab.createTime = DateUtils.getCurrentTimeMillis();
                inspectUserInfo1.inspectUserId = UserMgr.getInstance().getUserId();
                inspectUserInfo1.inspectUserName = UserMgr.getInstance().getUserName();
                questionTab.setInspectUser(inspectUserInfo1);

                // false marks a final submission, so submitSuccess posts REFRESH_SC instead of the
                // short-time refresh.
                getPresenter().submitQuestion(this, isEdit, false, questionTab);
                break;
        }
    }

    @Override
    public void onMenuClick() {
        //H5页面
        MainJumpUtils.jumpToBridgeActivity(this, "", AppConfig.Network_Url + "lbxyahtml/luban/proKnow/collect", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_add_question;
    }

    /**
     * Runs on the main thread because every branch updates views; each branch matches one picker
     * started from onViewClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.CHANGE_BATECH) {
            //选择批次---返回参数
            SCBatechTab batechInfo = SceneCheckMgr.getInstance().getSelectBatechInfo();
            // Choosing the same batch again keeps the part, check item and descriptions; only a
            // different batch id clears them.
            if (questionTab.ckSceneInspectBatchId == batechInfo.ckSceneInspectBatchId) {
                //表示没有修改
                return;
            }
            selectBatechInfo = batechInfo;
            // Updating busProjectParaId here opens the part and check-item pickers for the new
            // batch.
            busProjectParaId = batechInfo.busProjectParaId;
            batechTV.setText(StringUtils.nullToEmpty(batechInfo.batchName));
            questionTab.ckSceneInspectBatchId = batechInfo.ckSceneInspectBatchId;
            questionTab.ckSceneInspectBatchName = batechInfo.batchName;
            questionTab.busProjectParaName = batechInfo.paramName;
            questionTab.busProjectParaId = batechInfo.busProjectParaId;
            // The rectification day count goes back to the new batch's default, replacing any
            // value the user typed.
            amountView.setCount(batechInfo.remadeDayLimit + "");

            //修改批次重置部位
            partTV.setText("");
            // Part, descriptions and check item belong to a batch and are cleared, while the
            // responsible unit and the chosen users are kept.
            questionTab.orderObjectName = "";
            questionTab.setPartList(null);
            currentPartList = null;
            //修改批次重置问题描述
            descTV.setText("");
            if (ListUtils.isNotEmpty(questionTab.busCheckItemQuestions)){
                questionTab.busCheckItemQuestions.clear();
            }
            if (ListUtils.isNotEmpty(questionTab.busCheckItemQuestionIds)){
                questionTab.busCheckItemQuestionIds.clear();
            }
            //修改批次重置检查项
            checkItemTV.setText("");
            // Setting the id back to 0 makes the description picker ask for a check item again.
            questionTab.busCheckItemId = 0;
            questionTab.busCheckItemName = "";
        } else if (eventMessage.code == EventBusTag.SC_SELECT_PART) {
            //选择部位
            List<SCRoomTab> partList = (List<SCRoomTab>) eventMessage.data;
            // Stored before the empty check, so an empty pick leaves the question's earlier parts
            // in place but sends no preselected rooms to the next picker.
            currentPartList = partList;
            if (ListUtils.isNotEmpty(partList)) {
                List<SCPartInfo> list = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < partList.size(); i++) {
                    stringBuilder.append(partList.get(i).buildingRoomFullName);
                    // The separator goes only between names, so rooms "A" and "B" give "A;B" with
                    // no trailing ";".
                    if ((partList.size() - 1) != i) {
                        stringBuilder.append(";");
                    }

                    SCPartInfo partInfo = new SCPartInfo();
                    partInfo.orderTypeName = partList.get(i).buildingRoomFullName;
                    partInfo.orderTypeCode = partList.get(i).buildingType;
                    partInfo.busBuildingId = partList.get(i).busBuildingId;
                    partInfo.busBuildingUnitId = partList.get(i).busBuildingUnitId;
                    partInfo.busBuildingFloorId = partList.get(i).busBuildingFloorId;
                    partInfo.busBuildingRoomId = partList.get(i).busBuildingRoomId;
                    // Only for buildingType 1037515 is the building id also stored as
                    // busPartPublicId; other types leave it unset.
                    if (partList.get(i).buildingType == 1037515) {
                        partInfo.busPartPublicId = partList.get(i).busBuildingId;
                    }
                    list.add(partInfo);
                }
                questionTab.orderObjectName = stringBuilder.toString();
                questionTab.setPartList(list);
                partTV.setText(StringUtils.nullToEmpty(stringBuilder.toString()));
            }
        } else if (eventMessage.code == EventBusTag.SC_SELECT_QUESTION_DESC) {
            //选择问题描述
            List<SCQuestionDescTab> list = (List<SCQuestionDescTab>) eventMessage.data;
            // Picked descriptions replace the existing lists. The lists are also emptied when the
            // check item or the batch changes. The text joins names with
            // a trailing ";", e.g. "A;B;".
            if (ListUtils.isNotEmpty(list)) {
                // An empty or null pick returns early and keeps the previous descriptions.
                StringBuilder descBuilder = new StringBuilder();
                if (questionTab.busCheckItemQuestions == null) {
                    questionTab.busCheckItemQuestions = new ArrayList<>();
                }
                if (questionTab.busCheckItemQuestionIds == null) {
                    questionTab.busCheckItemQuestionIds = new ArrayList<>();
                }
                questionTab.busCheckItemQuestions.clear();
                questionTab.busCheckItemQuestionIds.clear();
                for (int i = 0; i < list.size(); i++) {
                    descBuilder.append(list.get(i).checkItemQuestionName).append(";");
                    questionTab.busCheckItemQuestions.add(list.get(i).checkItemQuestionName);
                    questionTab.busCheckItemQuestionIds.add(list.get(i).busCheckItemQuestionId);
                }
                descTV.setText(descBuilder.toString());
            }
        } else if (eventMessage.code == EventBusTag.SC_SELECT_CHECK_ITEM) {
            //从检查项选择的数据
            SCCheckItemTab checkItemTab = (SCCheckItemTab) eventMessage.data;
            // A new check item clears the chosen descriptions, because they are loaded per check
            // item.
            if (checkItemTab != null) {
                //修改之后要重置问题描述内容
                descTV.setText("");
                if (ListUtils.isNotEmpty(questionTab.busCheckItemQuestions)){
                    questionTab.busCheckItemQuestions.clear();
                }
                if (ListUtils.isNotEmpty(questionTab.busCheckItemQuestionIds)){
                    questionTab.busCheckItemQuestionIds.clear();
                }
                //修改检查项
                checkItemTV.setText(StringUtils.nullToEmpty(checkItemTab.busCheckItemName));
                questionTab.busCheckItemId = checkItemTab.busCheckItemId;
                questionTab.busCheckItemName = checkItemTab.busCheckItemName;

                // Works on the existing rectification user object, so a field the check item does
                // not supply keeps its old value.
                SCQuestionRemadeUserInfo remadeUserInfo = questionTab.getRemadeUser();
                //带出默认的责任单位、整改人、复验人和抄送人
                if (checkItemTab.responsibleUnit != null) {
                    // Each default is applied only when the check item carries it; a missing
                    // responsible unit or user leaves the current choice in place.
                    zrdwTV.setText(StringUtils.nullToEmpty(checkItemTab.responsibleUnit.responsibleUnitName));
                    remadeUserInfo.contractorName = checkItemTab.responsibleUnit.responsibleUnitName;
                    remadeUserInfo.contractorId = checkItemTab.responsibleUnit.responsibleUnitId;
                }
                if (checkItemTab.remadeUser != null) {
                    zgrTV.setText(checkItemTab.remadeUser.remadeUserName);
                    remadeUserInfo.remadeUserName = checkItemTab.remadeUser.remadeUserName;
                    remadeUserInfo.remadeUserId = checkItemTab.remadeUser.remadeUserId;
                }
                questionTab.setRemadeUser(remadeUserInfo);

                if (checkItemTab.reviewUser != null) {
                    fyrTV.setText(checkItemTab.reviewUser.reviewUserName);
                    // A check item's reviewer replaces the whole review list with a single entry.
                    List<SCQuestionReviewUserInfo> fyrList = new ArrayList<>();
                    SCQuestionReviewUserInfo reviewUserInfo = new SCQuestionReviewUserInfo();
                    reviewUserInfo.reviewUserName = checkItemTab.reviewUser.reviewUserName;
                    reviewUserInfo.reviewUserId = checkItemTab.reviewUser.reviewUserId;
                    fyrList.add(reviewUserInfo);
                    questionTab.setReviewUserList(fyrList);
                }

                // Copy users are replaced with the check item's list, and the label joins names
                // with a trailing ";", for example "A;B;".
                if (checkItemTab.copyUserList != null) {
                    StringBuilder copyBuilder = new StringBuilder();
                    List<SCQuestionCopyUseInfo> csrList = new ArrayList<>();
                    for (int i = 0; i < checkItemTab.copyUserList.size(); i++) {
                        SCQuestionCopyUseInfo copyUseInfo = new SCQuestionCopyUseInfo();
                        copyUseInfo.copyUserName = checkItemTab.copyUserList.get(i).copyUserName;
                        copyUseInfo.copyUserId = checkItemTab.copyUserList.get(i).copyUserId;
                        csrList.add(copyUseInfo);

                        copyBuilder.append(checkItemTab.copyUserList.get(i).copyUserName).append(";");
                    }
                    questionTab.setCopyUserList(csrList);
                    copyTV.setText(copyBuilder.toString());
                }
            }
        } else if (eventMessage.code == EventBusTag.SELECT_USER) {
            //选择人员返回
            SelectedUserInfo selectedUserInfo = (SelectedUserInfo) eventMessage.data;
            // moudleCode tells which picker the result came from, matching the SelectUserEnum
            // passed in onViewClick.
            if (selectedUserInfo != null) {
                List<CommonUserTab> userList = selectedUserInfo.userList;
                if (selectedUserInfo.moudleCode == SelectUserEnum.SC_ZGR.getCode()) {
                    //整改人
                    if (ListUtils.isNotEmpty(userList)) {
                        // Only the first returned user is kept as the rectification user, and
                        // their company becomes the responsible unit.
                        CommonUserTab tab = userList.get(0);
                        zgrUserList.clear();
                        zgrUserList.add(tab);

                        zgrTV.setText(SelectedUserInfo.getFirstName(userList));
                        zrdwTV.setText(SelectedUserInfo.getFirstCompanyName(userList));

                        SCQuestionRemadeUserInfo info = new SCQuestionRemadeUserInfo();
                        // Ids arrive as strings and are parsed to int for the question; a
                        // non-numeric id throws NumberFormatException.
                        info.contractorId = Integer.parseInt(tab.companyId);
                        info.contractorName = tab.companyName;
                        info.remadeUserId = Integer.parseInt(tab.organOrUserId);
                        info.userType = tab.organOrContractorTypeCode;
                        info.remadeUserName = tab.organOrUserName;
                        questionTab.setRemadeUser(info);

                        // The flag follows the latest pick, so picking someone else clears it.
                        questionTab.remadeUserFlag = questionTab.getRemadeUser().remadeUserId == UserMgr.getInstance().getUserId();
                    }
                } else if (selectedUserInfo.moudleCode == SelectUserEnum.SC_FYR.getCode()) {
                    //复验人
                    CommonUserTab tab = userList.get(0);
                    fyrUserList.clear();
                    fyrUserList.add(tab);
                    // The label shows only the first reviewer, while the question stores every
                    // returned user.
                    fyrTV.setText(SelectedUserInfo.getFirstName(userList));

                    List<SCQuestionReviewUserInfo> list = new ArrayList<>();
                    if (ListUtils.isNotEmpty(userList)) {
                        for (int i = 0; i < userList.size(); i++) {
                            SCQuestionReviewUserInfo info = new SCQuestionReviewUserInfo();
                            info.reviewUserId = Integer.parseInt(userList.get(i).organOrUserId);
                            info.reviewUserName = userList.get(i).organOrUserName;
                            list.add(info);

                            // The reviewer flag is set when any picked user's id string equals the
                            // current user's id string.
                            if (StringUtils.equalsStr(userList.get(i).organOrUserId, UserMgr.getInstance().getUserIdStr())) {
                                //是否包含自己
                                questionTab.reviewUserFlag = true;
                            }
                        }
                        questionTab.setReviewUserList(list);
                    }
                } else if (selectedUserInfo.moudleCode == SelectUserEnum.SC_CSR.getCode()) {
                    //抄送人
                    csrUserList.clear();
                    // The full pick replaces the earlier copy users, and an empty pick leaves the
                    // copy list empty.
                    csrUserList.addAll(userList);
                    copyTV.setText(SelectedUserInfo.getName(userList));

                    List<SCQuestionCopyUseInfo> copyList = new ArrayList<>();
                    if (ListUtils.isNotEmpty(userList)) {
                        for (int i = 0; i < userList.size(); i++) {
                            SCQuestionCopyUseInfo info = new SCQuestionCopyUseInfo();
                            info.copyUserId = Integer.parseInt(userList.get(i).organOrUserId);
                            info.copyUserName = userList.get(i).organOrUserName;
                            copyList.add(info);
                        }
                    }
                    questionTab.setCopyUserList(copyList);
                }
            }
        }
    }

    @Override
    public void submitSuccess(boolean isSave, boolean isSuccess) {
        // On success the screen finishes; on failure it stays open so that the user can send it
        // again.
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            if (isSave) {
                //发通知刷新保存成功的
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC_REFRESH_SHORT_TIME_QUESTION, true));
            } else {
                //发通知刷新问题库
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
            }
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }

    @Override
    public void deleteResult(Boolean isSuccess) {
        // A successful delete posts the same short-time refresh that a save posts, since only
        // drafts show the delete button.
        if (isSuccess) {
            ToastUtils.showShort("删除成功~");
            //发通知刷新
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC_REFRESH_SHORT_TIME_QUESTION, true));
            finish();
        } else {
            ToastUtils.showShort("删除失败~");
        }
    }

    @Override
    public void isQuesBatchExist(Boolean isExist) {
        // Called from execute in edit mode; when the saved batch no longer exists the id is set to
        // 0 and the label stays empty.
        if (isExist) {
            batechTV.setText(StringUtils.nullToEmpty(questionTab.ckSceneInspectBatchName));
        } else {
            questionTab.ckSceneInspectBatchId = 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two photo request codes with RESULT_OK go to the picture grid; all other
        // results are left to the base class call above.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Tells the base activity to use the event bus, which the @Subscribe handler needs in
        // order to receive picker results.
        return true;
    }
}
