/*
 * Submits an audit decision for a day-work record, uploading the attached photos first when there
 * are any. submitData either uploads param.attachments as a zip and, on success, swaps in the
 * server paths before calling uploadJson, or calls uploadJson directly when there are no
 * attachments. uploadJson posts the param through getDayApprove and reports the outcome to the
 * view via reviewSuccess.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * Description : 日工审核提交，有图片时先上传图片
 */
public class OnSiteAuditPresenter extends BasePresenter<IOnSiteAuditView>
{
    public void submitData(Context context, OnSiteAuditParam param)
    {
        // An empty attachment list skips the upload entirely.
        if(ListUtils.isNotEmpty(param.attachments))
        {
            FileTransMgr.uploadZip(param.attachments, new FileTransMgr.UpLoadCompleteListenner()
            {
                @Override
                public void onProgress(int currentPress)
                {

                }

                @Override
                public void onComplecte(boolean isSuccess, String errMes, HttpEntity_UploadResource tmpPath)
                {
                    // The review is not posted when the upload fails; the failure is reported
                    // to the view instead.
                    if (isSuccess && tmpPath != null && tmpPath.data != null)
                    {
                        // Replaces the local paths with the result of combining them with the
                        // server's tmpPath; this changes the caller's param object.
                        param.attachments = FileUtils.dealHttpPath(tmpPath.data.tmpPath,param.attachments);
                    }
                    else
                    {
                        if(hasView())
                            getView().reviewSuccess(false,"操作失败："+errMes);
                        return;
                    }

                    // Reached only after a successful upload, so the submission carries the
                    // converted paths.
                    uploadJson(context,param);
                }
            }, context);
        }else
        {
            uploadJson(context,param);
        }

    }

    public void uploadJson(Context context,OnSiteAuditParam param)
    {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDayApprove(param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>()
                {
                    @Override
                    public void onNext(Object response)
                    {
                       // hasView guards against the screen having detached before this
                       // asynchronous callback arrives.
                       if(hasView())
                           getView().reviewSuccess(true,"操作成功");
                    }

                    @Override
                    public void onError(int resultCode, Throwable e)
                    {
                        // The subscriber's default error handling runs first, then the view
                        // receives the exception message.
                        super.onError(resultCode, e);
                        if(hasView())
                            getView().reviewSuccess(false,"操作失败："+e.getMessage());
                    }
                }, context));
    }
}
