/*
 * Loads the building list for a QIBuildingParam through the shared RequestBusiness API, and passes
 * results or errors to the attached selection view.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

class QISelectBuildingPresenter extends BasePresenter<IQISelectBuildingView> {

    /**
     * 获取 楼栋列表
     *
     * @param param
     */
    public void getBuildingList(Context context, QIBuildingParam param) {
        // The caller's param object is sent as is, so whatever keyword the activity last stored on
        // it is part of the request.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQIBuildingList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<List<QIBuildingEntity>>() {
                    @Override
                    public void onNext(List<QIBuildingEntity> result) {
                        // Both callbacks check hasView, so a response that arrives after the view
                        // has gone is ignored.
                        if (hasView()) {
                            getView().getBuildingListResult(result);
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
