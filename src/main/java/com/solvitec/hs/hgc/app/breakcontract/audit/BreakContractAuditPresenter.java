/*
 * Submits an audit in up to two steps: when the param has attachments they are zipped and uploaded
 * first, the returned data is merged into attachList, and only then is the JSON request sent;
 * without attachments the JSON goes out directly. The server response or network error is passed
 * on only while a view is still attached.
 */
package com.solvitec.hs.hgc.app.breakcontract.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCAuditEntity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCAuditParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

public class BreakContractAuditPresenter extends BasePresenter<IBreakContractAuditView> {

    public void submitData(Context context, BCAuditParam param){
        if(ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onProgress(int percent) {

                }

                @Override
                public void onComplecte(boolean sucess, String msg, HttpEntity_UploadResource data) {
                    // On a failed upload the user is told and the JSON is not sent.
                    if (!sucess) {
                        ToastUtils.showShort(msg);
                        return;
                    }
                    // attachList is replaced by dealUrl's result before uploadJson runs, so the
                    // JSON is built from the post-upload list.
                    param.attachList = FileTransMgr.dealUrl(sucess, data, param.attachList);

                    //附件上传结束，现在上传json
                    uploadJson(context,param);
                }
            }, context);

        } else {//只要上传json
            uploadJson(context,param);
        }
    }

    private void uploadJson(Context context, BCAuditParam param){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBCAuditData(param), new CustomSubscriber<>(new SubscriberOnNextListener<BCAuditEntity>() {
            @Override
            public void onNext(BCAuditEntity entity) {
                // The view may have gone away while the request was in flight, so the result is
                // dropped when none is attached.
                if(hasView()){
                    getView().submitResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable msg) {
                if(hasView()){
                    getView().dealNetError(code,msg);
                }
            }
        }));
    }
}
