/*
 * Submits a registered question in two stages. When pictures exist they are first uploaded as a
 * zip, and the returned temporary path is turned into attachment URLs on param; only then is the
 * param posted. Without pictures it is posted directly. Every outcome reaches the view only
 * through hasView checks, so a detached view receives no callback.
 */
package com.solvitec.hs.hgc.app.showplan.detail.registerquestion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

/**
 * 登记问题 RegisterQuestionPresenter
 */
public class RegisterQuestionPresenter extends BasePresenter<IRegisterQuestionView> {
    /**
     * 登记问题
     *
     * @param context
     * @param param
     * @param picList
     */
    public void approval(Context context, final RegisterQuestionParam param, final List<String> picList) {
        // An empty list skips the upload, leaving questionAttachs unset in the request.
        if (ListUtils.isNotEmpty(picList)) {
            FileTransMgr.uploadZip(picList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource entity) {
                    // A failed upload, or one that returns no entity or data, stops here without
                    // submitting anything.
                    if (isSuccess && entity != null && entity.data != null) {
                        param.questionAttachs = FileUtils.transUrl(entity.data.tmpPath, picList);
                        submitJson(param);
                    } else if (hasView()) {
                        ToastUtils.showShort("上传图片失败");
                        getView().dismissLoading();
                    }
                }

                @Override
                public void onProgress(int loadingCompleteCount) {

                }
            }, context);
        } else {
            submitJson(param);
        }
    }

    private void submitJson(RegisterQuestionParam param) {
        // Any emitted value counts as success and its content is ignored; an error becomes a
        // failure message built from the throwable's message, which reads "null" when the
        // throwable has none.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().registerQuestion(param),
                new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int i, Throwable e) {
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                })
        );
    }
}
