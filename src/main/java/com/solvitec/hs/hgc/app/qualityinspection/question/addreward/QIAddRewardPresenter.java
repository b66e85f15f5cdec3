/*
 * Presenter for the reward screen. It runs the check-info, question-detail and submit requests
 * through RequestBusiness and reports each result or error back to QIAddRewardView. Every callback
 * first checks hasView, so a reply that arrives after the view has gone is dropped. submitQuestion
 * uploads any attachments before posting the form through uploadJson.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addreward;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQuestionParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * The three public methods are independent. getCheckInfo and getQuesDetail may be in flight at the
 * same time.
 */
class QIAddRewardPresenter extends BasePresenter<QIAddRewardView> {

    public void getCheckInfo(Context context, int checkItemId) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<QICheckInfoEntity>() {
            @Override
            public void onNext(QICheckInfoEntity result) {
                // The result is passed on even when null; the activity ignores a null result.
                if (hasView()) getView().getCheckInfoResult(result);
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                if (hasView()) getView().dealNetError(errorCode, e);
            }
        };
        // The request is wrapped in a ProgressSubscriber built with the caller's context, and its
        // results reach the listener above.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQICheckInfoDetail(checkItemId), new ProgressSubscriber(listener, context));
    }

    public void getQuesDetail(Context context, int questionId) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<QIQuestionDetailEntity>() {
            @Override
            public void onNext(QIQuestionDetailEntity result) {
                if (hasView()) getView().getQuesDetailResult(result);
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                if (hasView()) getView().dealNetError(errorCode, e);
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIQuesDetail(questionId), new ProgressSubscriber(listener, context));
    }

    /**
     * Attachments are uploaded as a zip before the form is posted. The form is not sent if the
     * upload fails. Attachment paths are rewritten with FileUtils.dealHttpPath against tmpPath
     * only after a successful upload that returns data.
     */
    public void submitQuestion(final Context context, final QIAddQuestionParam param) {
        // With no attachments, the upload step is skipped and the form is posted right away.
        if (ListUtils.isNotEmpty(param.questionAttachs)) {
            FileTransMgr.uploadZip(param.questionAttachs, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String desc, HttpEntity_UploadResource info) {
                    if (!isSuccess) {
                        // Upload failures reach the view as error code -1, with the upload's
                        // description as the message.
                        if (hasView()) getView().dealNetError(-1, new Throwable(desc));
                        return;
                    }
                    // The attachment list in param is replaced with FileTransMgr.dealUrl's result,
                    // so the posted form carries the uploaded entries, not the local ones.
                    param.questionAttachs = FileTransMgr.dealUrl(isSuccess, info, param.questionAttachs);
                    uploadJson(context, param);
                }
                @Override
                public void onProgress(int progress) {

                }
            },context);
        } else {
            uploadJson(context, param);
        }
    }

    /**
     * Posts the whole param. The response body is ignored, and any success just tells the view to
     * finish.
     */
    private void uploadJson(Context context, QIAddQuestionParam param) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) getView().submitQuestionResult();
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                if (hasView()) getView().dealNetError(errorCode, e);
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitQIQuestion(param), new ProgressSubscriber(listener, context));
    }
}
