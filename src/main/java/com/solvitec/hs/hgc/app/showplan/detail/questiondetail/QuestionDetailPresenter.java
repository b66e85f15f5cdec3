/*
 * Loads one question work order and converts operation codes for QuestionDetailActivity.
 * requestQDetail subscribes to the model-plan question detail call through RequestBusiness with a
 * ProgressSubscriber. It forwards the entity or the error to the view only while one is attached.
 * transOperate maps a raw operation code to SCQuestionOperateEnum, and the activity uses that to
 * build its "更多" menu.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questiondetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 问题详情
 *
 */
public class QuestionDetailPresenter extends BasePresenter<IQuestionDetailView> {

    /**
     * 问题详情
     *
     * @param questionOrderId 问题单id
     */
    public void requestQDetail(Context context, int questionOrderId) {
        // The request is tied to the given context through ProgressSubscriber; results come back
        // to the listener below.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getModelPlanQuestionDetail(questionOrderId),
                new ProgressSubscriber<QDetailEntity>(new SubscriberOnNextListener<QDetailEntity>() {
                    @Override
                    public void onNext(QDetailEntity entity) {
                        // hasView guards against a view that was detached while the request was in
                        // flight; in that case the result is dropped.
                        if (hasView()) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int e, Throwable t) {
                        // The parent handler runs first, and then the view gets the same error
                        // code and throwable.
                        super.onError(e, t);
                        if (hasView()) {
                            getView().dealNetError(e, t);
                        }
                    }
                }, context));
    }

    /**
     * The code is compared with nine constants in turn and the first match wins. For example, a
     * code equal to ZF.getCode() returns ZF.
     */
    public SCQuestionOperateEnum transOperate(int code) {
        if (code == SCQuestionOperateEnum.FY.getCode()) {
            return SCQuestionOperateEnum.FY;
        } else if (code == SCQuestionOperateEnum.WCZG.getCode()) {
            return SCQuestionOperateEnum.WCZG;
        } else if (code == SCQuestionOperateEnum.XGCSR.getCode()) {
            return SCQuestionOperateEnum.XGCSR;
        } else if (code == SCQuestionOperateEnum.XGFYR.getCode()) {
            return SCQuestionOperateEnum.XGFYR;
        } else if (code == SCQuestionOperateEnum.XGZGR.getCode()) {
            return SCQuestionOperateEnum.XGZGR;
        } else if (code == SCQuestionOperateEnum.XGZGSX.getCode()) {
            return SCQuestionOperateEnum.XGZGSX;
        } else if (code == SCQuestionOperateEnum.XGZRDW.getCode()) {
            return SCQuestionOperateEnum.XGZRDW;
        } else if (code == SCQuestionOperateEnum.ZF.getCode()) {
            return SCQuestionOperateEnum.ZF;
        } else if (code == SCQuestionOperateEnum.SQYQ.getCode()) {
            return SCQuestionOperateEnum.SQYQ;
        } else {
            // Any other code falls back to DEFUALT, so callers always receive a non-null enum.
            return SCQuestionOperateEnum.DEFUALT;
        }
    }
}
