/*
 * Loads the description list for a check item and passes the outcome to the attached view. The
 * request goes through RequestBusiness with a ProgressSubscriber tied to the given context. A list
 * result goes to getDescListResult, and a failure goes to dealNetError.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class QISelectQuesitonDescPresenter extends BasePresenter<ISelectQuesitonDescView> {

    public void getDescList(Context context, QIDescParam param) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getQIDescList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<List<QIDescEntity>>() {
                    @Override
                    public void onNext(List<QIDescEntity> result) {
                        // Skips the callback when the view has detached before the response
                        // arrives; the same guard covers the error path.
                        if (hasView()) {
                            getView().getDescListResult(result);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

}
