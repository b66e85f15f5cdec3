/*
 * Sends the approval request and turns its outcome into a success flag and a message for the user.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 类说明：供货单发起审批
 */
public class InitiateApprovalPresenter extends BasePresenter<IInitiateApprovalView> {

    /**
     * The response body is ignored; any onNext counts as success.
     */
    public void submit(Context mContext, InitiateApprovalParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().submitApproval(param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // Both outcomes reach the view only while hasView() is true.
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Unlike the list presenter, this does not call super.onError. The error
                        // reaches the user only through the message built here, which appends the
                        // exception's message to 提交失败：.
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }, mContext));
    }
}
