/*
 * Loads the sections of the current project and passes them to the view.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class SCSelectParaPresenter extends BasePresenter<ISCSelectParaView> {

    public void loadPara(Context context) {
        // The project id is read from UserMgr on each call, so every refresh uses the user's
        // current project. Results are dropped through hasView when no view is attached.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().SCGetBatechList(UserMgr.getInstance().getProjectId()), new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCParaInfo>>() {
            @Override
            public void onNext(List<SCParaInfo> data) {
                if (hasView()) {
                    getView().loadResult(data);
                }
            }
        }, context));
    }
}
