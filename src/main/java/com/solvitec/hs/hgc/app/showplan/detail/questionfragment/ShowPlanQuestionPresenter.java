/*
 * Loads the question list for a model id through the shared RequestBusiness client and passes the
 * outcome to the attached view: the list on success, the error code and throwable on failure.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionfragment;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

class ShowPlanQuestionPresenter extends BasePresenter<IShowPlanQuestionView> {

    /**
     * 获取问题列表
     */
    public void requestDetailData(final Context context, int modelId) {
        // ProgressSubscriber is given the caller's context; both callbacks check hasView first, so
        // a result that arrives after the view has gone is dropped.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getShowPlanQustionList(modelId)
                , new ProgressSubscriber(new SubscriberOnNextListener<List<ShowPlanQuestionListEntity>>() {
                    @Override
                    public void onNext(List<ShowPlanQuestionListEntity> result) {
                        if (hasView()) {
                            getView().requestDataResult(result);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context));
    }
}
