/*
 * Fetches project data for an organisation id and keyword through RequestBusiness and routes the
 * outcome to the attached view.
 */
package com.solvitec.hs.hgc.app.main.home.selectproject;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class HomeSelectProjectPresenter extends BasePresenter<IHomeSelectView> {

    public void requestData(Context context, String organProjectId, String keyWords){
        // getProjectData builds the call from both arguments, and toSubscribe runs it with a
        // ProgressSubscriber that wraps the listener below together with the context.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProjectData(organProjectId, keyWords), new ProgressSubscriber(new SubscriberOnNextListener<HomeSelectProjectInfo>() {
            @Override
            public void onNext(HomeSelectProjectInfo homeSelectProjectInfo) {
                // The response can arrive after the screen has detached its view, so each callback
                // checks hasView first.
                if(hasView()){
                    getView().requestProjectResult(homeSelectProjectInfo);
                }
            }

            @Override
            public void onError(int state, Throwable e) {
                // The base error handling runs before the view's dealNetError, and it still runs
                // when no view is attached.
                super.onError(state, e);
                if(hasView()){
                    getView().dealNetError(state, e);
                }
            }
        }, context));
    }

}
