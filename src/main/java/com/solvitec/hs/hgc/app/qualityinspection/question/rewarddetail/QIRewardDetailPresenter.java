/*
 * Fetches one question's detail through the shared RequestBusiness API and hands the outcome to
 * the attached reward-detail view.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class QIRewardDetailPresenter extends BasePresenter<IQIRewardDetailView> {

    /**
     * 获取 问题详情
     */
    public void getQuesDetail(Context context, int questionId) {
        // The request is wrapped in a ProgressSubscriber built with the caller's context. Success
        // goes to getQuesDetailResult, and failures go with their code to dealNetError.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQIQuesDetail(questionId),
                new ProgressSubscriber(new SubscriberOnNextListener<QIQuestionDetailEntity>() {
                    @Override
                    public void onNext(QIQuestionDetailEntity result) {
                        // Both callbacks check hasView first, so a response that arrives after the
                        // view has gone is dropped instead of calling into it.
                        if (hasView()) {
                            getView().getQuesDetailResult(result);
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
