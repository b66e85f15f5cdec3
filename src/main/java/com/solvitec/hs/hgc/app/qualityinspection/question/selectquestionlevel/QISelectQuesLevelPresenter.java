/*
 * Fetches the question levels of one batch through the shared RequestBusiness API and routes the
 * outcome to the attached view. A ProgressSubscriber built on the given context receives the
 * response. Success goes to getLevelListResult and failures go to dealNetError.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class QISelectQuesLevelPresenter extends BasePresenter<IQISelectQuesLevelView> {

    public void getLevelList(Context context, int batechId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness
                .getInstance()
                .getAPI()
                .getQILevelList(batechId), new ProgressSubscriber(new SubscriberOnNextListener<List<QIQuesLevelEntity>>() {
            @Override
            public void onNext(List<QIQuesLevelEntity> result) {
                // The view may have detached while the request was in flight; if so, the result is
                // dropped instead of being delivered to it.
                if (hasView())
                    getView().getLevelListResult(result);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                if (hasView())
                    getView().dealNetError(errorCode, throwable);
            }
        }, context));
    }
}
