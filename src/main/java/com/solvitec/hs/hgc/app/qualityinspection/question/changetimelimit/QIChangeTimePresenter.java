/*
 * Sends the deadline-change request through RequestBusiness and routes the response to the
 * attached IQIChangeTimeView. On success it calls changeRemadeTimeResult; on failure it passes the
 * code and the error to dealNetError.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 质量问题-修改整改期限的Presenter
 */
class QIChangeTimePresenter extends BasePresenter<IQIChangeTimeView> {


    //修改整改时限
    public void changeRemadeTime(Context context,QIChangeTimeParam param){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiChangeRemadeTime(param)
                , new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Both callbacks check hasView first, so a response that arrives with no
                        // view attached is dropped without effect.
                        if (hasView()){
                            getView().changeRemadeTimeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()){
                            getView().dealNetError(code,e);
                        }
                    }
                },context));
    }

}
