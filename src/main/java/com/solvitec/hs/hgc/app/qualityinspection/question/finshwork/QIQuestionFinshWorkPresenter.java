/*
 * Submits a finished rectification in up to two stages. If the param lists attachments, they are
 * first uploaded through FileTransMgr.uploadZip. When that succeeds, the attachment list may be
 * replaced by paths derived from the server's tmpPath, and then the finish JSON is sent. If there
 * are no attachments, the JSON request is sent at once. The result reaches the view through
 * finishQuestionResult or dealNetError, but only while a view is attached.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.finshwork;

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

import java.util.List;

public class QIQuestionFinshWorkPresenter extends BasePresenter<QIQuestionFinshWorkView> {

    public QIQuestionFinshWorkPresenter() {
    }

    public void finishQuestion(final Context context, final QIQuesFinishParam param) {

        // Both branches end in uploadJson, so the finish request always goes out after any upload
        // has succeeded.
        if (ListUtils.isNotEmpty(param.remadeAttachs)) {
            FileTransMgr.uploadZip(param.remadeAttachs, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSucess,
                                        String msg,
                                        HttpEntity_UploadResource data) {

                    // On failure the message is shown and no request is sent.
                    if (!isSucess) {
                        ToastUtils.showShort(msg);
                        return;
                    }
                    // If the response or its data is null, the upload still counts as a success
                    // and the original paths are sent unchanged.
                    if (data != null && data.data != null) {
                        List<String> dealList = FileUtils.dealHttpPath(data.data.tmpPath, param.remadeAttachs);
                        // This overwrites the caller's param object, so the activity's copy now
                        // holds the rewritten list too.
                        param.remadeAttachs = dealList;
                    }
    
                    // Runs only on success, so one finish request follows each successful upload
                    // callback.
                    uploadJson(context, param);//上传请求json
                }

                @Override
                public void onProgress(int currentProgress) {

                }
            }, context);
        } else {
            // A null or empty attachment list skips the upload step.
            uploadJson(context, param);//上传请求json
        }
    }

    /**
     * Posts the finish request with a ProgressSubscriber and reports the outcome to the view if it
     * is still attached.
     */
    private void uploadJson(Context context, QIQuesFinishParam param) {
        //请求整改
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiFinishQues(param),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {

                    @Override
                    public void onNext(Object pO) {
                        if(hasView()) {
                            getView().finishQuestionResult();
                        }
                    }

                    @Override
                    public void onError(int loadstatus, Throwable e) {
                        if(hasView()) {
                            // Network errors are left to the view's common handler, so the screen
                            // stays open after a failure.
                            getView().dealNetError(loadstatus, e);
                        }
                    }
                }, context));
    }
}
