/*
 * Loads question and batch rows for the review screen and records a review decision on a question.
 * loadData and getBatch query the local store through GroupInspectionMgr and hand the lists to the
 * view. submitQuestion builds an FY operation record from the question's review data and moves the
 * question to a new progress code. It then saves the record and updates the question on an IO
 * thread, reporting the boolean on the main thread. The passed question is mutated in place, and
 * its progress code is restored if either write fails.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.checkquestion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class GICheckQuestionPresenter extends BasePresenter<IGICheckQustionView> {

    public void loadData(GIQuestionTab questionTab) {
        // Selects every question that shares this one's batch, check item and question order; the
        // three placeholders are bound in order to the ids, each turned into a string by
        // concatenation.
        GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, -1,
                new CustomSubscriber<>(new SubscriberOnNextListener<List<GIQuestionTab>>() {
                    @Override
                    public void onNext(List<GIQuestionTab> list) {
                        if (hasView()) {
                            getView().loadDataResult(list);
                        }
                    }
                }),
                "groupInspectBatchId = ? and busCheckItemId = ? and questionOrderId = ?",
                "" + questionTab.groupInspectBatchId,
                "" + questionTab.busCheckItemId, "" + questionTab.questionOrderId);
    }

    public void getBatch(Context context, String batchId) {
        // Returns the batch rows whose groupInspectBatchId equals batchId, and passes the list
        // unchanged to getBatchResult.
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> list) {
                        if (hasView()) {
                            getView().getBatchResult(list);
                        }
                    }
                }, context),
                "groupInspectBatchId = ?", batchId);
    }

    public void submitQuestion(Context context, final GIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
                operateTab.operateCode = GIQuestionOperateEnum.FY.getCode();
                operateTab.initData(questionTab);
                boolean success = true;
                // Kept so a failed write can put the question back; both branches below overwrite
                // orderProgressCode before anything is saved.
                String originalProgressCode = questionTab.orderProgressCode;
                // In state CYTG the final review decides. A reviewTypeCode of 1037541 gives YWC
                // with backTypeCode 0, and any other code gives YTH with backTypeCode 2.
                if (StringUtils.equalsStr(questionTab.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode())) {
                    /* 初验已通过，按终验结果处理 */
                    GIQuestionTab.ReviewUserListBean bean = questionTab.getFinalReview();
                    operateTab.updateRemark = bean.reviewRemark;
                    operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                    operateTab.reviewTypeCode = bean.reviewTypeCode;
                    operateTab.picList = bean.reviewAttachs;
                    GIQuestionStatusEnum status = operateTab.reviewTypeCode == 1037541 ?
                            GIQuestionStatusEnum.YWC : GIQuestionStatusEnum.YTH;
                    questionTab.orderProgressCode = status.getCode() + "";
                    // The status is stored as a string on the question and parsed back to an int
                    // for the record, so both rows carry the same code.
                    operateTab.orderProgressCode = Integer.parseInt(questionTab.orderProgressCode);
                    operateTab.backTypeCode = operateTab.reviewTypeCode == 1037541 ? 0 : 2;
                } else {
                    List<GIQuestionTab.ReviewUserListBean> listBeans = questionTab.getReviewUserList();
                    // With a null or empty review list no review fields are set and
                    // orderProgressCode stays as it was, yet the record is still saved and the
                    // question updated below.
                    if (ListUtils.isNotEmpty(listBeans)) {
                        // Each pass overwrites the same fields, so only the last review in the
                        // list decides. If the last entry has reviewTypeCode 1037541, the question
                        // becomes CYTG with backTypeCode 0, whatever earlier entries held; any
                        // other last code gives YTH with backTypeCode 1.
                        for (int i = 0; i < listBeans.size(); i++) {
                            operateTab.updateRemark = listBeans.get(i).reviewRemark;
                            operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                            operateTab.reviewTypeCode = listBeans.get(i).reviewTypeCode;
                            operateTab.picList = listBeans.get(i).reviewAttachs;
                            GIQuestionStatusEnum status = operateTab.reviewTypeCode == 1037541 ?
                                    GIQuestionStatusEnum.CYTG : GIQuestionStatusEnum.YTH;
                            questionTab.orderProgressCode = status.getCode() + "";
                            operateTab.orderProgressCode = Integer.parseInt(questionTab.orderProgressCode);
                            operateTab.backTypeCode = operateTab.reviewTypeCode == 1037541 ? 0 : 1;
                        }
                    }
                }
                // The record is saved before the question is updated. An update that reports zero
                // or fewer rows also counts as failure, even though the record is already saved by
                // then.
                if (!operateTab.save()) {
                    success = false;
                } else if (questionTab.update(questionTab.id) <= 0) {
                    success = false;
                }
                // Only the in-memory progress code is rolled back; this method changes no other
                // field of questionTab.
                if (!success) {
                    questionTab.orderProgressCode = originalProgressCode;
                }
                e.onNext(success);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (hasView()) {
                            getView().submitSuccess(success);
                        }
                    }
                }, context));
    }

}
