/*
 * Fetches the plan list for the current user's project, optionally filtered by keywords, and
 * passes the outcome to the attached view.
 */
package com.solvitec.hs.hgc.app.showplan.selectplan;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.showplan.list.GetShowPlanListParam;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanInfo;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class ShowSelectPlanPresenter extends BasePresenter<IShowSelectPlanView> {

    /**
     * 请求数据
     */
    public void requestData(Context context, String keywords) {
        // keywords may be null when no search has been made. The project id is read from UserMgr
        // at call time.
        GetShowPlanListParam param = new GetShowPlanListParam(UserMgr.getInstance().getProjectIdStr(), keywords);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getShowPlanList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<List<ShowPlanInfo>>() {
            @Override
            public void onNext(List<ShowPlanInfo> result) {
                // The view may be gone by the time the response arrives, so results and errors are
                // dropped unless one is still attached.
                if (hasView()) {
                    getView().requestPlanListResult(result);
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
