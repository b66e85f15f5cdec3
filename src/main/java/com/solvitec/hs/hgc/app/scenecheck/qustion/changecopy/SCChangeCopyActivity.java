/*
 * Screen for changing one user role on a scene-check question: the copy recipients (multiple), the
 * reviewer (single) or the rectifier (single). The role comes from the intent's enum, and execute
 * sets the labels and collects the current user ids from the question. Tapping the user row opens
 * the selection screen. Its result returns as a SELECT_USER EventBus event, which rewrites the
 * in-memory question. Submit hands the edited question and the remark to the presenter, and
 * submitSuccess then broadcasts a refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecopy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionCopyUseInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionReviewUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改 抄送人，复验人，整改人
 */
public class SCChangeCopyActivity extends BaseDetailActivity<SCChangeCopyPresenter> implements ISChangeCopyView {
    /**
     * Passed to the selection screen as its single-choice flag: execute sets it true for reviewer
     * and rectifier and false for copy recipients.
     */
    private boolean isSingle = false;   // 是否是选择单人

    //抄送人 或变为 复验人或整改人
    @BindView(R.id.tv_copy)
    TextView copyTV;

    @BindView(R.id.edit_remark)
    CountEditView remarkET;

    //变更一个问题
    private SelectUserEnum selectUserEnum;

    private SCQuestionTab questionTab;

    @BindView(R.id.tv_name_1)
    TextView nameTiShiTV;

    @BindView(R.id.tv_tab_name)
    TextView tabNameTV;
    @BindView(R.id.tv_title)
    TextView titleTV;

    /**
     * Ids, as strings, of the users currently assigned for the chosen role. Filled once in execute
     * and handed to the selection jump together with selectUserList.
     */
    private List<String> userList = new ArrayList<>();
    /**
     * Holds the most recent non-empty selection from a SELECT_USER event and is also passed back
     * to the next selection jump.
     */
    private List<CommonUserTab> selectUserList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_copy;
    }

    @Override
    protected SCChangeCopyPresenter createPresenter() {
        return new SCChangeCopyPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("selectUserEnum");
        questionTab = (SCQuestionTab) intent.getSerializableExtra("question_info");
        // Only the question is required here; a missing enum is not rejected, and execute then
        // matches no branch.
        if (questionTab == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("修改");
    }

    @Override
    protected void execute() {
        // Each branch sets the role's labels and seeds userList. For example, copy users with ids
        // 5 and 7 give userList ["5", "7"] and show both names in copyTV.
        if (selectUserEnum == SelectUserEnum.SC_CSR) {      // 抄送人
            isSingle = false;
            tabNameTV.setText("抄");
            titleTV.setText("抄送人");
            nameTiShiTV.setText("抄送人(多选)");
            setTitleString("修改抄送人");
            List<SCQuestionCopyUseInfo> list = questionTab.getCopyUserList();

            copyTV.setText(ListUtils.listToString(SCQuestionCopyUseInfo.getName(list)));
            // The loop assumes getCopyUserList returns a non-null list.
            for (int i = 0; i < list.size(); i++) {
                userList.add(String.valueOf(list.get(i).copyUserId));
            }
        } else if (selectUserEnum == SelectUserEnum.SC_FYR) {     // 复验人
            isSingle = true;
            tabNameTV.setText("复");
            titleTV.setText("复验人");
            nameTiShiTV.setText("复验人(单选)");
            setTitleString("修改复验人");

            List<SCQuestionReviewUserInfo> list = questionTab.getReviewUserList();

            copyTV.setText(ListUtils.listToString(SCQuestionReviewUserInfo.getName(list)));
            for (int i = 0; i < list.size(); i++) {
                userList.add(String.valueOf(list.get(i).reviewUserId));
            }
        } else if (selectUserEnum == SelectUserEnum.SC_ZGR) {     // 整改人
            isSingle = true;
            tabNameTV.setText("整");
            titleTV.setText("整改人");
            nameTiShiTV.setText("整改人(单选)");
            setTitleString("修改整改人");

            // The rectifier is one object, not a list, so it must be non-null here and contributes
            // exactly one id.
            SCQuestionRemadeUserInfo copyUserInfo = questionTab.getRemadeUser();
            copyTV.setText(copyUserInfo.remadeUserName);
            userList.add(String.valueOf(copyUserInfo.remadeUserId));
        }
    }


    @OnClick({R.id.tv_submit, R.id.ll_copy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:      // 选择人员
                // The current mode and both lists go to the selection screen, whose answer comes
                // back through onReceiveEvent.
                SelectUserJumpUtils.jumpToSelectUserActivity(this, isSingle, selectUserEnum, selectUserList, userList);
                break;
            case R.id.tv_submit:    // 提交
                // Submits the questionTab as already changed by onReceiveEvent, so the new users
                // must have been chosen before this tap to be saved.
                getPresenter().submitQuestion(this, selectUserEnum, remarkET.getText(), questionTab);
                break;

        }
    }

    @Override
    public void submitSuccess(boolean isSubmit) {
        // On success, REFRESH_SC is posted so other subscribers can reload before this screen
        // closes; on failure the screen stays open with its edits.
        if (isSubmit) {
            EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_SC));        //事件通知
            ToastUtils.showShort("提交成功~");
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }


    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Other event codes are ignored, and null data or an empty user list leaves the current
        // choice and label untouched.
        if (event.code == EventBusTag.SELECT_USER) {
            SelectedUserInfo selectedUserInfo = (SelectedUserInfo) event.data;
            if (selectedUserInfo == null) {
                return;
            }
            List<CommonUserTab> tempList = selectedUserInfo.userList;
            if (ListUtils.isEmpty(tempList)) {
                return;
            }
            // Clearing first makes the list hold only the latest selection rather than
            // accumulating across repeated picks.
            selectUserList.clear();
            selectUserList.addAll(tempList);

            copyTV.setText(SelectedUserInfo.getName(tempList));

            // The copy branch tests the event's module code, while the reviewer and rectifier
            // branches test this screen's selectUserEnum.
            if (selectedUserInfo.moudleCode == SelectUserEnum.SC_CSR.getCode()) {       // 保存抄送人
                List<SCQuestionCopyUseInfo> scQuestionCopyUseInfos = new ArrayList<>();

                for (int i = 0; i < tempList.size(); i++) {
                    SCQuestionCopyUseInfo copyUseInfo = new SCQuestionCopyUseInfo();
                    copyUseInfo.copyUserName = tempList.get(i).organOrUserName;
                    // Integer.parseInt throws NumberFormatException if a selected id is not
                    // numeric.
                    copyUseInfo.copyUserId = Integer.parseInt(tempList.get(i).organOrUserId);

                    scQuestionCopyUseInfos.add(copyUseInfo);
                }
                questionTab.setCopyUserList(scQuestionCopyUseInfos);
            } else if (selectUserEnum == SelectUserEnum.SC_FYR) {       // 保存复验人
                List<SCQuestionReviewUserInfo> infoList = new ArrayList<>();

                for (int i = 0; i < tempList.size(); i++) {
                    SCQuestionReviewUserInfo useInfo = new SCQuestionReviewUserInfo();
                    useInfo.reviewUserName = tempList.get(i).organOrUserName;
                    useInfo.reviewUserId = Integer.parseInt(tempList.get(i).organOrUserId);

                    infoList.add(useInfo);
                }
                questionTab.setReviewUserList(infoList);
            } else if (selectUserEnum == SelectUserEnum.SC_ZGR) {       // 保存整改人
                SCQuestionRemadeUserInfo remadeUser = new SCQuestionRemadeUserInfo();
                // Only the first selected user is kept, matching the single-choice mode set in
                // execute.
                remadeUser.remadeUserName = tempList.get(0).organOrUserName;
                remadeUser.remadeUserId = Integer.parseInt(tempList.get(0).organOrUserId);
                //根据组织或用户类型，赋值相关组织id name
                remadeUser.contractorId = Integer.parseInt(tempList.get(0).companyId);
                remadeUser.contractorName = tempList.get(0).companyName;
                remadeUser.userType = tempList.get(0).organOrContractorTypeCode;

                // These changes stay in the in-memory question until the presenter writes them on
                // submit.
                questionTab.setRemadeUser(remadeUser);
            }
        }
    }
}
