/*
 * Shows one inspection question for an initial or final review and lets the user either send it
 * back or pass it. The question arrives as an intent extra in getData. initView picks the initial
 * or final wording from the question's progress code. execute asks the presenter for fresh
 * question data and for the question's batch, and the batch result decides whether a remark and
 * photos are required. A button click builds a review record from the remark, the current user and
 * the photos, stores it on the question and submits it through the presenter; submitSuccess then
 * broadcasts a refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.checkquestion;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TICheckQustionActivity extends BaseDetailActivity<TICheckQuestionPresenter> implements ITICheckQustionView {

    @BindView(R.id.edit_remark)
    CountEditView remarkET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tvTitleFlag)
    TextView tvTitleFlag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pass)
    TextView tvPass;

    //是否是终验
    private boolean isFinal;
    //是否必填,true:必填
    private boolean isRequire;
    /**
     * Question under review. It starts as the intent extra, is replaced by the first item from
     * loadDataResult, and receives the new review record before each submit.
     */
    private TIQuestionTab questionTab;

    @Override
    protected TICheckQuestionPresenter createPresenter() {

        return new TICheckQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns false when the extra is absent. initView and execute dereference questionTab
        // without a null check, so they depend on it being set here.
        questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
        if (questionTab == null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_check_question;
    }

    @Override
    protected void initView() {

        // Final review applies only when the progress code equals the CYTG code; any other code
        // gets the initial-review texts and hints.
        isFinal = StringUtils.equalsStr(questionTab.orderProgressCode, TIQuestionStatusEnum.CYTG.getCode());

        if (isFinal) {
            this.setTitleString("终验");
            tvTitleFlag.setText("终");
            tvTitle.setText("终验信息");
            tvBack.setText("终验退回");
            tvPass.setText("终验通过");
            remarkET.setHintText("请输入终验说明");
        } else {
            this.setTitleString("初验");
            tvTitleFlag.setText("初");
            tvTitle.setText("初验信息");
            tvBack.setText("初验退回");
            tvPass.setText("初验通过");
            remarkET.setHintText("请输入初验说明");
        }
    }

    @Override
    protected void execute() {
        // Neither request is awaited here; the results arrive later in loadDataResult and
        // getBatchResult. onReceiveEvent runs this method again to reload.
        getPresenter().loadData(questionTab);//获取问题信息
        getPresenter().getBatch(this, questionTab.thirdInspectBatchId);
    }

    /**
     * The back path always needs a remark. The pass path checks the remark and photos only when
     * getBatchResult has set isRequire.
     */
    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (StringUtils.isEmpty(remarkET.getText())) {
                    ToastUtils.showShort("说明不能为空~");
                    return;
                }
                // A final review passes one record to setFinalReview, while an initial review
                // hands a new one-element list to setReviewUserList.
                if (isFinal) {
                    //给问题添加终验步骤
                    TIQuestionTab.ReviewUserListBean reviewUserBean = new TIQuestionTab.ReviewUserListBean();
                    reviewUserBean.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    reviewUserBean.reviewUserName = UserMgr.getInstance().getUserName();
                    reviewUserBean.reviewTypeCodeName = TIQuestionStatusEnum.YTH.getName();
                    // The back path pairs code 1037542 with the YTH name, and the pass path below
                    // pairs 1037541 with YWC, so keep each code together with its name.
                    reviewUserBean.reviewTypeCode = 1037542;
                    reviewUserBean.reviewTime = DateUtils.getCurrentTimeMillis();
                    reviewUserBean.reviewRemark = remarkET.getText();
                    reviewUserBean.reviewAttachs = picGridView.getPicList();

                    questionTab.setFinalReview(reviewUserBean);
                } else {
                    //给问题添加初验步骤
                    List<TIQuestionTab.ReviewUserListBean> reviewUserList = new ArrayList<>();
                    TIQuestionTab.ReviewUserListBean reviewUserBean = new TIQuestionTab.ReviewUserListBean();
                    reviewUserList.add(reviewUserBean);
                    reviewUserBean.reviewRemark = remarkET.getText();
                    reviewUserBean.reviewTime = DateUtils.getCurrentTimeMillis();
                    reviewUserBean.reviewTypeCode = 1037542;
                    reviewUserBean.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    reviewUserBean.reviewUserName = UserMgr.getInstance().getUserName();
                    reviewUserBean.reviewTypeCodeName = TIQuestionStatusEnum.YTH.getName();
                    reviewUserBean.reviewAttachs = picGridView.getPicList();

                    questionTab.setReviewUserList(reviewUserList);
                }

                getPresenter().submitQuestion(this, questionTab);


                break;
            case R.id.tv_pass:
                // isRequire comes only from getBatchResult; while it is false, passing needs
                // neither a remark nor photos.
                if (isRequire) {
                    if (StringUtils.isEmpty(remarkET.getText())) {
                        ToastUtils.showShort("说明不能为空~");
                        return;
                    }

                    if (ListUtils.isEmpty(picGridView.getPicList())) {
                        ToastUtils.showShort("照片不能为空~");
                        return;
                    }
                }

                if (isFinal) {
                    //给问题添加终验步骤
                    TIQuestionTab.ReviewUserListBean reviewUserBean = new TIQuestionTab.ReviewUserListBean();
                    reviewUserBean.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    reviewUserBean.reviewUserName = UserMgr.getInstance().getUserName();
                    reviewUserBean.reviewTypeCodeName = TIQuestionStatusEnum.YWC.getName();
                    reviewUserBean.reviewTypeCode = 1037541;
                    reviewUserBean.reviewTime = System.currentTimeMillis();
                    reviewUserBean.reviewRemark = remarkET.getText();
                    reviewUserBean.reviewAttachs = picGridView.getPicList();

                    questionTab.setFinalReview(reviewUserBean);
                } else {
                    //给问题添加初验步骤
                    List<TIQuestionTab.ReviewUserListBean> reviewUserList = new ArrayList<>();
                    TIQuestionTab.ReviewUserListBean reviewUserBean = new TIQuestionTab.ReviewUserListBean();
                    reviewUserList.add(reviewUserBean);
                    reviewUserBean.reviewRemark = remarkET.getText();
                    reviewUserBean.reviewTime = DateUtils.getCurrentTimeMillis();
                    reviewUserBean.reviewTypeCode = 1037541;
                    reviewUserBean.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    reviewUserBean.reviewUserName = UserMgr.getInstance().getUserName();
                    reviewUserBean.reviewTypeCodeName = TIQuestionStatusEnum.YWC.getName();
                    reviewUserBean.reviewAttachs = picGridView.getPicList();

                    questionTab.setReviewUserList(reviewUserList);
                }

                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    /**
     * On success, posts REFRESH so subscribers can reload, then closes the screen. On failure, the
     * screen stays open with the entered remark and photos so the user can submit again.
     */
    @Override
    public void submitSuccess(boolean success) {
        if (success) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }

    @Override
    public void loadDataResult(List<TIQuestionTab> list) {
        // Only the first item is used; when the list is empty, the question from the intent stays
        // in place.
        if (ListUtils.isNotEmpty(list)) {
            questionTab = list.get(0);
        }
    }

    @Override
    public void getBatchResult(List<TIBatchTab> list) {
        // The flags come from the first batch, and the same flags are read from the question
        // itself when there is no batch. For example, a final review with finalReviewRequireFlag
        // true sets isRequire to true and swaps in the hint marked as required.
        if (ListUtils.isNotEmpty(list)) {
            if (isFinal) {
                picGridView.setIsUseAblum(list.get(0).finalReviewAlbumFlag);
                isRequire = list.get(0).finalReviewRequireFlag;
                if (isRequire) {
                    remarkET.setHintText("请输入终验说明(必填)");
                }
            } else {
                picGridView.setIsUseAblum(list.get(0).reviewAlbumFlag);
                isRequire = list.get(0).reviewRequireFlag;
                if (isRequire) {
                    remarkET.setHintText("请输入初验说明(必填)");
                }
            }
        } else {
            if (isFinal) {
                picGridView.setIsUseAblum(questionTab.finalReviewAlbumFlag);
                isRequire = questionTab.finalReviewRequireFlag;
                if (isRequire) {
                    remarkET.setHintText("请输入终验说明(必填)");
                }
            } else {
                picGridView.setIsUseAblum(questionTab.reviewAlbumFlag);
                isRequire = questionTab.reviewRequireFlag;
                if (isRequire) {
                    remarkET.setHintText("请输入初验说明(必填)");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results for the two PicMgr request codes are handed to the photo grid;
        // other results stop after the superclass call.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.ThirdInspection.REFRESH:
                // Reloads only when the event's data is false, and the cast expects every REFRESH
                // message to carry a Boolean.
                if (!(boolean) message.data) {
                    execute();
                }

                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
