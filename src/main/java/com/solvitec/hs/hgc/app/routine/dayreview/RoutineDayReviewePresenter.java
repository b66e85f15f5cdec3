/*
 * Sends a day-record review to the server for the review screen. submitData uploads any
 * attachments through FileTransMgr.uploadZip, swaps the local paths for server ones, then calls
 * uploadJson. uploadJson posts the parameters through getDayApprove and reports the result to the
 * view. Every callback checks hasView, so a screen that is gone gets no callback.
 */
package com.solvitec.hs.hgc.app.routine.dayreview;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.google.gson.Gson;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.audit.OnSiteAuditParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class RoutineDayReviewePresenter extends BasePresenter<IRoutineDayRevieweView> {

    /**
     * Uploads attachments first, if any, then submits the review; a failed upload is reported
     * and nothing is submitted.
     */
    public void submitData(final Context context, final RoutineDayRevieweParam param) {

        if (ListUtils.isNotEmpty(param.attachments)) {
            FileTransMgr.uploadZip(param.attachments, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onProgress(int percent) {
                }

                @Override
                public void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource uploadResult) {
                    if (isSuccess && uploadResult != null && uploadResult.data != null) {
                        // After a good upload the attachment paths are rewritten from tmpPath.
                        param.attachments = FileUtils.dealHttpPath(uploadResult.data.tmpPath, param.attachments);
                    } else {
                        if (hasView()) {
                            getView().reviewSuccess(false, "操作失败：" + msg);
                        }
                        return;
                    }
                    // Reached only after a successful upload, when the param already carries
                    // server paths.
                    uploadJson(context, param);
                }
            }, context);
        } else {
            // With no attachments the upload step is skipped entirely.
            uploadJson(context, param);
        }
    }

    public void uploadJson(final Context context, final RoutineDayRevieweParam param) {

        // The param is serialized to JSON and parsed back as OnSiteAuditParam. Fields carry over
        // by matching JSON names, and fields OnSiteAuditParam lacks are dropped.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance()
                .getAPI()
                .getDayApprove(new Gson().fromJson(new Gson().toJson(param), OnSiteAuditParam.class)), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().reviewSuccess(true, "操作成功");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The base handling runs before the view is told of the failure, with the
                // exception's message appended.
                super.onError(code, e);
                if (hasView()) {
                    getView().reviewSuccess(false, "操作失败：" + e.getMessage());
                }
            }
        }, context));
    }
}
