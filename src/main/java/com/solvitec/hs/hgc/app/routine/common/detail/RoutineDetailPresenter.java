/*
 * Loads the detail of one routine document, choosing the endpoint by RoutineType code, and passes
 * the entity or the error to the view while one is attached.
 */
package com.solvitec.hs.hgc.app.routine.common.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;

public class RoutineDetailPresenter extends BasePresenter<IRoutineDetailView> {

    public void requestData(Context context, int type, String fileId) {
        Observable<BaseResponse<RoutineDetailEntity>> observable = null;
        switch (type) {
            case RoutineType.HYJY:
                observable = RequestBusiness.getInstance().getAPI().getMeetingDetail(fileId);
                break;
            case RoutineType.JLBG:
                observable = RequestBusiness.getInstance().getAPI().getSuperviseReportDetail(fileId);
                break;
            // JLRZ uses the day detail endpoint with the same file id.
            case RoutineType.JLRZ:
                observable = RequestBusiness.getInstance().getAPI().getDayDetailList(fileId);

                break;
            case RoutineType.WLWH:
                observable = RequestBusiness.getInstance().getAPI().getWLWHDetail(fileId);
                break;
        }
        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<RoutineDetailEntity>() {
            @Override
            public void onNext(RoutineDetailEntity result) {
                // A null entity is still passed on; requestDataResult checks for it.
                if (hasView()) {
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The listener's inherited onError runs before the view handles the error.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }
}
