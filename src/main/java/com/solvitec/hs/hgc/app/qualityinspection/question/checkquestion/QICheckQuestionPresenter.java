/*
 * Submits a first or final review for a quality issue. reviewQuestion first uploads any
 * attachments as one zip through FileTransMgr. It then swaps the local paths in the param for the
 * server paths returned, and calls review or finalReview depending on isFinal. With no
 * attachments, it calls them right away. Both requests report success through reviewQuestionResult
 * and failure through dealNetError on the attached view.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

/**
 * 质量问题-初复验的Presenter
 */
class QICheckQuestionPresenter extends BasePresenter<QICheckQustionView> {

    /**
     * The param is changed in place, so after an upload its reviewAttachs holds the replaced
     * paths; the caller must refill it before the next submit.
     */
    public void reviewQuestion(final Context context, final QICheckParam param, final boolean isFinal) {
        // A null or empty attachment list skips the upload entirely.
        if (ListUtils.isNotEmpty(param.reviewAttachs)) {
            FileTransMgr.uploadZip(param.reviewAttachs,
                    new FileTransMgr.UpLoadCompleteListenner() {
                        @Override
                        public void onProgress(int percent) {

                        }

                        @Override
                        public void onComplecte(boolean success, String message, HttpEntity_UploadResource httpEntity) {
                            // A failed upload shows its message and stops here, so no review
                            // request is sent.
                            if (!success) {
                                if (hasView()) {
                                    ToastUtils.showShort(message);
                                }
                                return;
                            }
                            // If the response has no entity or no data, the original paths are
                            // kept and the review still goes out with them.
                            if (httpEntity != null && httpEntity.data != null) {
                                //替换正确路径
                                param.reviewAttachs = FileUtils.dealHttpPath(httpEntity.data.tmpPath, param.reviewAttachs);
                            }
                            // This runs only after a successful upload, so the review is sent
                            // with the replaced paths.
                            if (isFinal) {
                                finalReview(context,param);
                            } else {
                                review(context,param);
                            }
                        }
                    }, context);
        } else {
            if (isFinal) {
                finalReview(context,param);
            } else {
                review(context,param);
            }
        }
    }

    //整改后复验
    private void review(Context context, QICheckParam param) {
        // Posts to qiReviewQues; the response body is ignored, and only its arrival counts as
        // success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiReviewQues(param)
                , new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()){
                            getView().reviewQuestionResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()){
                            getView().dealNetError(code,e);
                        }
                    }
                },context));
    }

    //终验
    private void finalReview(Context context, QICheckParam param) {
        // Same flow as review but posts to qiFinalReviewQues; both end in reviewQuestionResult, so
        // the callback alone does not tell the view which request ran.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiFinalReviewQues(param)
                , new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()){
                            getView().reviewQuestionResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()){
                            getView().dealNetError(code,e);
                        }
                    }
                },context));

    }

}
