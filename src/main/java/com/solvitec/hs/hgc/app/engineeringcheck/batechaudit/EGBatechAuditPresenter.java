/*
 * Sends a batch review in one or two steps. With attachments, it first zips and uploads them
 * through FileTransMgr and posts the review only after the upload succeeds. Without attachments,
 * it posts at once. The server call runs under a ProgressSubscriber tied to the passed Context,
 * and success is reported back to the view.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batechaudit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

public class EGBatechAuditPresenter extends BasePresenter<IEGBatechAuditView> {

    /**
     * The upload callback replaces param.attachList in place, so the caller's object carries the
     * processed list afterwards.
     */
    public void submitBatechAudit(final Context context, final EGBatechAuditParam param) {
        if (ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isUploadSuccess, String fileMd5, HttpEntity_UploadResource resource) {
                    // A failed upload shows its message and the audit is not sent.
                    if (!isUploadSuccess) {
                        ToastUtils.showShort(fileMd5);
                        return;
                    }
                    // When the upload returned data, local paths are replaced with server paths
                    // built from tmpPath before the json goes out.
                    param.attachList = FileTransMgr.dealUrl(isUploadSuccess, resource, param.attachList);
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

    public void uploadJson(Context context, EGBatechAuditParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .EGBatechAudit(param), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The response arrives asynchronously, and its body is ignored: any successful
                // emission counts as done. The view callback is skipped when hasView reports no
                // view attached.
                if (hasView())
                    getView().submitBatechAuditResult();
            }
        }, context));
    }
}
