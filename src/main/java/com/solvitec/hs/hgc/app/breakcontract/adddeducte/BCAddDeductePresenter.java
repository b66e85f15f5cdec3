/*
 * Submits a deduction-notice request for BCAddDeducteActivity in up to two network steps. First it
 * zip-uploads the param's attachments through FileTransMgr, then it posts the param via
 * addBCDeducte. Each outcome reaches the view only through submitSucess, and only while hasView()
 * reports a view, so a result that arrives after the view detaches is dropped.
 */
package com.solvitec.hs.hgc.app.breakcontract.adddeducte;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.breakcontract.param.BCAuditParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class BCAddDeductePresenter extends BasePresenter<BCIAddDeducteView> {


    /**
     * Attachments are uploaded first, then the JSON is saved. uploadJson runs only after a
     * successful upload; one with result data rewrites attachList to the server paths. A failed
     * upload tells the view the submission failed.
     */
    public void submitData(Context context, BCAuditParam param) {
        //先调接口上传  再调保存接口
        if (ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean success, String msg, HttpEntity_UploadResource result) {
                    // On a failed upload the save request is never made.
                    if (!success) {
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + msg);
                        }
                        return;
                    }
                    //调用上传接口成功
                    param.attachList = FileTransMgr.dealUrl(success, result, param.attachList);
                    uploadJson(context, param);
                }

                @Override
                public void onProgress(int progress) {

                }
            }, context);
        } else {
            // When ListUtils reports no attachments, the upload is skipped and the save runs at
            // once.
            uploadJson(context, param);
        }
    }

    private void uploadJson(Context context, BCAuditParam param) {
        // Success is reported from onNext without looking at the response body, so any response
        // that reaches onNext counts as saved; onError appends the throwable's message to the
        // failure prefix.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addBCDeducte(param), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + e.getMessage());
                }
            }
        }));
    }
}
