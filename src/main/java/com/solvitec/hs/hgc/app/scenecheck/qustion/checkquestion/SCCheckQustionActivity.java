/*
 * Recheck screen for a question received through the 'question_info' extra. The user types a
 * remark, which is not checked, attaches photos, and taps either the back button or the pass
 * button. Each button builds one review entry stamped with the current user and time, sets it on
 * questionTab as the whole review list, and hands the question to the presenter, which derives the
 * new state from the entry's type code. Photo results come back through onActivityResult and are
 * passed to the grid. A successful save posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.checkquestion;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionReviewUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Class: SCCheckQustionActivity
 * @Description: 复验
 */

public class SCCheckQustionActivity extends BaseDetailActivity<SCCheckQuestionPresenter> implements ISCheckQustionView {

    @BindView(R.id.edit_remark)
    CountEditView remarkET;

    @BindView(R.id.picGridView)
    PicGridView picGridView;

    private SCQuestionTab questionTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_check_question;
    }

    @Override
    protected SCCheckQuestionPresenter createPresenter() {
        return new SCCheckQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent bundle) {
        questionTab = (SCQuestionTab) bundle.getSerializableExtra("question_info");
        // Reports whether the question arrived; the click handlers use questionTab without null
        // checks.
        return null != questionTab;
    }

    @Override
    protected void initView() {
        setTitleString("复验");
    }

    @Override
    protected void execute() {}

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // A fresh one-element list is handed to setReviewUserList, so the presenter's loop
                // sees exactly this decision.
                List<SCQuestionReviewUserInfo> tmpUserInfos1 = new ArrayList<SCQuestionReviewUserInfo>();
                SCQuestionReviewUserInfo tmpReviewUser1 = new SCQuestionReviewUserInfo();

                tmpReviewUser1.reviewRemark =  remarkET.getText();
                tmpReviewUser1.reviewTime = DateUtils.getCurrentTimeMillis();
                // 1037542: review not passed
                tmpReviewUser1.reviewTypeCode = 1037542;
                tmpReviewUser1.reviewUserId = UserMgr.getInstance().getUserId();
                tmpReviewUser1.reviewUserName = UserMgr.getInstance().getUserName();
                // The name comes from YTH, the same state the presenter assigns for any code other
                // than 1037541.
                tmpReviewUser1.reviewTypeCodeName = SCQuestionStateEnum.YTH.getName();
                tmpReviewUser1.reviewAttachs = picGridView.getPicList();

                tmpUserInfos1.add(tmpReviewUser1);
                questionTab.setReviewUserList(tmpUserInfos1);

                getPresenter().submitQuestion(this,questionTab);
                break;
            case R.id.tv_pass:
                // Same steps as the back branch; only the type code and the state name differ, and
                // the presenter maps 1037541 to YWC.
                List<SCQuestionReviewUserInfo> tmpUserInfos = new ArrayList<SCQuestionReviewUserInfo>();
                SCQuestionReviewUserInfo tmpReviewUser = new SCQuestionReviewUserInfo();

                tmpReviewUser.reviewRemark =  remarkET.getText();
                tmpReviewUser.reviewTime = DateUtils.getCurrentTimeMillis();
                // 1037541: review passed
                tmpReviewUser.reviewTypeCode = 1037541;
                tmpReviewUser.reviewUserId = UserMgr.getInstance().getUserId();
                tmpReviewUser.reviewUserName = UserMgr.getInstance().getUserName();
                tmpReviewUser.reviewTypeCodeName = SCQuestionStateEnum.YWC.getName();
                tmpReviewUser.reviewAttachs = picGridView.getPicList();

                tmpUserInfos.add(tmpReviewUser);
                questionTab.setReviewUserList(tmpUserInfos);

                getPresenter().submitQuestion(this,questionTab);
                break;
        }
    }

    @Override
    public void submitSuccess(boolean isSuccess) {
      if (isSuccess) {
        ToastUtils.showShort("提交成功~");
        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_SC));
        // Posting before finish lets any screen listening for REFRESH_SC learn of the change even
        // though this one closes.
        finish();
      } else {
        // On failure the remark and photos are kept, so the user can tap again.
        ToastUtils.showShort("更新失败~");
      }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call keeps the base-class result handling; only picker results with RESULT_OK
        // reach the grid, so a cancelled pick changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 / 10001: photo picker request codes handled by the grid
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}
