/*
 * Sends an acceptance application in up to two steps. When any check point exists, all attached
 * files are uploaded first and each check's local paths are rewritten with the returned tmpPath;
 * then the param is posted as JSON. Results reach the view through submitSucess, and each call to
 * it first checks hasView, so a screen that closed mid-request receives nothing.
 */
package com.solvitec.hs.hgc.app.showplan.apply;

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

import java.util.ArrayList;
import java.util.List;

class ShowPlanApplyPresenter extends BasePresenter<IShowPlanApplyView> {

    /**
     * 提交样板申请
     * */
    public void submitData(final Context context,final ShowPlanApplyParam param){
        if (ListUtils.isNotEmpty(param.modelChecks)) {
            // Flattens every check's paths into one list for a single upload: checks with 2 and 1
            // photos give uploadZip 3 paths.
            List<String> filePaths = new ArrayList<>();
            for(int i = 0; i < param.modelChecks.size(); i++){
                if(ListUtils.isNotEmpty(param.modelChecks.get(i).attachList)){
                    filePaths.addAll(param.modelChecks.get(i).attachList);
                }
            }
            //上传附件后再提交
            FileTransMgr.uploadZip(filePaths, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onComplecte(boolean complete, String errorDesc, HttpEntity_UploadResource uploadResource) {
                    // A failed upload is reported and not submitted; with no data, the paths stay
                    // as they are and the JSON is submitted.
                    if(complete && uploadResource != null && uploadResource.data != null){
                        if (ListUtils.isNotEmpty(param.modelChecks)) {
                            for(int i = 0; i < param.modelChecks.size(); i++){
                                 // Each check's own list is rewritten on its own, which keeps the
                                 // per-check grouping that the flat upload list lost.
                                 param.modelChecks.get(i).attachList = FileUtils.dealHttpPath(uploadResource.data.tmpPath,param.modelChecks.get(i).attachList);
                             }
                        }
                    }else if(!complete){
                        if(hasView()){
                            getView().submitSucess(false,"提交失败："+errorDesc);
                        }
                        return;
                    }
                    uploadJson(context,param);
                }
            },context);
        } else {
            // With no check points there is nothing to upload, so the JSON goes out at once.
            uploadJson(context,param);
        }
    }

    private void uploadJson(final Context context,ShowPlanApplyParam param){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitShowPlanApply(param),new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if(hasView()){
                    getView().submitSucess(true,"提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The failure is recorded through EventUtils before the view is told. If
                // e.getMessage() is null, the toast text ends in the word null.
                EventUtils.setError(context, "样板管理:申请", e.getMessage());
                if(hasView()){
                    getView().submitSucess(false,"提交失败："+e.getMessage());
                }
            }
        }));
    }
}
