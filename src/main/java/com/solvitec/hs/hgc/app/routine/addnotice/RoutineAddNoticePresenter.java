/*
 * Runs the network calls for the notice form and reports results back through
 * IRoutineAddNoticeView. requestData loads one notice and passes it to requestDataResult.
 * submitData first uploads any photos as one zip and appends the returned paths to the param. Only
 * after that does it send the JSON; without photos it sends at once. uploadJson picks the storage
 * call for type 0 and the add call for any other type, and every callback checks hasView before
 * touching the screen.
 */
package com.solvitec.hs.hgc.app.routine.addnotice;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.routine.noticeDetail.NoticeDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;

import java.util.List;

public class RoutineAddNoticePresenter extends BasePresenter<IRoutineAddNoticeView> {

    //获取详情
    public void requestData(Context context, String spNoticeOrderId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getNoticeDetial(spNoticeOrderId), new ProgressSubscriber(new SubscriberOnNextListener<NoticeDetailEntity>() {
            @Override
            public void onNext(NoticeDetailEntity entity) {
                if (hasView()) {
                    getView().requestDataResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }


    /**
     * Changes the param passed in: a successful upload adds to its attachments. Callers must
     * rebuild that list before calling again, as checkData does by clearing it.
     */
    public void submitData(Context context, int type, RoutineAddNoticeParam param, List<String> picList) {
        boolean hasPicList = ListUtils.isNotEmpty(picList);
        if (hasPicList) {
            FileTransMgr.uploadZip(picList, new FileTransMgr.UpLoadCompleteListenner() {
                        @Override
                        public void onProgress(int v) {

                        }

                        @Override
                        public void onComplecte(boolean isSuccess, String serverPathTmp, HttpEntity_UploadResource resource) {
                            // A failed or empty upload is reported to the view and the notice is
                            // not sent.
                            if (isSuccess && resource != null && resource.data != null) {
                                // Uploaded paths are added after any restored attachment paths
                                // already in the list.
                                param.attachments.addAll(FileUtils.dealHttpPath(resource.data.tmpPath, picList));
                            } else {
                                if (hasView()) {
                                    getView().dealNetError(resource.code, new Exception(serverPathTmp));
                                }
                                return;
                            }
                            //type 为0 是存草稿 存草稿传0
                            uploadJson(context, type, param);
                        }

                    }
                    , context);
        } else {
            uploadJson(context, type, param);
        }

    }

    private void uploadJson(Context context, int type, RoutineAddNoticeParam param) {
        Observable<BaseResponse<Object>> observable;
        // Any type other than 0 goes to the add call, so the activity's 1 selects it.
        if (type == 0) {
            observable = RequestBusiness.getInstance().getAPI().getStorage(param);
        } else {
            observable = RequestBusiness.getInstance().getAPI().getNoticeAdd(param);
        }
        RequestBusiness.getInstance().toSubscribe(observable, new CustomSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                if (hasView()) {
                    // Storage and apply both end in the same submitResult, so the screen closes
                    // after either.
                    RoutineAddNoticePresenter.this.getView().submitResult();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Send errors go to the view's shared error handler; the screen stays open so the
                // user can retry.
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }));
    }
}
