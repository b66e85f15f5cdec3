/*
 * Loads check info and question details and submits a QIAddQuestionParam for the add-question
 * screen, reporting to the attached QIAddQustionView. It follows the same two-stage submit as the
 * add/deduct presenter: attachments are zipped and uploaded before the JSON post. Here, though,
 * failures reach only dealNetError, and success calls submitQuestionResult with no argument. The
 * attachment list is rewritten through FileTransMgr.dealUrl. Log lines tagged Thresh record
 * timestamps at the end of the upload, at the direct post and at the reply.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import android.content.Context;
import android.util.Log;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

class QIAddQuestionPresenter extends BasePresenter<QIAddQustionView> {

    /**
     * The batch id is passed unchanged; the reply goes to getCheckInfoResult, and a failure goes
     * to dealNetError.
     */
    public void getCheckInfo(Context context, int qaInspectBatchId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQICheckInfoDetail(qaInspectBatchId),
                new ProgressSubscriber(new SubscriberOnNextListener<QICheckInfoEntity>() {
                    @Override
                    public void onNext(QICheckInfoEntity resultData) {
                        // Results that arrive after the view has detached are dropped.
                        if (hasView()) {
                            getView().getCheckInfoResult(resultData);
                        }
                    }

                    @Override
                    public void onError(int apiErrorCode, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(apiErrorCode, throwable);
                        }
                    }
                }, context));

    }

    /**
     * Same pattern keyed by question record id, ending in getQuesDetailResult.
     */
    public void getQuesDetail(Context context, int qaQuestionRecordId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQIQuesDetail(qaQuestionRecordId),
                new ProgressSubscriber(new SubscriberOnNextListener<QIQuestionDetailEntity>() {
                    @Override
                    public void onNext(QIQuestionDetailEntity resultData) {
                        if (hasView()) {
                            getView().getQuesDetailResult(resultData);
                        }
                    }

                    @Override
                    public void onError(int apiErrorCode, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(apiErrorCode, throwable);
                        }
                    }
                }, context));
    }

    /**
     * param is final because the upload callback reads it and overwrites its attachment list, a
     * change the caller's object reflects.
     */
    public void submitQuestion(Context context, final QIAddQuestionParam param) {
        if (ListUtils.isNotEmpty(param.questionAttachs)) {
            FileTransMgr.uploadZip(param.questionAttachs, new FileTransMgr.UpLoadCompleteListenner() {


                @Override
                public void onComplecte(boolean success, String error, HttpEntity_UploadResource resultEntity) {
                    // A failed upload stops here and is reported to the view; the question is not
                    // submitted with the local paths.
                    if (!success) {
                        if (hasView()) {
                            // Code -1 carries the upload's error text; submitQuestionResult is not
                            // called on this path.
                            getView().dealNetError(-1, new Throwable(error));
                        }
                        return;
                    }
                    // When the upload returned data, the converted paths are written back onto
                    // param, which the caller also holds.
                    param.questionAttachs = FileTransMgr.dealUrl(success, resultEntity, param.questionAttachs);
                    // Timestamp taken after the paths are converted and before the post, to set
                    // against the one logged in onNext.
                    Log.i("Thresh", "questionAttachs: " + System.currentTimeMillis());
                    uploadJson(context, param);
                }

                @Override
                public void onProgress(int progress) {

                }
            }, context);
        }else {
            // With no attachments the post starts at once; this timestamp marks that start.
            Log.i("Thresh", "uploadJson: " + System.currentTimeMillis());
            uploadJson(context, param);
        }
    }

    private void uploadJson(Context context, final QIAddQuestionParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().submitQIQuestion(param),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object resultData) {
                        if (hasView()) {
                            // Logged only while a view is attached, so a detached view leaves no
                            // closing timestamp.
                            Log.i("Thresh", "onNext: " + System.currentTimeMillis());
                            getView().submitQuestionResult();
                        }
                    }

                    @Override
                    public void onError(int apiErrorCode, Throwable throwable) {
                        if (hasView()) {
                            // A failed post reports only the error; the view gets no
                            // submitQuestionResult call.
                            getView().dealNetError(apiErrorCode, throwable);
                        }
                    }
                }, context));
    }

}
