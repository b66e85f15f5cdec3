/*
 * Shows the review screen for one group-inspection question and records a first-review or
 * final-review verdict on it. The question arrives serialized in the launching intent, and its
 * progress code decides whether this is a final review, which sets every label. execute asks the
 * presenter to reload the question and its batch, and the replies come back through loadDataResult
 * and getBatchResult; the batch reply decides whether the picture grid may use the album and
 * whether remark and photos are required. A back or pass click builds one review record from the
 * remark, the current user, the time and the picture list, attaches it to the question, and
 * submits it. On success a refresh event is posted and the screen closes.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.checkquestion;

import android.app.Activity;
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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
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

/**
 * 班组巡检--> 复查问题 Activity
 */

public class GICheckQustionActivity extends BaseDetailActivity<GICheckQuestionPresenter> implements IGICheckQustionView {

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

    /**
     * Starts as the intent's copy and is replaced by the first reloaded record in loadDataResult,
     * so a later submit sends the reloaded question.
     */
    private GIQuestionTab questionTab;
    /**
     * Set once in initView and read by every later branch, so labels, hints and the kind of review
     * record always agree.
     */
    private boolean isFinal;//是否终验
    /**
     * Stays false until getBatchResult runs, and only the pass button reads it; back checks the
     * remark on its own.
     */
    private boolean isRequire;//说明是否必填

    @Override
    protected GICheckQuestionPresenter createPresenter() {
        return new GICheckQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Null when the "Question_Info" extra is absent; the boolean result reports whether a
        // question was received.
        questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");

        return questionTab != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_check_question;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        //终验
        isFinal = StringUtils.equalsStr(questionTab.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode());

        if(isFinal) {
            setTitleString("终验");
            tvTitleFlag.setText("终");
            tvTitle.setText("终验信息");
            tvBack.setText("终验退回");
            tvPass.setText("终验通过");
            remarkET.setHintText("请输入终验说明");
        } else {
            setTitleString("初验");
            tvTitleFlag.setText("初");
            tvTitle.setText("初验信息");
            tvBack.setText("初验退回");
            tvPass.setText("初验通过");
            remarkET.setHintText("请输入初验说明");
        }
    }

    @Override
    protected void execute() {
        // The reply to loadData replaces questionTab, and the reply to getBatch sets the album and
        // required flags.
        getPresenter().loadData(questionTab);
        getPresenter().getBatch(this, questionTab.groupInspectBatchId);
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://退回
                //备注校验
                if(StringUtils.isEmpty(remarkET.getText())) {
                    ToastUtils.showShort("说明不能为空~");
                    break;
                }

                //保存数据
                if(isFinal) {
                    GIQuestionTab.ReviewUserListBean reviewUserListBean = new GIQuestionTab.ReviewUserListBean();
                    reviewUserListBean.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    reviewUserListBean.reviewUserName = UserMgr.getInstance().getUserName();//当前登录用户名字
                    reviewUserListBean.reviewTypeCodeName = GIQuestionStatusEnum.YTH.getName();//已退回
                    // Both return branches use this same status code and the YTH name; the pass
                    // branches differ only in using the other code and the YWC name.
                    reviewUserListBean.reviewTypeCode = 1037542;
                    reviewUserListBean.reviewTime = DateUtils.getCurrentTimeMillis();
                    reviewUserListBean.reviewRemark = remarkET.getText();//输入备注
                    reviewUserListBean.reviewAttachs = picGridView.getPicList();//图片上传
                    questionTab.setFinalReview(reviewUserListBean);
                } else {
                    List<GIQuestionTab.ReviewUserListBean> reviewUserList = new ArrayList<>();
                    GIQuestionTab.ReviewUserListBean review = new GIQuestionTab.ReviewUserListBean();
                    reviewUserList.add(review);
                    review.reviewRemark = remarkET.getText();//复查备注
                    review.reviewTime = DateUtils.getCurrentTimeMillis();
                    review.reviewTypeCode = 1037542;//状态标识 已退回
                    review.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    review.reviewUserName = UserMgr.getInstance().getUserName();
                    review.reviewTypeCodeName = GIQuestionStatusEnum.YTH.getName();
                    review.reviewAttachs = picGridView.getPicList();//图片
                    questionTab.setReviewUserList(reviewUserList);
                }
                // Both branches submit the same mutated question object, and the outcome arrives
                // in submitSuccess.
                getPresenter().submitQuestion(this, questionTab);
                break;
            case R.id.tv_pass://通过
                //判断是否必填
                if(isRequire) {
                    //备注校验
                    if(StringUtils.isEmpty(remarkET.getText())) {
                        ToastUtils.showShort("说明不能为空~");
                        break;
                    }

                    //图片校验
                    if(ListUtils.isEmpty(picGridView.getPicList())) {
                        ToastUtils.showShort("照片不能为空~");
                        break;
                    }
                }
                //保存数据
                if(isFinal) {
                    GIQuestionTab.ReviewUserListBean reviewUserListBean = new GIQuestionTab.ReviewUserListBean();
                    reviewUserListBean.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    reviewUserListBean.reviewUserName = UserMgr.getInstance().getUserName();//当前登录用户名字
                    reviewUserListBean.reviewTypeCodeName = GIQuestionStatusEnum.YWC.getName();//已完成
                    reviewUserListBean.reviewTypeCode = 1037541;
                    reviewUserListBean.reviewTime = System.currentTimeMillis();
                    reviewUserListBean.reviewRemark = remarkET.getText();//输入备注
                    reviewUserListBean.reviewAttachs = picGridView.getPicList();//图片上传
                    questionTab.setFinalReview(reviewUserListBean);
                } else {
                    List<GIQuestionTab.ReviewUserListBean> reviewUserList = new ArrayList<>();
                    GIQuestionTab.ReviewUserListBean review = new GIQuestionTab.ReviewUserListBean();
                    reviewUserList.add(review);
                    review.reviewRemark = remarkET.getText();//复查备注
                    review.reviewTime = DateUtils.getCurrentTimeMillis();
                    review.reviewTypeCode = 1037541;//状态标识 已完成
                    review.reviewUserId = UserMgr.getInstance().getUserIdStr();
                    review.reviewUserName = UserMgr.getInstance().getUserName();
                    review.reviewTypeCodeName = GIQuestionStatusEnum.YWC.getName();
                    review.reviewAttachs = picGridView.getPicList();//图片
                    questionTab.setReviewUserList(reviewUserList);
                }
                getPresenter().submitQuestion(this, questionTab);
                break;
        }
    }

    @Override
    public void submitSuccess(boolean success) {
        // On failure the screen stays open with the entered remark and pictures, so the user can
        // press again.
        if(success) {
            ToastUtils.showShort("提交成功~");
            // This activity also subscribes to REFRESH, so the event it posts can reach its own
            // onReceiveEvent as well as the list screens.
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }

    @Override
    public void loadDataResult(List<GIQuestionTab> questionTabs) {
        // An empty reply keeps the question that came from the intent.
        if(ListUtils.isNotEmpty(questionTabs)) {
            questionTab = questionTabs.get(0);
        }
    }

    @Override
    public void getBatchResult(List<GIBatchTab> batchTabs) {
        // The first batch record's settings take precedence, and the flags carried on the question
        // itself are used only when no batch comes back.
        if(ListUtils.isNotEmpty(batchTabs)) {
            if(isFinal) {
                picGridView.setIsUseAblum(batchTabs.get(0).finalReviewAlbumFlag);
                // The assignment inside the condition stores the flag in isRequire and, only when
                // it is true, swaps in the hint marked as required; when it is false, the hint set
                // in initView stays.
                if(isRequire = batchTabs.get(0).finalReviewRequireFlag) {
                    remarkET.setHintText("请输入终验说明(必填)");
                }
            } else {
                picGridView.setIsUseAblum(batchTabs.get(0).reviewAlbumFlag);
                if(isRequire = batchTabs.get(0).reviewRequireFlag) {
                    remarkET.setHintText("请输入初验说明(必填)");
                }
            }
        } else {
            if(isFinal) {
                picGridView.setIsUseAblum(questionTab.finalReviewAlbumFlag);
                if(isRequire = questionTab.finalReviewRequireFlag) {
                    remarkET.setHintText("请输入终验说明(必填)");
                }
            } else {
                picGridView.setIsUseAblum(questionTab.reviewAlbumFlag);
                if(isRequire = questionTab.reviewRequireFlag) {
                    remarkET.setHintText("请输入初验说明(必填)");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, and only successful photo results are passed to
        // the grid.
        super.onActivityResult(requestCode, resultCode, data);

        // 10000 / 10001: photo request codes handled by the picture grid
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK)
            picGridView.dealPhoto(requestCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // REFRESH reruns execute, reloading both the question and the batch settings; other event
        // codes are ignored.
        switch(event.code) {
            case EventBusTag.GroupInspection.REFRESH:
                execute();
                break;
        }
    }
}
