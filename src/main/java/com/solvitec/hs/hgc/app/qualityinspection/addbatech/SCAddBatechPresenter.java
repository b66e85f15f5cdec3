/*
 * Validates batch form parameters and, when they pass, sends them in one add-batch request,
 * telling the view on success.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;

class SCAddBatechPresenter extends BasePresenter<ISCAddBatechView> {

    public void submitBatech(Context mContext, boolean isEdit, QIAddBatechParam param) {
        // Checks run in the order name, template, charge user, inspectors; only the first missing
        // item is toasted and nothing is sent, while problem handlers and copy recipients are
        // optional.
        if (StringUtils.isEmpty(param.batchName)) {
            ToastUtils.showShort("批次名称不能为空~");
        } else if (StringUtils.isEmpty(param.qaInspectTemplateId)) {
            ToastUtils.showShort("请选择模板~");
        } else if (StringUtils.isEmpty(param.batchChargeUserId)) {
            ToastUtils.showShort("请选择批次负责人~");
        } else if (ListUtils.isEmpty(param.batchInspectUserIds)) {
            ToastUtils.showShort("请选择检查人~");
        } else  {
            // In add mode the batch id is cleared to null so the request carries none; edit mode
            // keeps the id set by the activity, and both modes use the same QIaddBatech call.
            param.qaInspectBatchId = isEdit ? param.qaInspectBatchId : null;
            Observable<BaseResponse<Object>> subscription = RequestBusiness.getInstance().getAPI().QIaddBatech(param);
            RequestBusiness.getInstance().toSubscribe(subscription, new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                @Override
                public void onNext(Object tab) {
                    // The view may have detached before the reply arrives, so success is only
                    // forwarded while one is attached.
                    if (hasView()) {
                        getView().submitSuccess();
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    super.onError(code, e);
                }

            }, mContext));
        }
    }
}
