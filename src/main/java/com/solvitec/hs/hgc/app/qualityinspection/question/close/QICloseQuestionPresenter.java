/*
 * Sends the void request through the shared RequestBusiness helper, using a ProgressSubscriber
 * built on the given context. It routes the outcome back to the attached view: success goes to
 * closeQuestionResult and failure goes to dealNetError.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.close;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class QICloseQuestionPresenter extends BasePresenter<IQICloseQuestionView> {

    public QICloseQuestionPresenter() {
    }

    public void closeQuestion(Context context,QICloseQuesParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiCloseQues(param), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object pO) {
                // The hasView check drops the result if the view has detached before the response
                // arrives.
                if(hasView()) {
                    getView().closeQuestionResult();
                }
            }

            @Override
            public void onError(int loadstatus, Throwable e) {
                if(hasView()) {
                    // The load status and the exception are passed to the view's common error
                    // handling, so the screen stays open after a failure.
                    getView().dealNetError(loadstatus, e);
                }
            }
        }, context));
    }
}
