/*
 * Submits an audit in up to two steps. If there are attachments, they are first uploaded as a zip,
 * and then the param is sent to the audit endpoint. After a successful upload that returns data,
 * attachList is rewritten from the returned tmpPath before sending. Outcomes reach the view
 * through submitSucess only while a view is still attached, so a closed screen gets no callback.
 */
package com.solvitec.hs.hgc.app.showplan.audit;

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

class ShowPlanAuditPresenter extends BasePresenter<IShowPlanAuditView> {
    public void submitData(final Context context, final ShowPlanAuditParam param) {
        // Without attachments the upload step is skipped and the param is sent as is.
        if(ListUtils.isNotEmpty(param.attachList)){
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isOK, String des, HttpEntity_UploadResource uploadData) {
                    // Paths are replaced only on a complete upload result. A failed upload is
                    // reported and not submitted; with no data the list is sent unchanged.
                    if (isOK && uploadData != null && uploadData.data != null){
                        param.attachList = FileUtils.dealHttpPath(uploadData.data.tmpPath, param.attachList);
                    } else if (!isOK) {
                        if (hasView()){
                            getView().submitSucess(false, "提交失败：" + des);
                        }
                        return;
                    }
                    uploadJson(context, param);
                }

                @Override
                public void onProgress(int i) {
                }
            },context);
        }else {
            uploadJson(context, param);
        }
    }

    /**
     * 提交信息
     */
    private void uploadJson(final Context context, ShowPlanAuditParam param) {
        // The request body is this param, whose attachList may have been rewritten by the upload
        // step.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitShowPlanAudit(param),
                new CustomSubscriber(new SubscriberOnNextListener<Object>() {

                    @Override
                    public void onNext(Object o) {
                        if (hasView()){
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The error is logged under a fixed module label before the view check, so
                        // it is recorded even when the screen is gone.
                        EventUtils.setError(context,"样板管理:审核",e.getMessage());

                        if (hasView()){
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }));
    }
}
