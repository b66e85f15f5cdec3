/*
 * Loads the contractor list for the picker and forwards the outcome to the attached view. The
 * request is handed to RequestBusiness together with a ProgressSubscriber tied to the given
 * context. On success the list goes to requestProjectResult; on failure the error code and
 * throwable go to dealNetError.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class TISelectContractorPresenter extends BasePresenter<ITISelectContractorView> {

    public void requestData(Context context) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getTIProjectList(),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIContractorEntity>>() {
                    @Override
                    public void onNext(List<TIContractorEntity> data) {
                        // The reply can arrive after the screen is gone, so each callback checks
                        // hasView first and otherwise drops the result.
                        if (hasView()) {
                            getView().requestProjectResult(data);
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
