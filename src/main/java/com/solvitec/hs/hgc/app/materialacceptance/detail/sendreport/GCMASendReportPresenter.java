/*
 * Submits a send report in one or two steps. With attachments, the files are zipped and uploaded
 * first, and the report is posted only from the upload callback; with none, it is posted at once.
 * Each callback checks that the view is still attached before calling saveResult or dealNetError,
 * so a closed screen receives nothing.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport;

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

/**
 * 材料验收模块，上传送检报告逻辑处理类
 */
public class GCMASendReportPresenter extends BasePresenter<IGCMASendReportView> {

    public void saveData(Context context, GCMASendReportParam param) {
        // A null or empty list skips the upload step.
        if (ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean success, String msg, HttpEntity_UploadResource t) {
                    // If the upload fails, the report is not posted and the message is shown. A
                    // success without data (nothing local to upload) keeps the paths as they are.
                    if (!success) {
                        if (hasView()) {
                            ToastUtils.showShort(msg);
                        }
                        return;
                    }
                    if (t != null && t.data != null) {
                        // The list is replaced in place with FileUtils.transUrl of the upload's
                        // tmpPath and the old paths, so the posted report carries the converted
                        // values.
                        param.attachList = FileUtils.transUrl(t.data.tmpPath, param.attachList);
                    }
                    // Posting waits for the upload to finish so the report never refers to files
                    // not yet sent.
                    uploadJson(context, param);
                }

                @Override
                public void onProgress(int rate) {

                }
            }, context);
        } else {
            uploadJson(context, param);
        }
    }

    private void uploadJson(Context context, GCMASendReportParam param) {
        // The progress subscriber gets the context, which it needs to show progress while the
        // request runs.
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().addGCMASendReport(param),
                        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object o) {
                                // A success result only triggers saveResult; the returned object
                                // is not read.
                                if (hasView()) {
                                    getView().saveResult();
                                }
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                if (hasView()) {
                                    getView().dealNetError(errorCode, e);
                                }
                            }
                        }, context));
    }
}
