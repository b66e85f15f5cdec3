/*
 * Sends an audit decision to the server, uploading any attached pictures first. submitData uploads
 * the local attachments as a zip through FileTransMgr, replaces the list with server paths and
 * then calls uploadJson. With no attachments it calls uploadJson directly. uploadJson chooses the
 * API by RoutineType code and reports success or error to the view only while a view is attached.
 */
package com.solvitec.hs.hgc.app.routine.common.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;

public class RoutineAuditPresenter extends BasePresenter<IRoutineAuditView> {

    /**
     * Changes param.attachments in place after a successful upload, so the caller's param object
     * ends up holding the replaced list.
     */
    public void submitData(Context context, int type, RoutineAuditParam param) {
        // An empty attachment list skips the upload and sends the audit at once.
        if (ListUtils.isNotEmpty(param.attachments)) {
            //上传到文件服务器
            FileTransMgr.uploadZip(param.attachments, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean success, String message, HttpEntity_UploadResource result) {
                    // If the upload fails or returns no data, the failure is reported and the
                    // audit is not sent.
                    if (success && result != null && result.data != null) {
                        // The list is replaced by FileUtils.dealHttpPath applied to the upload's
                        // tmpPath and the local paths, and this replaced list is what the audit
                        // body carries.
                        param.attachments = FileUtils.dealHttpPath(result.data.tmpPath, param.attachments);
                    } else {
                        if (hasView()) {
                            getView().dealNetError(result.code, new Exception(message));
                        }
                        return;
                    }
                    // Reached only after a successful upload, and it runs inside the upload
                    // callback.
                    uploadJson(context, type, param);
                }

                @Override
                public void onProgress(int progress) {

                }
            }, context);
        } else {
            uploadJson(context, type, param);
        }

    }

    private void uploadJson(Context context, int type, RoutineAuditParam param) {
        Observable<BaseResponse<Object>> observable = null;
        // JLRZ and AQRZ share submitDayAudit because the activity put their id in spWorkRecordId.
        switch (type) {
            case RoutineType.HYJY:
                observable = RequestBusiness.getInstance().getAPI().submitMeetingAudit(param);
                break;
            case RoutineType.JLBG:
                observable = RequestBusiness.getInstance().getAPI().submitSuperviseReportAudit(param);
                break;
            case RoutineType.JLRZ:
            case RoutineType.AQRZ:
                observable = RequestBusiness.getInstance().getAPI().submitDayAudit(param);
                break;
            case RoutineType.WLWH:
                observable = RequestBusiness.getInstance().getAPI().submitWLWHAudit(param);
                break;
        }
        // ProgressSubscriber receives the context; each view callback first checks hasView,
        // because the view may have detached before the response arrives.
        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitResult();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }

}
