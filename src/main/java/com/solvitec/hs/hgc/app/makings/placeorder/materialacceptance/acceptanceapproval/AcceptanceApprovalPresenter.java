/*
 * Sends the acceptance approval screen's three network calls through the shared RequestBusiness
 * instance and hands each result to the attached IAcceptanceApprovalView. requestData loads the
 * approval record for an id, requestConfig loads the screen configuration, and approval submits a
 * filled-in AcceptanceApprovalParam. Each success callback first checks hasView, so a response
 * that arrives after the view has gone is dropped silently.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class AcceptanceApprovalPresenter extends BasePresenter<IAcceptanceApprovalView> {

    /**
     * Uses ProgressSubscriber with the caller's context. Errors fall to the listener's default
     * handling, and the view is not told.
     */
    public void requestData(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getMaterialAcceptanceApprovalInfo(id),
                new ProgressSubscriber(new SubscriberOnNextListener<ApprovalEntity>() {
                    @Override
                    public void onNext(ApprovalEntity entity) {
                        if (hasView()) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                }, context));
    }

    /**
     * Unlike the other two calls, this one takes no context and uses CustomSubscriber. A failure
     * likewise reaches only the default handling.
     */
    public void requestConfig() {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getMaterialAcceptanceApprovalConfig(),
                new CustomSubscriber<AAConfigEntity>(new SubscriberOnNextListener<AAConfigEntity>() {
                    @Override
                    public void onNext(AAConfigEntity entity) {
                        if (hasView()) {
                            getView().requestConfigResult(entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                })
        );
    }

    /**
     * The view learns the outcome only through submitSucess, and the response body is ignored.
     */
    public void approval(Context context, AcceptanceApprovalParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().startMaterialAcceptanceApproval(param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            // This path always reports success with a fixed message.
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    // Failure is reported to the view with the error text, so the screen stays
                    // open for another try.
                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // If the exception has no message, string concatenation puts the text
                            // null after the prefix.
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }, context));
    }
}
