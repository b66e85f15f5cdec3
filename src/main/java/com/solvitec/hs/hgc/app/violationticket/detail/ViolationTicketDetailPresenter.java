/*
 * Loads one deduction ticket's detail by id and passes the parsed entity, or the network error, to
 * the attached view.
 */
package com.solvitec.hs.hgc.app.violationticket.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class ViolationTicketDetailPresenter extends BasePresenter<IViolationTicketDetailView> {

    /**
     * 获取数据
     *
     * @param context
     */
    public void requestData(Context context, String id) {
        // The id is sent unchanged; a null or empty id is not checked here.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getViolationTicketDetailData(id),
                new ProgressSubscriber<ViolationTicketDetailEntity>(new SubscriberOnNextListener<ViolationTicketDetailEntity>() {
                    @Override
                    public void onNext(ViolationTicketDetailEntity result) {
                        // Skips delivery if the view detached while loading, so no closed screen
                        // is updated.
                        if (hasView()) {
                            getView().requestDetailResult(result);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Unlike the audit presenter, errors go to the view's generic dealNetError
                        // with the code, after base handling runs.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

}
