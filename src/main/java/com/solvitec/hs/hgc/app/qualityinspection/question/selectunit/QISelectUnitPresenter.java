/*
 * Fetches the units of one building that match the QIUnitParam through the shared RequestBusiness
 * API, using a ProgressSubscriber on the given context. Results go to getUnitListResult and
 * failures go to dealNetError.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

class QISelectUnitPresenter extends BasePresenter<IQISelectUnitView> {
    public void getUnitList(Context context, QIUnitParam data) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness
                .getInstance()
                .getAPI()
                .getQIUnitList(data), new ProgressSubscriber(new SubscriberOnNextListener<List<QIUnitEntity>>() {
            @Override
            public void onNext(List<QIUnitEntity> result) {
                // Skips delivery if the activity detached before the response arrived.
                if (hasView())
                    getView().getUnitListResult(result);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                if (hasView())
                    getView().dealNetError(errorCode, throwable);
            }
        }, context));
    }
}
