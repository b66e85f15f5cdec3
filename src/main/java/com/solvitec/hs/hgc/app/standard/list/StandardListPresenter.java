/*
 * Fetches the module list for one project through the shared RequestBusiness API, wrapped in a
 * ProgressSubscriber tied to the given context. The result or the error is then handed to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.standard.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class StandardListPresenter extends BasePresenter<IStandardListView> {

    /**
     * 请求数据
     */
    public void requestData(Context context, String busProjectId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getStandardList(busProjectId)
                , new ProgressSubscriber(new SubscriberOnNextListener<StandardListEntity>() {
                    @Override
                    public void onNext(StandardListEntity entity) {
                        // The view may have detached while the request was in flight, so both
                        // callbacks check hasView before touching it.
                        if (hasView()) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base error handling runs first, and then the view receives the code
                        // and exception.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
