/*
 * Loads and deletes routine-work records through the shared request singleton. Each request is
 * wrapped in a ProgressSubscriber built with the caller's context. Results reach the view only
 * while it is attached; otherwise they are dropped.
 */
package com.solvitec.hs.hgc.app.routinework.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 文件描述：日常工作申报详情
 */
public class RoutineWorkDetailPresenter extends BasePresenter<IRoutineWorkDetailView> {

    /* ================= 日常工作申报详情 ================= */
    /**
     * @param routineWorkId 日常工作申报主键id
     */
    public void requestData(Context context, int routineWorkId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getRoutineWorkDetail(routineWorkId),
                new ProgressSubscriber(new SubscriberOnNextListener<RountineWorkDetailEntity>() {
                    @Override
                    public void onNext(RountineWorkDetailEntity data) {
                        if (hasView()) {
                            // data can be null; the view shows its empty state in that case.
                            getView().requestDataResult(data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable error) {
                        // Failure handling is left entirely to the listener's default, so no view
                        // callback is made here on error.
                        super.onError(code, error);
                    }
                }, context));
    }

    /* ================= 删除日常工作申报 ================= */
    public void delete(Context context, int routineWorkId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteRoutineWork(routineWorkId), new ProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                if (hasView()) {
                    // The response body is ignored; success alone triggers deleteDataResult, which
                    // toasts, posts RW_DELETE and closes the screen.
                    getView().deleteDataResult();
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                // As with loading, errors go only to the default handling and the detail screen
                // stays open.
                super.onError(code, error);
            }
        }, context));
    }
}
