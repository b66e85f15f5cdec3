/*
 * Sends a node report in two steps. submitReport sorts the attachment cards' image paths into the
 * request: the card with id "0" fills acqAttachList, and each other card with images adds a
 * DataPreList entry. If there are any images, they are uploaded together first. On success, the
 * stored paths are rewritten from the upload's tmpPath before the request is sent. With no images
 * the request is sent at once, and outcomes reach the view through submitResult only while a view
 * is attached.
 */
package com.solvitec.hs.hgc.app.contract.report;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class CTPointReportPresenter extends BasePresenter<ICTPointReportView> {

    public void submitReport(Context mContext, CTPointReportParam param, List<DetailInformationCardItemBean> list) {
        // 需要上传的附件
        List<String> fileList = new ArrayList<>();
        //整理相关附件
        if (ListUtils.isNotEmpty(list)) {
            // Example: cards "0" with 2 paths, "12" with 1 and "15" with none give a fileList of 3
            // paths, an acqAttachList of the 2, and one DataPreList entry for "12". "15" is
            // skipped because only cards with images are recorded.
            for (int i = 0; i < list.size(); i++) {
                List<String> imgUrls = list.get(i).imgUrls;
                if (ListUtils.isNotEmpty(imgUrls)) {
                    fileList.addAll(imgUrls);
                    if (StringUtils.equalsStr(list.get(i).id, "0")) {
                        // The card's own list object is stored, not a copy.
                        param.acqAttachList = imgUrls;
                    } else {
                        CTPointReportParam.DataPreList bean = new CTPointReportParam.DataPreList();
                        bean.ndPreId = list.get(i).id;
                        bean.attachList = imgUrls;
                        param.dataPreList.add(bean);
                    }
                }
            }

        }

        // 开始上传
        if (ListUtils.isNotEmpty(fileList)) {
            // All files go in one upload, so one tmpPath serves every list.
            FileTransMgr.uploadZip(fileList, new FileTransMgr.UpLoadCompleteListenner() {

                @Override
                public void onComplecte(boolean isSuccess, String description, HttpEntity_UploadResource httpEntity_uploadResource) {
                    // On success the stored paths are rewritten by FileUtils.transUrl using the
                    // upload's tmpPath. submitJson runs only after a successful upload; a failed
                    // upload is reported to the view instead.
                    if (isSuccess && httpEntity_uploadResource != null && httpEntity_uploadResource.data != null) {
                        if (ListUtils.isNotEmpty(param.acqAttachList)) {
                            param.acqAttachList = FileUtils.transUrl(httpEntity_uploadResource.data.tmpPath, param.acqAttachList);
                        }
                        if (ListUtils.isNotEmpty(param.dataPreList)) {
                            for (int i = 0; i < param.dataPreList.size(); i++) {
                                param.dataPreList.get(i).attachList = FileUtils.transUrl(httpEntity_uploadResource.data.tmpPath, param.dataPreList.get(i).attachList);
                            }
                        }

                    } else if (!isSuccess) {
                        if (hasView()) {
                            getView().submitResult(false, description);
                        }
                        return;
                    }
                    submitJson(param);
                }

                @Override
                public void onProgress(int percent) {
                }
            }, mContext);
        } else {
            submitJson(param);
        }

    }

    /**
     * Posts the request; an error passes the throwable's message to the view.
     */
    private void submitJson(CTPointReportParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitCTPointReport(param), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // hasView keeps a detached view from being called.
                if (hasView()) {
                    getView().submitResult(true, "");
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().submitResult(false, throwable.getMessage());
                }
            }
        }));
    }
}
