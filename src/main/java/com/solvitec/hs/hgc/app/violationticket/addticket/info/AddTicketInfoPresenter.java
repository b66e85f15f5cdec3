/*
 * Saves a new ticket in two steps: any attached local files are zipped and uploaded through
 * FileTransMgr, and then the ticket JSON is posted with saveAddTicket. saveAddPoint takes either
 * the flat attachList or the grouped lists depending on isPk. When the upload succeeds it rewrites
 * the local paths to server paths on the shared param before calling uploadJson. Results reach the
 * view through hasView-guarded calls: saveResult on success and dealNetError on failure.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.info;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.violationticket.addticket.AddTicketParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class AddTicketInfoPresenter extends BasePresenter<IAddTicketInfoView> {

    public void saveAddPoint(final Context context, final AddTicketParam param, boolean isPk) {
        if (isPk) {
            // With no files the upload step is skipped and the JSON is sent at once.
            if (ListUtils.isNotEmpty(param.attachList)) {
                FileTransMgr.uploadZip(param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                    @Override
                    public void onComplecte(boolean success, String srcUrls, HttpEntity_UploadResource
                            httpEntity_uploadZip) {
                        // On success the local paths are rewritten against the returned tmpPath.
                        // On failure the ticket is not submitted and the view is told.
                        if (success && httpEntity_uploadZip != null && httpEntity_uploadZip.data != null) {
                            param.attachList = FileUtils.dealHttpPath
                                    (httpEntity_uploadZip.data.tmpPath, param.attachList);
                        } else if (!success) {
                            if (hasView()) {
                                getView().dealNetError(-1, new Throwable(srcUrls));
                            }
                            return;
                        }
                        uploadJson(context, param);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                }, context);
            } else {
                uploadJson(context, param);
            }
        } else {
            // All four groups are merged in group order into one list, so a single zip holds every
            // file.
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < param.attachGroupList.size(); i++) {
                List<String> list = param.attachGroupList.get(i).attachList;
                temp.addAll(list);
            }
            if (ListUtils.isNotEmpty(temp)) {
                FileTransMgr.uploadZip(temp, new FileTransMgr.UpLoadCompleteListenner() {
                    @Override
                    public void onComplecte(boolean success, String srcUrls, HttpEntity_UploadResource
                            httpEntity_uploadZip) {
                        // If success is true but the response or its data is null, neither branch
                        // runs: the lists keep their local paths and the ticket is still
                        // submitted.
                        if (success && httpEntity_uploadZip != null && httpEntity_uploadZip.data != null) {
                            // Each group's list is rewritten on its own against the same tmpPath,
                            // so every group keeps only its own files.
                            for (int i = 0; i < param.attachGroupList.size(); i++) {
                                List<String> list = param.attachGroupList.get(i).attachList;
                                param.attachGroupList.get(i).attachList = FileUtils.dealHttpPath(httpEntity_uploadZip
                                        .data.tmpPath, list);
                            }
                        } else if (!success) {
                            if (hasView()) {
                                getView().dealNetError(-1, new Throwable(srcUrls));
                            }
                            return;
                        }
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
    }

    /**
     * Posts the whole param as the ticket body. The response content is not read; its arrival
     * alone triggers saveResult.
     */
    private void uploadJson(Context context, AddTicketParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().saveAddTicket
                (param), new ProgressSubscriber(new
                SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // hasView skips the callback if the view has been detached while the request was
                // running.
                if (hasView()) {
                    getView().saveResult();
                }
            }

            @Override
            public void onError(int method, Throwable error) {
                if (hasView()) {
                    getView().dealNetError(method, error);
                }
            }
        }, context));
    }
}
