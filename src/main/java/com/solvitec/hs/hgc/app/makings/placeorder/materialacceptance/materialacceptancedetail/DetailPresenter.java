/*
 * Issues the two network requests behind the acceptance detail screen and hands their parsed
 * results to the attached IDetailView. Each call goes through RequestBusiness with a
 * ProgressSubscriber tied to the given context, and both share the same error path to
 * dealNetError. The view calls requestBaseInfo only after it has handled the detail result,
 * because it reads that result again when the base info arrives.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class DetailPresenter extends BasePresenter<IDetailView> {

    /**
     * 请求详情
     */
    public void requestData(Context context, String mtCheckId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .getMaterialAcceptanceDetail(mtCheckId),
                new ProgressSubscriber(new SubscriberOnNextListener<DetailEntity>() {
                    @Override
                    public void onNext(DetailEntity o) {
                        // The response can arrive after the view has detached, so a result with no
                        // view to receive it is dropped.
                        if (hasView()) {
                            getView().requestDataResult(o);
                        }
                    }

                    @Override
                    public void onError(int httpResultCode, Throwable e) {
                        // The base subscriber's handling runs first, then the view receives the
                        // code and the cause.
                        super.onError(httpResultCode, e);
                        if (hasView()) {
                            getView().dealNetError(httpResultCode, e);
                        }
                    }
                }, context));
    }

    /**
     * 请求基础数据
     */
    public void requestBaseInfo(Context context, String supplyOrderId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .getMaterialAcceptanceDetailBase(supplyOrderId),
                new ProgressSubscriber(new SubscriberOnNextListener<DetailBaseInfoEntity>() {
                    @Override
                    public void onNext(DetailBaseInfoEntity o) {
                        if (hasView()) {
                            getView().requestBaseInfoResult(o);
                        }
                    }

                    @Override
                    public void onError(int httpResultCode, Throwable e) {
                        super.onError(httpResultCode, e);
                        if (hasView()) {
                            getView().dealNetError(httpResultCode, e);
                        }
                    }
                }, context));
    }
}
