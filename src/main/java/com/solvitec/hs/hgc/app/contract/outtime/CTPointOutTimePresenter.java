/*
 * Sends an overdue-exemption request. submitReport first uploads any local attachments as a zip,
 * then submitJson posts the param through the shared request API. Both paths dismiss the loading
 * that the activity showed, and they check hasView so a closed screen is not touched. Only the
 * success path calls submitResult; failures show a toast instead.
 */
package com.solvitec.hs.hgc.app.contract.outtime;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

public class CTPointOutTimePresenter extends BasePresenter<ICTPointOutTimeView> {

    /**
     * 提交逾期免责申请
     */
    private void submitJson(final CTPointOutTimeParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitCTPointOutTime(param)
                , new CustomSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Success reports back with an empty error string; hasView covers a screen
                        // that has already gone away.
                        if (hasView()) {
                            getView().dismissLoading();
                            getView().submitResult(true, "");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Failure shows the exception's message and only dismisses loading,
                        // leaving the screen open for another try without calling submitResult.
                        super.onError(code, e);
                        ToastUtils.showShort(e.getMessage());
                        if (hasView()) {
                            getView().dismissLoading();
                        }
                    }
                }));
    }

    /**
     * 附件上传后提交
     */
    public void submitReport(Context context, final CTPointOutTimeParam param) {
        // Attachments are uploaded before the JSON request, and dealUrl rewrites attachList from
        // the upload result. A failed upload shows its message and is not submitted.
        if (ListUtils.isNotEmpty(param.attachList)) {
            // The upload reads the param's file list, and its listener calls submitJson only after
            // a successful result.
            FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                        // Progress is ignored; loading stays visible until completion.
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onComplecte(boolean result, String errorMessage, HttpEntity_UploadResource httpEntity) {
                            if (!result) {
                                ToastUtils.showShort(errorMessage);
                                if (hasView()) {
                                    getView().dismissLoading();
                                }
                                return;
                            }
                            // dealUrl gets the upload result together with the current list, and
                            // its return value replaces attachList, so the JSON request carries
                            // the returned list.
                            param.attachList = FileTransMgr.dealUrl(result, httpEntity, param.attachList);
                            submitJson(param);
                        }
                    },
                    context);
        } else {
            // With no attachments the request is sent directly, without an upload.
            submitJson(param);
        }
    }
}
