/*
 * Submits a work-start application, first uploading any attachments as a zip when attachList is
 * non-empty and then posting the form as JSON. submitWorkStart handles the upload step and hands
 * off to submitJson, which picks one of two API calls by isContract. Every outcome, whether upload
 * failure, request success or request error, reaches the view through submitResult, and only while
 * a view is attached.
 */
package com.solvitec.hs.hgc.app.workstart.apply;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class WorkStartApplyPresenter extends BasePresenter<IWorkStartApplyView> {

    /**
     * The param object is changed in place: after a successful upload its attachList is swapped
     * for the server paths before submission, so the caller's instance no longer holds the local
     * paths.
     */
    public void submitWorkStart(final Context context, final boolean isContract, final WorkStartApplyParam param) {

        // An empty or absent attachment list skips the upload entirely and submits straight away.
        if (ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuc, String msg, HttpEntity_UploadResource result) {
                    // A failed upload is reported and the form is not submitted. The upload result
                    // is used whenever it carries data; otherwise attachList is sent as it was.
                    if (!isSuc) {
                        if (hasView()) {
                            getView().submitResult(false, msg);
                        }
                        return;
                    }
                    if (result != null && result.data != null) {
                        // The server's temporary path is merged with the existing attachList
                        // entries by FileUtils.dealHttpPath.
                        param.attachList = FileUtils.dealHttpPath(result.data.tmpPath, param.attachList);
                    }
                    submitJson(isContract, param);
                }

                @Override
                public void onProgress(int per) {

                }
            }, context);
        } else {
            submitJson(isContract, param);
        }
    }

    /**
     * Sends the form to the contract endpoint when isContract is true and to the contract-point
     * endpoint otherwise. Both branches report the same messages.
     */
    private void submitJson(boolean isContract, WorkStartApplyParam param) {
        if (isContract) {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitContractWorkStart(param), new CustomSubscriber(new SubscriberOnNextListener() {
                @Override
                public void onNext(Object result) {
                    if (hasView()) {
                        getView().submitResult(true, "提交成功~");
                    }
                }

                @Override
                public void onError(int httpCode, Throwable e) {
                    if (hasView()) {
                        getView().submitResult(false, e.getMessage());
                    }
                }
            }));
        } else {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitContractPointWorkStart(param)
                    , new CustomSubscriber(new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object result) {
                            if (hasView()) {
                                getView().submitResult(true, "提交成功~");
                            }
                        }

                        @Override
                        public void onError(int httpCode, Throwable e) {
                            if (hasView()) {
                                getView().submitResult(false, e.getMessage());
                            }
                        }
                    }));
        }
    }
}
