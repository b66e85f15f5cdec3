/*
 * Loads one page of the scene visa list for either record kind and reports it to the attached
 * view. It changes the page number inside the caller's SceneListParam before sending, then sends
 * that same param to one of two list endpoints. Results and errors reach the view only while it is
 * attached. isRefresh and isWorkFinsh are passed back unchanged so the view knows how to apply the
 * page.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SceneListPresenter extends BasePresenter<ISceneListView> {

    public void requestData(Context context, boolean isRefresh, boolean isWorkFinsh, SceneListParam param) {

        // A refresh resets to page 1, while load-more increments the stored number, so 1 becomes
        // 2. The change stays in param for the next call.
        if (isRefresh) {
            param.page.pageNum = 1;
        } else {
            param.page.pageNum++;
        }

        // Both branches expect a SceneListEntity; only the endpoint differs.
        if(isWorkFinsh){
            RequestBusiness.getInstance().toSubscribe(
                    RequestBusiness.getInstance().getAPI().getSceneWorkEtcList(param),
                    new ProgressSubscriber<SceneListEntity>(new SubscriberOnNextListener<SceneListEntity>() {
                        @Override
                        public void onNext(SceneListEntity entity) {
                            if (hasView()) {
                                getView().requestDataResult(isRefresh,isWorkFinsh, entity);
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
        }else{
            RequestBusiness.getInstance().toSubscribe(
                    RequestBusiness.getInstance().getAPI().getSceneCloseList(param),
                    new ProgressSubscriber<SceneListEntity>(new SubscriberOnNextListener<SceneListEntity>() {
                        @Override
                        public void onNext(SceneListEntity entity) {
                            if (hasView()) {
                                getView().requestDataResult(isRefresh,isWorkFinsh, entity);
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
