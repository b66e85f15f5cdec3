/*
 * Loads template lists through RequestBusiness and hands the result to IQISelectTemplateView.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;

public class QISelectTemplatePresenter extends BasePresenter<IQISelectTemplateView> {

    /**
     * 加载模板列表
     */
    public void loadPara(Context context, QISelectTemParam param) {
        Observable<BaseResponse<QITemplateInfo>> observable = RequestBusiness.getInstance().getAPI().getQITemplateList(param);
        // ProgressSubscriber is built with the caller's context, which is why loadPara needs one.
        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<QITemplateInfo>() {
            @Override
            public void onNext(QITemplateInfo result) {
                // If the view detached while the request was running, the result is dropped, so a
                // closed screen is never updated.
                if (hasView()) {
                    getView().loadResult(result);
                }
            }
        }, context));
    }

}
