/*
 * Requests the routine module list for a project id and forwards the result to IRoutineView while
 * a view is still attached. The request runs through RequestBusiness, wrapped in a
 * ProgressSubscriber tied to the caller's context.
 */
package com.solvitec.hs.hgc.app.routine.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class RoutinePresenter extends BasePresenter<IRoutineView> {

    public void requestData(Context context, String projectId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getRoutineList(projectId), new ProgressSubscriber<>(new SubscriberOnNextListener<RoutineEntity>() {
            @Override
            public void onNext(RoutineEntity t) {
                if (hasView()) {
                    getView().requestDataResult(t);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                // The listener's default error handling runs first; the view then receives the
                // error if it is still attached.
                super.onError(code, throwable);
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        }, context));
    }
}
