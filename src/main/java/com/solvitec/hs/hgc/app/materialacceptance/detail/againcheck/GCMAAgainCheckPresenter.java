/*
 * Sends the repeat inspection request, uploading the witness photos first when there are any.
 * After a successful upload, the file paths are converted using the returned temporary path before
 * the JSON request is sent. Results reach the view only while hasView is true, so a closed screen
 * gets no callbacks.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck;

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

public class GCMAAgainCheckPresenter extends BasePresenter<IGCMAAgainCheckView> {

    public void saveData(final Context context, final GCMAAgainCheckParam param) {
        // With no attachments, the JSON request is sent at once without an upload.
        if (ListUtils.isNotEmpty(param.witnessAttachList)) {
            FileTransMgr.uploadZip(param.witnessAttachList,
                    new FileTransMgr.UpLoadCompleteListenner() {
                        @Override
                        public void onComplecte(boolean isSuccess, String files, HttpEntity_UploadResource entity_uploadResource) {
                            if (!isSuccess) {
                                // A failed upload is shown and the form is not submitted.
                                if (hasView()) {
                                    ToastUtils.showShort(files);
                                }
                                return;
                            }
                            // If the upload reply has no data, the original paths are sent
                            // unchanged.
                            if (entity_uploadResource != null
                                    && entity_uploadResource.data != null) {
                                param.witnessAttachList = FileUtils.transUrl(entity_uploadResource.data.tmpPath,
                                        param.witnessAttachList);
                            }
                            // This runs once per successful upload, so the form is submitted once
                            // per call.
                            uploadJson(context, param);
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    }, context);
        } else {
            uploadJson(context, param);
        }
    }

    private void uploadJson(Context context, GCMAAgainCheckParam param) {
        // The context is given to the progress subscriber; success calls saveResult and failure
        // passes the code and error to dealNetError.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addGCMAAgainCheck(param), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView())
                    getView().saveResult();
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView())
                    getView().dealNetError(code, e);
            }
        }, context));
    }
}
