/*
 * Fetches one notice detail by id through RequestBusiness, wrapped in a ProgressSubscriber built
 * with the caller's context. The result or error is forwarded to the attached INoticeDetailView.
 */
package com.solvitec.hs.hgc.app.routine.noticeDetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
  * <pre>
  * desc   : 通知单详情
  * </pre>
  */

public class NoticeDetialPresenter extends BasePresenter<INoticeDetailView> {


    public void requestData(Context context,String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getNoticeDetial(id)
                , new ProgressSubscriber<NoticeDetailEntity>(new SubscriberOnNextListener<NoticeDetailEntity>() {
            @Override
            public void onNext(NoticeDetailEntity data) {
                // Results that arrive after the view is detached are dropped rather than
                // delivered.
                if (hasView()) {
                    getView().requestDataResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The base handling runs first, then the view gets the code and the exception
                // through dealNetError.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }
}
