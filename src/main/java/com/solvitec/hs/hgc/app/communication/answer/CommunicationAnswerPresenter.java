/*
 * Submits a reply in one or two steps. When the param has images, they are first uploaded as a zip
 * and the local paths swapped for server paths. The param is then sent to the submitCommunication
 * API; with no images it is sent straight away. Each outcome reaches the view as
 * submitSucess(true) or submitSucess(false), but only while a view is still attached.
 */
package com.solvitec.hs.hgc.app.communication.answer;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class CommunicationAnswerPresenter extends BasePresenter<ICommunicationAnswerView> {

    /**
     * 提交数据
     * @param param
     */
    public void submitAudit(Context context, CommunicationAnswerParam param) {
        // Only a non-empty image list triggers the upload.
        if (ListUtils.isNotEmpty(param.attachList)) {
            //先上传图片
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onProgress(int num) {}

                @Override
                public void onComplecte(boolean success, String msg, HttpEntity_UploadResource entity) {
                    // A failed upload stops here and the reply itself is never sent.
                    if (!success) {
                        if (hasView()) {
                            getView().submitSucess(false);
                        }
                        return;
                    }
                    //替换化为服务器地址
                    if (entity != null && entity.data != null) {
                        // The list is reassigned on the same object the activity holds, so the
                        // activity's param now carries the server paths too.
                        param.attachList = FileUtils.dealHttpPath(entity.data.tmpPath, param.attachList);
                    }

                    // Runs only after a successful upload, with the server paths in place when it returned data.
                    submitJson(param);
                }
            }, context);
        } else {
            submitJson(param);
        }
    }

    private void submitJson(CommunicationAnswerParam param) {
        // The response body is ignored; any onNext counts as success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .submitCommunication(param), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitSucess(true);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().submitSucess(false);
                }
            }
        }));
    }
}
