/*
 * Submits the supervisor check form and loads workflow node info for the screen. saveData gathers
 * both attachment lists. If any paths exist it uploads them as one zip first and only then posts
 * the form through uploadJson; otherwise it posts straight away. Results and network errors go
 * back to the view only while one is attached.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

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

import java.util.ArrayList;
import java.util.List;

public class SupervisorCheckPresenter extends BasePresenter<ISupervisorCheckView> {

	/**
	 * param is changed in place: its attachment lists are replaced by converted URLs before they
	 * are sent.
	 */
	public void saveData(Context context, GCMASupervisorCheckParam param) {
		// Witness attachments come first, then general ones. A null or empty list adds nothing, so
		// a form with neither list skips the upload.
		List<String> filePaths = new ArrayList<>();
		if (ListUtils.isNotEmpty(param.witnessAttachList)) {
			filePaths.addAll(param.witnessAttachList);
		}

		if (ListUtils.isNotEmpty(param.attachList)) {
			filePaths.addAll(param.attachList);
		}

		if (ListUtils.isNotEmpty(filePaths)) {
			FileTransMgr.uploadZip(filePaths, new FileTransMgr.UpLoadCompleteListenner() {
				@Override
				public void onComplecte(boolean isSuc, String msg, HttpEntity_UploadResource results) {
					// A failed upload is shown and the form is not sent. Paths are rewritten
					// only on success with data; each list is mapped against the same tmpPath.
					if (!isSuc) {
						if (hasView()) {
							ToastUtils.showShort(msg);
						}
						return;
					}
					if (results != null && results.data != null) {//上传资源成功
						if (ListUtils.isNotEmpty(param.witnessAttachList)) {
							param.witnessAttachList = FileUtils.transUrl(results.data.tmpPath, param.witnessAttachList);//转yun Url
						}
						if (ListUtils.isNotEmpty(param.attachList)) {
							param.attachList = FileUtils.transUrl(results.data.tmpPath, param.attachList);//转yun Url
						}
					}
					// Runs after every successful upload, so the form is sent once per save.
					uploadJson(context,param);
				}

				// Upload progress is ignored.
				@Override
				public void onProgress(int progress) {

				}
			}, context);
		} else {
			uploadJson(context,param);
		}
	}

	/**
	 * Posts the form with addGCMASupervisorCheck under a ProgressSubscriber tied to context.
	 * Success calls saveResult; failure goes to dealNetError.
	 */
	private void uploadJson(Context context, GCMASupervisorCheckParam param) {
		RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addGCMASupervisorCheck(param),
				new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
					@Override
					public void onNext(Object result) {
						if (hasView()) {
							getView().saveResult();
						}
					}

					@Override
					public void onError(int errorCode, Throwable e) {
						if (hasView())
							getView().dealNetError(errorCode, e);
					}
				}, context)
		);
	}

	/**
	 * Fetches the workflow nodes for one acceptance record and hands the NodeEntity to
	 * getNodeInfoResult.
	 */
	public void getNodeInfo(Context context,String acceptanceId) {
		RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGCMANodeInfo(acceptanceId),
				new ProgressSubscriber(new SubscriberOnNextListener<NodeEntity>() {
					@Override
					public void onNext(NodeEntity result) {
						if (hasView())
							getView().getNodeInfoResult(result);
					}

					@Override
					public void onError(int errorCode, Throwable e) {
						if (hasView())
							getView().dealNetError(errorCode, e);
					}
				}, context));

	}
}
