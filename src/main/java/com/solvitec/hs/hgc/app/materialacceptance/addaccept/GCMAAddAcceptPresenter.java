/*
 * Saves a new material acceptance in two steps. All local attachment paths are first collected and
 * uploaded together as one zip; each group's paths are then rewritten to server paths, and the
 * param is posted as JSON. When there are no attachments, the JSON is posted directly. Results go
 * back to the view only while one is attached, via saveResult or dealNetError.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class GCMAAddAcceptPresenter extends BasePresenter<IGCMAAddAcceptView> {
    public void saveData(final Context context, final AddAcceptParam param) {
        // Flattens every group's attachments into one list, so there is a single upload for all
        // five groups.
        List<String> picList = new ArrayList<>();
        for (int i = 0; i < param.attachGroupList.size(); i++) {
            picList.addAll(param.attachGroupList.get(i).attachList);
        }
        if (ListUtils.isNotEmpty(picList)) {
            FileTransMgr.uploadZip(picList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isHttpEvn, String code, HttpEntity_UploadResource httpEntity_uploadResource) {
                    // On success, each group's list is mapped to server paths using tmpPath. If
                    // the upload fails, the JSON is not sent and the view is told.
                    if (!isHttpEvn) {
                        if (hasView()) {
                            getView().dealNetError(-1, new Exception(code));
                        }
                        return;
                    }
                    // If the response or its data is null, the paths stay local and the JSON is
                    // still sent.
                    if (httpEntity_uploadResource != null && httpEntity_uploadResource.data != null) {
                        for (int i = 0; i < param.attachGroupList.size(); i++) {
                            // Each group's list is replaced by the mapped list, so the group names
                            // and order are kept.
                            param.attachGroupList.get(i).attachList = FileUtils.dealHttpPath(httpEntity_uploadResource.data.tmpPath, param.attachGroupList.get(i).attachList);
                        }
                    }
                    uploadJson(context, param);
                }

                @Override
                public void onProgress(int progress) {}
            }, context);
        } else {
            uploadJson(context, param);
        }
    }

    /**
     * Posts the param with a progress subscriber. Success calls saveResult and errors call
     * dealNetError, and both are skipped if the view has detached.
     */
    private void uploadJson(Context context, AddAcceptParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addGCMAAccept(param),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (hasView()) {
                            getView().saveResult();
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
