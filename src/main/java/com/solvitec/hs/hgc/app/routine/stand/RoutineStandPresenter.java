/*
 * Issues three network calls for the routine stand screen and reports each result to an
 * IRoutineStandView. Each method wraps an API call from RequestBusiness in a ProgressSubscriber
 * bound to the given context and passes it to toSubscribe. Every callback checks hasView() first,
 * so a result that arrives after the view has detached is dropped. Storing and submitting send the
 * same RoutineStandParam and differ only in endpoint and in the message shown; requestData loads
 * an OnSiteDetailEntity by notice order id.
 */
package com.solvitec.hs.hgc.app.routine.stand;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class RoutineStandPresenter extends BasePresenter<IRoutineStandView> {

    public void getStorageStandData(Context context, RoutineStandParam param) {
        // The response body is ignored; any successful emission counts as stored.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getStandStorage(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if(hasView()){
                    getView().storageSuccess(true,"暂存成功");
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                // The base listener's error handling runs before the view is told, and the
                // exception message is appended to the failure text.
                super.onError(errorType, e);
                if(hasView()){
                    getView().storageSuccess(false,"暂存失败："+e.getMessage());
                }

            }
        }, context));
    }

    /**
     * Same flow as storing, but posts to the add endpoint and reports through addSuccess.
     */
    public void getapplyStandData(Context context, RoutineStandParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getStandAdd(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if(hasView()){
                    getView().addSuccess(true,"提交成功");
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                super.onError(errorType, e);
                if(hasView()){
                    getView().addSuccess(false,"提交失败："+e.getMessage());
                }

            }
        }, context));
    }

    /**
     * Unlike the two save calls, a failure goes to dealNetError with its error type instead of a
     * message string.
     */
    public void requestData(Context context, String spNoticeOrderId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDayDetial(spNoticeOrderId), new ProgressSubscriber<>(new SubscriberOnNextListener<OnSiteDetailEntity>() {
            @Override
            public void onNext(OnSiteDetailEntity tempData) {
                if(hasView()){
                    getView().requestDataResult(tempData);
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                super.onError(errorType, e);
                if(hasView()){
                    getView().dealNetError(errorType,e);
                }

            }
        }, context));
    }

}
