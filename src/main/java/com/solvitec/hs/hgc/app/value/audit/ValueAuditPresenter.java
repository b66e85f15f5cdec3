/*
 * Sends the audit screen's requests through the shared RequestBusiness client and reports the
 * results to the attached view. requestBackInfo loads the nodes a return can go to. New-flow
 * audits pass through submitProcessAudit, which may upload photos first and then calls submitJson,
 * while old-flow audits use submitAudit. Every success callback checks hasView, so a screen closed
 * mid-request gets no callback.
 */
package com.solvitec.hs.hgc.app.value.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class ValueAuditPresenter extends BasePresenter<IValueAuditView> {


  /**
   * The reply list is passed on unfiltered, and the view ignores an empty list.
   */
  public void requestBackInfo(Context context, String declareBatchCode, String taskId){
    RequestBusiness.getInstance().toSubscribe(
        RequestBusiness.getInstance().getAPI().getValueBackInfo(declareBatchCode,taskId),
        new ProgressSubscriber(new SubscriberOnNextListener<List<ValueBackEntity>>() {
          @Override
          public void onNext(List<ValueBackEntity> valueBackEntities) {
            if(hasView()){
              getView().requestBackResult(valueBackEntities);

            }
          }

          @Override
          public void onError(int code, Throwable e) {
            super.onError(code, e);
          }
        },context));
  }

  /**
   * param is the screen's own object and is edited in place, so the attachments it gets also stay
   * on the screen's copy.
   */
  public void submitProcessAudit(Context context , ValueAuditParam param , List<String> pListpathParam ){

    // With no photos, the audit is submitted at once. Otherwise it is submitted after the upload
    // finishes. attachList holds only this screen's uploaded paths, so a repeated submit starts it
    // empty.
    param.attachList.clear();
    if(ListUtils.isNotEmpty(pListpathParam)){
      // The photo paths are uploaded as one zip, and dealHttpPath then turns the returned tmpPath
      // and the local paths into attachList entries.
      FileTransMgr.uploadZip(pListpathParam, new FileTransMgr.UpLoadCompleteListenner() {
        @Override
        public void onComplecte(boolean sucess, String message, HttpEntity_UploadResource data) {
          // A failed upload shows its message and the audit is not sent. With no data, it is
          // sent without new attachments.
          if(sucess && data != null && data.data != null){
            param.attachList.addAll(FileUtils.dealHttpPath(data.data.tmpPath,pListpathParam));
          }else if(!sucess){
            ToastUtils.showShort(message);
            return;
          }
          submitJson(context ,param);
        }

        @Override
        public void onProgress(int percent) {

        }
      },context);
    }else {
      submitJson(context,param);
    }

  }

  /**
   * Posts the finished param to the process-engine endpoint; success ends in the view's
   * auditResult.
   */
  private void submitJson(Context context,ValueAuditParam param){
    RequestBusiness.getInstance().toSubscribe(
        RequestBusiness.getInstance().getAPI().submitProcessValueAudit(param),
        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
          @Override
          public void onNext(Object obj) {
            if(hasView()){
              getView().auditResult();
            }
          }

          @Override
          public void onError(int code, Throwable e) {
            super.onError(code, e);
          }
        },context));
  }

  /**
   * Old-flow submit with the same success path as submitJson, but it goes to the older endpoint,
   * with no photo upload and no onError override.
   */
  public void submitAudit(Context context, ValueAuditParam param) {
    RequestBusiness.getInstance().toSubscribe(
        RequestBusiness.getInstance().getAPI().submitValueAudit(param),
        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
          @Override
          public void onNext(Object obj) {
            if(hasView()){
              getView().auditResult();
            }
          }
        },context));
  }
}
