/*
 * Runs the network side of the approval screen: requestBackInfo loads the return nodes, and
 * saveData submits the filled GCMAAuditParam, each through a ProgressSubscriber. With pictures
 * attached, submission takes two steps: the files are zipped and uploaded, their paths are
 * rewritten from the upload reply, and only then is the JSON request sent. Callbacks that reach
 * the view first check hasView, so a reply that arrives after the view detaches is dropped.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class GCMAAuditPresenter extends BasePresenter<IGCMAAuditView> {

    /**
     * 请求退回节点信息
     */
    public void requestBackInfo(Context context, String acceptanceId, String taskId) {
        RequestBusiness.getInstance().
                toSubscribe(
                        RequestBusiness.getInstance()
                                .getAPI().getGCMABackInfo(acceptanceId, taskId),
                        new ProgressSubscriber<>(
                                new SubscriberOnNextListener<List<ProcessBackEntity>>() {
                                    @Override
                                    public void onNext(List<ProcessBackEntity> backList) {
                                        // The list is passed on as received, empty or not; the
                                        // activity decides what to keep.
                                        if (hasView()) {
                                            getView().requestBackResult(backList);
                                        }
                                    }

                                    @Override
                                    public void onError(int code, Throwable throwable) {
                                        // Errors get only the listener's default handling; the
                                        // view is not told, so the picker keeps whatever it had.
                                        super.onError(code, throwable);
                                    }
                                }, context));
    }

    /**
     * 保存数据
     */
    public void saveData(Context context, GCMAAuditParam param) {
        // With no attachments the upload is skipped and the JSON request goes out at once.
        if (ListUtils.isNotEmpty(param.attachList)) {
            FileTransMgr.uploadZip(
                    param.attachList, new FileTransMgr.UpLoadCompleteListenner() {
                        @Override
                        public void onComplecte(boolean isSucess, String msg, HttpEntity_UploadResource result) {
                            // A failed upload is shown and uploadJson does not run. Only on success
                            // are the attachment paths rewritten with tmpPath.
                            if (!isSucess) {
                                if (hasView()) {
                                    ToastUtils.showShort(msg);
                                }
                                return;
                            }
                            // param is the activity's own object, so the rewrite replaces its list
                            // too; a successful reply without data keeps the local paths and still
                            // sends the request.
                            if (result != null && result.data != null) {
                                //处理图片路径
                                param.attachList =
                                        FileUtils.transUrl(result.data.tmpPath, param.attachList);
                            }

                            uploadJson(context, param);
                        }

                        @Override
                        public void onProgress(int percent) {
                        }
                    }, context);
        } else {
            //以下走正常接口提交请求
            uploadJson(context, param);
        }
    }

    /**
     * 上传接口
     */
    private void uploadJson(Context context, GCMAAuditParam param) {
        // Success calls saveResult, and failure goes to the view's dealNetError.
        RequestBusiness.getInstance().
                toSubscribe(
                        RequestBusiness.getInstance()
                                .getAPI().auditGCMA(param),
                        new ProgressSubscriber<>(
                                new SubscriberOnNextListener<Object>() {
                                    @Override
                                    public void onNext(Object result) {
                                        if (hasView()) {
                                            getView().saveResult();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, Throwable throwable) {
                                        if (hasView()) {
                                            getView().dealNetError(code, throwable);
                                        }
                                    }
                                }, context));
    }
}
