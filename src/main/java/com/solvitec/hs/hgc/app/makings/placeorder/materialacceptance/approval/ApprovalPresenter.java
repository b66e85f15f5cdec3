/*
 * Loads the details of an acceptance approval and submits the approval for the view behind
 * IApprovalView. requestData fetches the entity and hands it to the view. approval gathers every
 * attachment id from the three lists and, when there are any, uploads them together as one zip,
 * rewrites each list against the upload's temporary path and then calls submitJson; when there are
 * none it calls submitJson at once. Every callback checks hasView first, so results that arrive
 * after the view is gone are dropped.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起验收审批代理类
 */

public class ApprovalPresenter extends BasePresenter<IApprovalView> {


    /**
     * 获取信息详情
     */
    public void requestData(Context context, String id) {
        // This request passes the context to a ProgressSubscriber, while the submit request uses a
        // CustomSubscriber without one.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMaterialAcceptanceApprovalInfo(id), new ProgressSubscriber<>(new SubscriberOnNextListener<ApprovalEntity>() {
            @Override
            public void onNext(ApprovalEntity result) {
                if (hasView()) {
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int evt, Throwable t) {
                // The base error handling runs first, then the view gets the error code and
                // throwable.
                super.onError(evt, t);
                if (hasView()) {
                    getView().dealNetError(evt, t);
                }
            }
        }, context));
    }

    /**
     * 发起验收审批，有附件时先上传附件
     */
    public void approval(Context context, final ApprovalParam param) {
        // One combined list, in the order acceptance attachments, check attachments, videos, so
        // all files go in a single upload.
        List<String> fileList = new ArrayList<>();
        if (ListUtils.isNotEmpty(param.acceptanceAnnex)) {
            fileList.addAll(param.acceptanceAnnex);
        }
        if (ListUtils.isNotEmpty(param.checkAnnex)) {
            fileList.addAll(param.checkAnnex);
        }
        if (ListUtils.isNotEmpty(param.checkVideo)) {
            fileList.addAll(param.checkVideo);
        }

        if (ListUtils.isNotEmpty(fileList)) {
            FileTransMgr.uploadZip(fileList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource result) {
                    // If the upload fails, the view is told and nothing is submitted. With no
                    // local file to send the upload succeeds without data and the lists stay.
                    if (!isSuccess) {
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + msg);
                        }
                        return;
                    }
                    // Each non-empty list is rewritten by FileUtils.transUrl against the same
                    // tmpPath; when the result or its data is null, the lists are submitted
                    // unchanged.
                    if (result != null && result.data != null) {
                        if (ListUtils.isNotEmpty(param.acceptanceAnnex)) {
                            param.acceptanceAnnex = FileUtils.transUrl(result.data.tmpPath, param.acceptanceAnnex);
                        }
                        if (ListUtils.isNotEmpty(param.checkAnnex)) {
                            param.checkAnnex = FileUtils.transUrl(result.data.tmpPath, param.checkAnnex);
                        }
                        if (ListUtils.isNotEmpty(param.checkVideo)) {
                            param.checkVideo = FileUtils.transUrl(result.data.tmpPath, param.checkVideo);
                        }
                    }
                    // Runs only after a successful upload.
                    submitJson(param);
                }

                @Override
                public void onProgress(int progress) {
                }
            }, context);
        } else {
            // With no attachments, the upload step is skipped entirely.
            submitJson(param);
        }
    }

    /**
     * 上传json数据
     */
    private void submitJson(ApprovalParam param) {
        // Success and failure both end in submitSucess; on failure the throwable's message is
        // added after the fixed prefix.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().materialAcceptanceApproval(param), new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int evt, Throwable t) {
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + t.getMessage());
                }
            }
        }));
    }

}
