/*
 * Submits a work-daily audit in up to two steps. Any pictures in attachList are uploaded through
 * FileTransMgr first, and then the param is posted to the audit API. Each outcome reaches the view
 * through submitSucess, which gets a processed flag and a message. The param is changed in place,
 * so the posted attachList holds the paths returned by the upload.
 */
package com.solvitec.hs.hgc.app.workdaily.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.EventUtils;

public class WorkDailyAuditPresenter extends BasePresenter<IWorkDailyAuditView> {

    public void submitWorkDaily(final Context context, final WorkDailyAuditParam param) {
        // With no attachments the upload is skipped and the audit is posted at once.
        if (ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String warn, HttpEntity_UploadResource responseData) {
                    // If the upload fails, the view is told and the audit is not sent.
                    if (isSuccess && responseData != null && responseData.data != null) {
                        // Rewrites the local picture paths using the server's tmpPath before they
                        // are posted.
                        param.attachList = FileUtils.dealHttpPath(responseData.data.tmpPath, param.attachList);
                    } else if (!isSuccess) {
                        if (hasView()) getView().submitSucess(false, "提交失败：" + warn);
                        return;
                    }
                    // This runs only after a successful upload.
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

    private void uploadJson(final Context context, WorkDailyAuditParam entity) {
        // The response body is not read; any onNext counts as success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitWorkDailyAudit(entity), new CustomSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if (hasView()) getView().submitSucess(true, "提交成功");
            }

            @Override
            public void onError(int code, Throwable e) {
                // The error is recorded through EventUtils under a fixed label before the view is
                // told.
                EventUtils.setError(context, "进度计划:汇报", e.getMessage());
                if (hasView()) getView().submitSucess(false, "提交失败：" + e.getMessage());
            }
        }));
    }

}
