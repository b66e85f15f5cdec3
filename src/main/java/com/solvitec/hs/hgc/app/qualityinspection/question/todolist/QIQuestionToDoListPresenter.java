/*
 * Sends the two network requests for the batch to-do screen through RequestBusiness, each wrapped
 * in a ProgressSubscriber. Successes go to loadDataResult or getCheckInfoResult, and failures go
 * to dealNetError. Every callback first checks hasView, so a response arriving after the view has
 * gone is dropped. The presenter keeps no request state of its own; callers pass the context and
 * parameters on each call.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.todolist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class QIQuestionToDoListPresenter extends BasePresenter<IQIQuestionToDoListView> {

    /**
     * Sends the caller's param as given. The activity reuses one param object for refreshes and
     * load-more.
     */
    public void loadData(Context mContext, QIAddNoticeListParam param){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIAddNoticeList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<List<QIQuestionListEntity.ListBean>>() {
                    @Override
                    public void onNext(List<QIQuestionListEntity.ListBean> listBeans) {

                        // Without this guard, a late response would call into a view that is no
                        // longer attached.
                        if (hasView()) {
                            getView().loadDataResult(listBeans);
                        }
                    }

                    @Override
                    public void onError(int eCode, Throwable e) {

                        if (hasView()) {
                            getView().dealNetError(eCode, e);
                        }
                    }
                }, mContext));
    }

    /**
     * Fetches the check item detail. Its result makes the activity build a new param and call
     * loadData again.
     */
    public void getCheckInfo(Context mContext,int checkId){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQICheckInfoDetail(checkId),
                new ProgressSubscriber(new SubscriberOnNextListener<QICheckInfoEntity>() {
                    @Override
                    public void onNext(QICheckInfoEntity data) {

                        if (hasView()) {
                            getView().getCheckInfoResult(data);
                        }
                    }

                    @Override
                    public void onError(int eCode, Throwable e) {

                        // Both requests report failures the same way: the error code and throwable
                        // go to the view's common handler.
                        if (hasView()) {
                            getView().dealNetError(eCode, e);
                        }
                    }
                }, mContext));
    }
}
