/*
 * Loads questions and batches for third-party inspection review and records a review outcome.
 * getBatch and loadData query local tables through ThirdInspectionMgr with where clauses and pass
 * the lists to the view. submitQuestion builds an operation record from the question's review
 * entries and advances the question's progress code. It saves both on an io thread and returns the
 * combined result on the main thread. Every callback checks hasView, so results for a detached
 * view are dropped.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.checkquestion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 第三方巡查审核Presenter
 *
 */
class TICheckQuestionPresenter extends BasePresenter<ITICheckQustionView> {

    /**
     * 获取批次信息
     *
     * @param context
     * @param id
     */
    public void getBatch(Context context, String id) {

        // Filters batches where thirdInspectBatchId equals the given id. The list goes to the view
        // unchanged, even when it is empty.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> list) {
                if (hasView())
                    getView().getBatchResult(list);
            }
        }, context), "thirdInspectBatchId = ?", id);
    }

    /**
     * 提交问题
     *
     * @param context
     */
    public void submitQuestion(Context context, final TIQuestionTab questionTab) {

        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                        // A fresh record is made for each submit and seeded from the question
                        // before any review fields are set.
                        final TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
                        operateTab.operateCode = TIQuestionOperateEnum.CY.getCode();
                        operateTab.initData(questionTab);

                        // The branch depends on the stored progress. When it already equals CYTG,
                        // the question's final review is applied; otherwise the regular review
                        // list is.
                        boolean isHavefinalReview = StringUtils.equalsStr(questionTab.orderProgressCode, TIQuestionStatusEnum.CYTG.getCode());

                        if (isHavefinalReview) {

                            TIQuestionTab.ReviewUserListBean finalReviews = questionTab.getFinalReview();
                            operateTab.updateRemark = finalReviews.reviewRemark;
                            operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                            operateTab.reviewTypeCode = finalReviews.reviewTypeCode;//审核类型
                            operateTab.picList =finalReviews.reviewAttachs;//附件

                            // Review type code 1037541 gives progress YWC and backTypeCode 0, and
                            // any other type gives YTH and backTypeCode 2. The question keeps the
                            // code as a string, and the record gets it parsed as an int.
                            questionTab.orderProgressCode = String.valueOf((operateTab.reviewTypeCode == 1037541 ? TIQuestionStatusEnum.YWC.getCode() : TIQuestionStatusEnum.YTH.getCode()));
                            operateTab.orderProgressCode =  Integer.parseInt(questionTab.orderProgressCode);
                            operateTab.backTypeCode = operateTab.reviewTypeCode == 1037541 ? 0 : 2;//最终审批
                        }else {

                            // Each pass overwrites the same record fields, so only the last review
                            // in the list ends up saved. With an empty list, the record keeps only
                            // what initData set and the question's progress code stays unchanged.
                            List<TIQuestionTab.ReviewUserListBean> reviews = questionTab.getReviewUserList();

                            if (ListUtils.isNotEmpty(reviews)) {
                                for (int i = 0; i < reviews.size(); i++) {
                                    operateTab.updateRemark = reviews.get(i).reviewRemark;
                                    operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                                    operateTab.reviewTypeCode = reviews.get(i).reviewTypeCode;//审核类型
                                    operateTab.picList = reviews.get(i).reviewAttachs;//附件

                                    // Type 1037541 moves progress to CYTG with backTypeCode 0, so
                                    // the next submit on this question takes the final-review
                                    // branch. Other types give YTH with backTypeCode 1.
                                    questionTab.orderProgressCode = (operateTab.reviewTypeCode == 1037541 ? TIQuestionStatusEnum.CYTG.getCode() : TIQuestionStatusEnum.YTH.getCode());
                                    operateTab.orderProgressCode =  Integer.parseInt(questionTab.orderProgressCode);
                                    operateTab.backTypeCode = operateTab.reviewTypeCode == 1037541 ? 0 : 1;
                                }
                            }
                        }

                        // The question is written only if the record saved, and update must touch
                        // at least one row for the result to be true.
                        boolean status = (operateTab.save() && questionTab.update(questionTab.id) > 0);
                        emitter.onNext(status);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView())
                            getView().submitSuccess(result);
                    }
                }, context));
    }

    /**
     * 加载数据
     *
     * @param tab 查询条件
     */
    public void loadData(TIQuestionTab tab) {

        // Matches questions on batch, check item and question order ids, each turned into text for
        // the placeholders.
        ThirdInspectionMgr.getInstance().getList(TIQuestionTab.class, -1, new CustomSubscriber<>(new SubscriberOnNextListener<List<TIQuestionTab>>() {
            @Override
            public void onNext(List<TIQuestionTab> list) {

                if (hasView())
                    getView().loadDataResult(list);
            }
        }), "thirdInspectBatchId = ? and busCheckItemId = ? and questionOrderId = ?" ,tab.thirdInspectBatchId + "", tab.busCheckItemId + "" ,tab.questionOrderId + "");
    }
}
