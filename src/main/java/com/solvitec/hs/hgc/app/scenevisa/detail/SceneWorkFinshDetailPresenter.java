/*
 * Fetches the detail record for one scene visa entry by id, picking one of two endpoints with the
 * isWorkFinsh flag, and hands the result to the attached view. Requests go through the
 * RequestBusiness singleton and are wrapped in a ProgressSubscriber built with the given context.
 * A success calls requestDataResult or requestSceneClose on the view, depending on the branch, and
 * a failure calls dealNetError. In both cases the view is called only while one is still attached.
 */
package com.solvitec.hs.hgc.app.scenevisa.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SceneWorkFinshDetailPresenter extends BasePresenter<ISceneWorkFinshDetailView> {

    /**
     * When isWorkFinsh is true the request goes to getSceneWorkEtcDetail and yields a
     * SceneWorkFinshDetailIInfo; when it is false it goes to getSceneCloseDetail and yields a
     * SceneCloseEntity. The caller must pass an id that belongs to the chosen kind.
     */
    public void requestData(Context context,boolean isWorkFinsh, int id) {


        if(isWorkFinsh){
            RequestBusiness.getInstance().toSubscribe(
                    RequestBusiness.getInstance().getAPI().getSceneWorkEtcDetail(id),
                    new ProgressSubscriber<SceneWorkFinshDetailIInfo>(new SubscriberOnNextListener<SceneWorkFinshDetailIInfo>() {
                        @Override
                        public void onNext(SceneWorkFinshDetailIInfo entity) {
                            // hasView skips the callback if the view detached while the request
                            // was in flight.
                            if (hasView()) {
                                getView().requestDataResult(entity);
                            }
                        }

                        @Override
                        public void onError(int code, Throwable e) {
                            // The base listener's error handling runs before the view is told of
                            // the failure.
                            super.onError(code, e);
                            if (hasView()) {
                                getView().dealNetError(code, e);
                            }
                        }
                    }, context));
        }else{
            RequestBusiness.getInstance().toSubscribe(
                    RequestBusiness.getInstance().getAPI().getSceneCloseDetail(id),
                    new ProgressSubscriber<SceneCloseEntity>(new SubscriberOnNextListener<SceneCloseEntity>() {
                        @Override
                        public void onNext(SceneCloseEntity entity) {
                            if (hasView()) {
                                getView().requestSceneClose(entity);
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


    }
}
