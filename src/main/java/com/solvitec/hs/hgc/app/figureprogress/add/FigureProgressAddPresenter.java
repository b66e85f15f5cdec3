/*
 * Submits a figure-progress report in two stages. First the local photo paths are zipped and
 * uploaded through FileTransMgr. Then the parameter object, now carrying server attachment paths,
 * is posted through RequestBusiness. Both stages report to the attached view via submitSucess, and
 * each report is skipped when no view is attached.
 */
package com.solvitec.hs.hgc.app.figureprogress.add;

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

import java.util.List;

public class FigureProgressAddPresenter extends BasePresenter<IFigureProgressAddlView> {
    public void submitFigureProgress(Context context, AddFigureProgressParam param, List<String> picList) {
        // An empty list skips the upload and posts the form straight away, with whatever
        // attachments param already holds.
        if (ListUtils.isNotEmpty(picList)) {//上传图片
            FileTransMgr.uploadZip(picList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String errorMsg, HttpEntity_UploadResource response) {
                    if (isSuccess && response != null && response.data != null) {
                        // FileUtils.dealHttpPath combines the server's tmpPath with the local file
                        // list to produce the paths sent as attachments.
                        param.attachments = FileUtils.dealHttpPath(response.data.tmpPath, picList);
                    } else if (!isSuccess) {
                        // hasView guards against the screen having gone away while the upload ran;
                        // the early return keeps the form from being posted.
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + errorMsg);
                        }
                        return;
                    }
                    // The form is posted only after the upload succeeded.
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

    private void uploadJson(Context context, AddFigureProgressParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitFigureProgress(param), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                // The failure is first recorded through EventUtils under a fixed label, even when
                // no view remains to be told.
                EventUtils.setError(context, "进度计划:汇报", error.getMessage());
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + error.getMessage());
                }
            }
        }));
    }

}
