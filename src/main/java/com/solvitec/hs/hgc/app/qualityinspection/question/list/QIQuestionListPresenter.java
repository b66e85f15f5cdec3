/*
 * Sends the list and delete requests through RequestBusiness with a progress subscriber, and
 * passes results to the view only while one is still attached. loadData also keeps the page number
 * stored in the caller's param.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class QIQuestionListPresenter extends BasePresenter<IQIQuestionListView> {

    public void loadData(Context mContext, final boolean isRefresh, QIQuestionListParam param) {
        // 刷新从第一页开始，加载更多取下一页
        int page = 1;
        if (!isRefresh) {
            // Changed in place: pageNum 2 becomes 3 and page 3 is asked for, while a refresh sets
            // it back to 1.
            param.page.pageNum++;
            page = param.page.pageNum;
        }
        param.page.pageNum = page;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIQuestionList(param), new ProgressSubscriber(new SubscriberOnNextListener<QIQuestionListEntity>() {
            @Override
            public void onNext(QIQuestionListEntity result) {
                // hasView guards against a view that went away while the request was in flight.
                if (hasView()) {
                    getView().loadDataResult(isRefresh, result);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    // Failures are handed to the base view's dealNetError with the code and
                    // exception.
                    getView().dealNetError(code, e);
                }
            }
        }, mContext));
    }

    public void deleteQuestion(Context mContext, int qoOrderId){
        // Success calls deleteQuestionResult without looking at the response body.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteQIQues(qoOrderId), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().deleteQuestionResult();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, mContext));
    }
}
