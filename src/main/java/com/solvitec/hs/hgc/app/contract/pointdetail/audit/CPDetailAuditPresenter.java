/*
 * Sends the screen's submission. If local pictures were picked, it first uploads them as one zip
 * and appends the returned paths to the param's attachList. It then calls the final-day or the
 * agree request according to isConfirm. Both requests report success to the view through
 * saveResult and errors through dealNetError, but only while a view is still attached.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail.audit;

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

public class CPDetailAuditPresenter extends BasePresenter<ICPDetailAuditView> {

    public void submit(final Context context, final CPDetailAuditParam param, final boolean isConfirm, final List<String> pathList) {
        // With pictures, the request waits for the upload callback; with none, it is sent at once.
        if (ListUtils.isNotEmpty(pathList)) {

            FileTransMgr.uploadZip(pathList, new FileTransMgr.UpLoadCompleteListenner() {

                @Override
                public void onProgress(int percentage) {

                }

                @Override
                public void onComplecte(boolean isSuccess, String errorInfo, HttpEntity_UploadResource httpEntity) {
                    // A failed upload shows errorInfo and does not submit.
                    if (isSuccess && httpEntity != null && httpEntity.data != null) {
                        // Paths built from the server's tmpPath and the local list are added after
                        // the attachment paths the activity already put in.
                        param.attachList.addAll(FileUtils.dealHttpPath(httpEntity.data.tmpPath, pathList));
                    } else if (!isSuccess) {
                        ToastUtils.showShort(errorInfo);
                        return;
                    }
                    // Same dispatch as the no-picture branch, so both paths end in one of the two
                    // requests.
                    if (isConfirm) {
                        submitFinalDay(context, param);
                    } else {
                        agreeReliefDay(context, param);
                    }
                }
            }, context);

        }else {
            // Mode dispatch: confirm mode sends the final day count, otherwise agreement to the
            // relief days.
            if (isConfirm) {
                submitFinalDay(context, param);
            } else {
                agreeReliefDay(context, param);
            }
        }
    }

    /**
     * 提交最终确认天数
     */
    private void submitFinalDay(final Context context, CPDetailAuditParam param) {
        // Sends the whole param, including reasons and attachments, to the final-day endpoint.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitFinalDay(param)
                , new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The view may have detached while the request ran, so it is checked
                        // before use.
                        if (hasView()) {
                            getView().saveResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        // The default error handling runs before the view gets a chance to react.
                        super.onError(code, throwable);
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context));
    }

    /**
     * 同意免责天数结果
     */
    private void agreeReliefDay(final Context context, CPDetailAuditParam param) {
        // Sends the same param to the agree endpoint; finalDay here is whatever the hidden day
        // field held.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().agreeReliefDay(param)
                , new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().saveResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        super.onError(code, throwable);
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context));
    }
}
