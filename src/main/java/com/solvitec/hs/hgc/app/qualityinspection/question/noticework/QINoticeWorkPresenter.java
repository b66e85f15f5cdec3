/*
 * Runs the two network calls for the notice screen and hands each result or error back to the
 * attached QINoticeWorkView. Both calls go through RequestBusiness with a ProgressSubscriber tied
 * to the given context.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.noticework;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIAddNoticeParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class QINoticeWorkPresenter extends BasePresenter<QINoticeWorkView> {

    /**
     * 获取检查批次详情
     *
     * @param context
     */
    public void getBatchDetail(Context context, int id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIBatchDetail(id),
                new ProgressSubscriber(new SubscriberOnNextListener<QIBatchDetailEntity>() {
                    @Override
                    public void onNext(QIBatchDetailEntity o) {
                        // hasView guards against a response that arrives after the view has
                        // detached; in that case the result is dropped.
                        if (hasView()) {
                            getView().getBatchDetailResult(o);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // Failures go to dealNetError, so the activity gets no
                            // getBatchDetailResult call and tvRemarkDay keeps whatever it showed
                            // before.
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 新增通知整改
     * @param context
     * @param params
     */
    public void addNotice(Context context, QIAddNoticeParam params){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiAddNotice(params),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            // The response body is ignored; any successful reply counts as the
                            // notice having been added.
                            getView().addQINoticeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // On error, addQINoticeResult is not called, so the activity stays
                            // open with its inputs intact.
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
