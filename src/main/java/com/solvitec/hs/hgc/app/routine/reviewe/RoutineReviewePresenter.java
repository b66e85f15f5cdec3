/*
 * Submits a review decision in up to two network steps. When attachments are present they are
 * first uploaded as a zip; then the body is posted to getNoticeApprove. Each outcome reaches the
 * view through reviewSuccess, guarded by hasView so a closed screen is not called. The param is
 * the same object the activity holds, so the upload step replaces the activity's attachments list
 * too.
 */
package com.solvitec.hs.hgc.app.routine.reviewe;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class RoutineReviewePresenter extends BasePresenter<IRoutineRevieweView> {
    public void submitData(Context context, RoutineRevieweParam param) {
        if (ListUtils.isNotEmpty(param.attachments)) {
            FileTransMgr.uploadZip(param.attachments, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource resulet) {
                    // Paths are rewritten and uploadJson runs only when the upload returned data.
                    if (isSuccess && resulet != null && resulet.data != null) {
                        // dealHttpPath rewrites the local paths using the upload's tmpPath, and
                        // the body is posted only after that, so it carries the rewritten paths.
                        param.attachments = FileUtils.dealHttpPath(resulet.data.tmpPath, param.attachments);
                        uploadJson(context, param);
                    } else if (hasView()) {
                        getView().reviewSuccess(false, "操作失败：" + msg);
                    }
                }

                // Upload progress is ignored.
                @Override
                public void onProgress(int progress) {

                }
            }, context);

        } else {
            uploadJson(context, param);
        }

    }

    public void uploadJson(Context context, RoutineRevieweParam param) {
        // The response body is ignored; reaching onNext is enough to report success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getNoticeApprove(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object objectEntity) {
                if (hasView())
                    getView().reviewSuccess(true, "操作成功");
            }

            @Override
            public void onError(int code, Throwable e) {
                // super.onError runs first; the view then gets the throwable's message after the
                // failure prefix.
                super.onError(code, e);
                if (hasView())
                    getView().reviewSuccess(false, "操作失败：" + e.getMessage());
            }
        }, context));
    }
}
