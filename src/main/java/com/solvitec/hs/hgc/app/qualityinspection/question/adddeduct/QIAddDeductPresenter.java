/*
 * Loads an inspection batch's check info and a question record's details for the add/deduct
 * screen, and submits a QIAddQuestionParam, handing each outcome to the attached QIAddDeductView.
 * Every request goes through RequestBusiness with a ProgressSubscriber built on the caller's
 * context. Each callback first checks hasView, so results that arrive after the view is detached
 * are dropped. Submitting has two stages when the param carries attachments: they are uploaded as
 * one zip, the list is rewritten from the upload's reply, and only then is the param posted. A
 * failure in either stage reports submitQuestionResult(false) before the error.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQuestionParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

class QIAddDeductPresenter extends BasePresenter<QIAddDeductView> {

    /**
     * The batch id goes to the API unchanged; the reply reaches getCheckInfoResult, and a failure
     * reaches dealNetError with the API's code.
     */
    public void getCheckInfo(Context context, int qaInspectBatchId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQICheckInfoDetail(qaInspectBatchId),
                new ProgressSubscriber(new SubscriberOnNextListener<QICheckInfoEntity>() {
                    @Override
                    public void onNext(QICheckInfoEntity resultData) {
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
     * Same request pattern, keyed by question record id and ending in getQuesDetailResult.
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
     * param is final because the upload callback reads it and replaces its attachment list; the
     * caller's object sees that change.
     */
    public void submitQuestion(Context context, final QIAddQuestionParam param) {
        // With no attachments the upload stage is skipped and the param is posted as it is.
        if (ListUtils.isNotEmpty(param.questionAttachs)) {
            FileTransMgr.uploadZip(param.questionAttachs, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean success, String error, HttpEntity_UploadResource resultEntity) {
                    // When the upload fails, the question is not submitted; the view hears false
                    // and the error text.
                    if (!success) {
                        if (hasView()) {
                            getView().submitQuestionResult(false);
                            getView().dealNetError(-1, new Throwable(error));
                        }
                        return;
                    }
                    // A successful upload that returns no data leaves the local paths in place,
                    // yet the param is still posted.
                    if (resultEntity != null && resultEntity.data != null) {
                        // dealHttpPath receives the server's tmpPath along with the old list, and
                        // its return becomes the new list.
                        param.questionAttachs = FileUtils.dealHttpPath(resultEntity.data.tmpPath, param.questionAttachs);
                    }
                    // This runs only when the upload succeeded, or when no local file needed one.
                    uploadJson(context, param);
                }

                @Override
                public void onProgress(int progress) {

                }
            }, context);
        }else {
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
                            // The reply body is ignored; any onNext counts as success.
                            getView().submitQuestionResult(true);
                        }
                    }

                    @Override
                    public void onError(int apiErrorCode, Throwable throwable) {
                        if (hasView()) {
                            getView().submitQuestionResult(false);
                            getView().dealNetError(apiErrorCode, throwable);
                        }
                    }
                }, context));
    }

}
