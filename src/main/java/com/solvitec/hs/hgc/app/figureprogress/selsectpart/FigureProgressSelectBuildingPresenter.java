/*
 * Loads the buildings of the current project and passes them to the attached view. The request
 * takes its project id from UserMgr and runs through RequestBusiness inside a ProgressSubscriber
 * built with the given context. Success and failure both report back only while a view is still
 * attached.
 */
package com.solvitec.hs.hgc.app.figureprogress.selsectpart;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

class FigureProgressSelectBuildingPresenter extends BasePresenter<IFigureSelectBuildingView> {
    public void requestBuildingInfo(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getFigureBuildingList(UserMgr.getInstance().getProjectId()), new ProgressSubscriber<>(new SubscriberOnNextListener<List<FigureBuildingInfo>>() {
            @Override
            public void onNext(List<FigureBuildingInfo> result) {
                // Stops a response that arrives late from touching a view that has already been
                // detached.
                if (hasView()) {
                    getView().requestBuildingInfoResult(result);
                }
            }

            @Override
            public void onError(int type, Throwable e) {
                if (hasView()) {
                    // Errors go to the shared dealNetError handler, together with the type code
                    // that the subscriber supplies.
                    getView().dealNetError(type,e);
                }
            }
        }, context));
    }
}
