/*
 * Saves an add-point record in one or two network steps. When attachments are listed, it first
 * uploads them as a zip and then posts the param as JSON; otherwise it posts straight away.
 * Results reach the view as saveResult or dealNetError, and only while a view is attached.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class AddPointPresenter extends BasePresenter<IAddPointView> {

    /**
     * param is changed in place: after a successful upload, its attachList is replaced before the
     * save request is sent.
     */
    public void saveAddPoint(Context context, AddPointParam param) {
        if (ListUtils.isNotEmpty(param.attachList)) {
            // The upload runs asynchronously. uploadJson is called from its completion callback,
            // so the save request starts only after uploading finishes.
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplecte(boolean success, String message, HttpEntity_UploadResource resource) {
                    // A failed upload is reported and not saved; with no result data, attachList
                    // keeps its original paths and the save goes ahead.
                    if(!success){
                        if(hasView()){
                            getView().dealNetError(-1, new Throwable(message));
                        }
                        return;
                    }
                    // With result data, rewrites attachList using the upload's returned tmpPath before saving.
                    param.attachList= FileTransMgr.dealUrl(success, resource, param.attachList);
                    uploadJson(context, param);
                }

            }, context);
        }else{
            uploadJson(context, param);
        }
    }

    private void uploadJson(Context context,  AddPointParam param) {
        // The subscriber is built with context. onError runs the base handling through super
        // before passing the code and error to the view.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().saveAddPoint(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // hasView skips the callback if the view has detached while the request was in
                // flight.
                if(hasView()){
                    getView().saveResult();
                }
            }
            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                if(hasView()){
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }
}
