/*
 * Checks a batch form and sends it to the server as an add or an edit request, then tells the
 * attached view once the server accepts it. The checks run in a fixed order. The first one that
 * fails shows a toast and returns, so at most one message appears per tap and nothing is sent.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

class SCAddBatechPresenter extends BasePresenter<ISCAddBatechView> {

    /**
     * 提交或修改批次
     * @param context
     * @param isEdit 是否编辑模式
     * @param param
     */
    public void submitBatech(Context context, boolean isEdit, SCAddBatechParam param) {
        // An empty name takes priority over every other problem: with an empty name and no section
        // chosen, only the name toast shows.
        if (StringUtils.isEmpty(param.batchName)) {
            ToastUtils.showShort("批次名称不能为空~");
            return;
        }

        // Zero means no section has been selected.
        if (param.busProjectParaId == 0) {
            ToastUtils.showShort("请选择标段~");
            return;
        }

        if (ListUtils.isEmpty(param.batchInspectUserIds)) {
            ToastUtils.showShort("请选择检查人~");
            return;
        }

        // Both branches send the same param object and report through submitSuccess; only the API
        // method differs.
        if (isEdit) {   //修改批次
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().SCEditBatech(param), new ProgressSubscriber<>(new SubscriberOnNextListener() {
                @Override
                public void onNext(Object data) {
                    if (hasView()) {
                        getView().submitSuccess();
                    }
                }
            }, context));

        } else {    //新增批次
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().SCaddBatech(param), new ProgressSubscriber<>(new SubscriberOnNextListener() {
                @Override
                public void onNext(Object data) {
                    if (hasView()) {
                        getView().submitSuccess();
                    }
                }
            }, context));

        }
    }
}
