/*
 * Lets the user change a question's reviewer (GI_CYR) or its rectifier (GI_ZGR); the mode comes
 * from the "select_user_enum" extra. execute labels the screen for the mode and loads the current
 * user ids into userList. Tapping ll_copy opens the single-choice user selector preloaded with
 * those ids. The selector's choice returns as a SELECT_USER EventBus message, which updates
 * userList, the shown names and the in-memory questionTab. Submit passes the changed question and
 * the remark to the presenter, and a successful save posts a refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.changecopy;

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
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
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
 * desc   : 修改抄送  初验人/整改人
 */
public class GIChangeCopyActivity extends BaseDetailActivity<GIChangeCopyPresenter> implements IGIhangeCopyView {


    @BindView(R.id.tv_tab_name)
    TextView tabNameTV;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_name_1)
    TextView nameTiShiTV;
    @BindView(R.id.tv_copy)
    TextView copyTV;
    @BindView(R.id.edit_remark)
    CountEditView remarkET;

    /**
     * Passed to the user selector. Both handled modes set it to true, so the selector is
     * single-choice.
     */
    private boolean isSingle = false;
    /**
     * Users returned by the last selection, passed back to the selector when it reopens. It stays
     * empty until the first SELECT_USER event.
     */
    private List<CommonUserTab> userTabList = new ArrayList<>();
    /**
     * Ids of the currently assigned users, passed to the selector as its preselection. This list
     * instance is kept and refilled, never replaced.
     */
    private List<String> userList = new ArrayList<>();
    private SelectUserEnum selectUserEnum;
    private GIQuestionTab questionTab;

    @Override
    protected void execute() {
        // Any other or missing enum value leaves the labels default, userList empty and isSingle
        // false.
        if (selectUserEnum == SelectUserEnum.GI_CYR) {
            isSingle = true;
            tabNameTV.setText("初");
            titleTV.setText("初验人");
            nameTiShiTV.setText("初验人(单选)");
            setTitleString("修改初验人");


            // The review list must be non-null here because its size is read. Every reviewer id is
            // collected, even though selection is single-choice.
            List<GIQuestionTab.ReviewUserListBean> reviewUserList = questionTab.getReviewUserList();
            copyTV.setText(ListUtils.listToString(GIQuestionTab.ReviewUserListBean.getName(reviewUserList)));
            for (int i = 0; i < reviewUserList.size(); i++) {
                userList.add(reviewUserList.get(i).reviewUserId);
            }
        } else if (selectUserEnum == SelectUserEnum.GI_ZGR) {
            isSingle = true;
            tabNameTV.setText("整");
            titleTV.setText("整改人");
            nameTiShiTV.setText("整改人(单选)");
            setTitleString("修改整改人");


            // The rectifier bean must be non-null, because its name and id are read directly.
            GIQuestionTab.RemadeUserBean remadeUserBean = questionTab.getRemadeUserBean();
            copyTV.setText(remadeUserBean.remadeUserName);
            userList.add(remadeUserBean.remadeUserId);
        }
    }

    @OnClick({R.id.tv_submit, R.id.ll_copy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The remark is not checked here, so an empty remark is submitted as is. The
                // presenter decides whether the submit goes ahead.
                getPresenter().submitQuestion(this, selectUserEnum, remarkET.getText(), questionTab);
                break;
            case R.id.ll_copy:
                SelectUserJumpUtils.jumpToSelectUserActivity(this,
                        isSingle,
                        selectUserEnum,
                        userTabList,
                        userList);
                break;
        }
    }


    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum= (SelectUserEnum) intent.getSerializableExtra("select_user_enum");
        questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
        // Only the question is required. A null mode still opens the screen, but execute then sets
        // up neither branch.
        return questionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("修改");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_copy;
    }

    @Override
    protected GIChangeCopyPresenter createPresenter() {
        return new GIChangeCopyPresenter();
    }

    @Override
    public void submitSuccess(boolean isSuccess) {
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
            ToastUtils.showShort("提交成功~");
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Events with any other code are ignored.
        if (eventMessage.code == EventBusTag.SELECT_USER) {
            SelectedUserInfo selectedUserInfo = (SelectedUserInfo) eventMessage.data;
            if (selectedUserInfo == null) return;
            // The field and userList are updated so reopening the selector passes the newly
            // chosen ids.
            if (ListUtils.isEmpty(selectedUserInfo.userList)) return;
            userTabList = selectedUserInfo.userList;
            // Clearing and refilling keeps the same list instance that was handed to the selector,
            // so the next open preselects the new ids.
            userList.clear();
            userList.addAll(SelectedUserInfo.getId(userTabList));
            copyTV.setText(SelectedUserInfo.getName(userTabList));

            // Every selected user becomes a reviewer, replacing the old list. For example, two
            // selected users give two ReviewUserListBean entries in selection order.
            if (selectUserEnum == SelectUserEnum.GI_CYR) {
                //把选中的人员设为问题的初验人
                List<GIQuestionTab.ReviewUserListBean> reviewUserList = new ArrayList<>();
                for (int i = 0; i < userTabList.size(); i++) {
                    GIQuestionTab.ReviewUserListBean reviewUserListBean = new GIQuestionTab.ReviewUserListBean();
                    reviewUserListBean.reviewUserName = userTabList.get(i).organOrUserName;
                    reviewUserListBean.reviewUserId = userTabList.get(i).organOrUserId;
                    reviewUserList.add(reviewUserListBean);
                }
                questionTab.setReviewUserList(reviewUserList);
            } else if (selectUserEnum == SelectUserEnum.GI_ZGR) {
                //把选中的第一个人员设为问题的整改人，并带上其所属单位

                GIQuestionTab.RemadeUserBean remadeUserBean = new GIQuestionTab.RemadeUserBean();
                // Only the first selected user is used; the emptiness check above guarantees index
                // 0 exists. Its company becomes the question's contractor, which the presenter
                // later saves as the responsible unit.
                remadeUserBean.remadeUserName = userTabList.get(0).organOrUserName;
                remadeUserBean.remadeUserId = userTabList.get(0).organOrUserId;
                questionTab.contractorId = userTabList.get(0).companyId;
                questionTab.contractorName = userTabList.get(0).companyName;
                remadeUserBean.organOrContractorTypeCode=userTabList.get(0).organOrContractorTypeCode;
                questionTab.setRemadeUser(remadeUserBean);
            }
        }
    }
}
