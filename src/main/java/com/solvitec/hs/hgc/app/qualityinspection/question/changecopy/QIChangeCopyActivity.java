/*
 * Screen for changing either the initial inspector (QI_FYR) or the rectifier (QI_ZGR) of a quality
 * question, as chosen by the selectUserEnum extra. execute fills the labels and the current
 * assignee, and collects the current user ids so the user picker can preselect them. The picked
 * user comes back through an EventBus SELECT_USER event and is written into the request parameter.
 * On submit the presenter sends changeReview for QI_FYR and changeRemade otherwise. After success,
 * changeResult posts a quality refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changecopy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIReviewUserListInfo;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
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
 * 描述  修改初验人/整改人
 */

public class QIChangeCopyActivity extends BaseDetailActivity<QIChangeCopyPresenter> implements IQIhangeCopyView {

    @BindView(R.id.edit_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_copy)
    TextView copyTV;
    @BindView(R.id.tv_tab_name)
    TextView tabNameTV;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_name_1)
    TextView nameTiShiTV;

    private QIQuestionDetailEntity questionDetail;
    private QIChangeRemadeParam param;
    /**
     * Both known modes set this to true; it stays false only for any other mode.
     */
    private boolean isSingle = false;//是否只能单选
    private SelectUserEnum selectUserEnum;
    /**
     * Holds the ids of the current assignees, passed to the picker. The local list in
     * onReceiveEvent shadows this field, so it keeps these initial ids.
     */
    private List<Integer> userList = new ArrayList<>();  //初始化要传递给选人页面

    @Override
    protected QIChangeCopyPresenter createPresenter() {
        return new QIChangeCopyPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        questionDetail = (QIQuestionDetailEntity) intent.getSerializableExtra("question_info");
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("selectUserEnum");
        // Reports valid data only when question_info was supplied; selectUserEnum may still be
        // null.
        return questionDetail != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_copy;
    }

    @Override
    protected void initView() {
        setTitleString("修改");

        param = new QIChangeRemadeParam();
        // Only the order id is known at this point; the user fields are filled when a user is
        // picked.
        param.qoOrderId = questionDetail.qoOrderId;
    }

    @Override
    protected void execute() {
        // For any mode other than these two, the layout keeps its default texts and userList stays
        // empty.
        if (selectUserEnum == SelectUserEnum.QI_FYR) {
            isSingle = true;
            tabNameTV.setText("初");
            titleTV.setText("初验人");
            nameTiShiTV.setText("初验人(单选)");
            setTitleString("修改初验人");

            List<QIReviewUserListInfo> reviewUserList = questionDetail.reviewUserList;

            copyTV.setText(ListUtils.listToString(QIReviewUserListInfo.getName(reviewUserList)));

            // Every current reviewer id is added, although the picker is opened in single-choice
            // mode.
            for (int i = 0; i < reviewUserList.size(); i++) {
                userList.add(reviewUserList.get(i).reviewUserId);
            }

        } else if (selectUserEnum == SelectUserEnum.QI_ZGR) {
            isSingle = true;
            tabNameTV.setText("整");
            titleTV.setText("整改人");
            nameTiShiTV.setText("整改人(单选)");
            setTitleString("修改整改人");
            QIQuestionDetailEntity.RemadeUserBean remadeUser = questionDetail.remadeUser;

            copyTV.setText(remadeUser.remadeUserName);

            userList.add(remadeUser.remadeUserId);
        }
    }

    @OnClick({R.id.tv_submit, R.id.ll_copy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The remark is read only at submit time, so edits up to the click are included.
                param.updateRemark = remarkET.getText();

                // If no user was picked, the request carries an empty reviewUserIdList or a
                // remadeUserId of 0.
                if (selectUserEnum == SelectUserEnum.QI_FYR) {//初验人
                    getPresenter().changeReview(this, param);
                } else {
                    getPresenter().changeRemade(this, param);
                }
                break;
            case R.id.ll_copy:
                // 跳转到选人页面
                MainJumpUtils.jumpToSelectUserActivity(this, isSingle, selectUserEnum, userList);
                break;
        }
    }

    @Override
    public void changeResult() {
        // Posts the quality refresh event before closing, so screens listening for it can reload.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY, true));
        ToastUtils.showShort("提交成功~");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {

        // Only SELECT_USER is handled; other event codes are ignored.
        switch (msg.code) {
            case EventBusTag.SELECT_USER:  //选择的用户
                SelectUserInfo selectUserInfo = (SelectUserInfo) msg.data;
                // A missing payload or an empty selection leaves both the display and the
                // parameter unchanged.
                if (selectUserInfo == null) {
                    return;
                }
                List<EGUserTab> userList = selectUserInfo.userList;
                if (ListUtils.isEmpty(userList)) {
                    return;
                }
                copyTV.setText(SelectUserInfo.getName(userList));
                if (selectUserEnum == SelectUserEnum.QI_FYR) {
                    // The list is cleared first, so repeated picks replace the reviewer rather
                    // than adding to it, and only the first picked user is used.
                    param.reviewUserIdList.clear();
                    param.reviewUserIdList.add(userList.get(0).userId);
                } else if (selectUserEnum == SelectUserEnum.QI_ZGR) {
                    param.remadeUserId = userList.get(0).userId;
                    // The picked user's company id becomes the responsible unit sent with the
                    // rectifier change.
                    param.responsibleUnitId = userList.get(0).companyId;
                }
                break;
        }
    }

    /**
     * Opts this screen into EventBus, which onReceiveEvent depends on.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
