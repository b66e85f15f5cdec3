/*
 * Presenter for the three notice requests: the type list, the paged notice list and marking a
 * notice read. Each request is subscribed through the shared request helper, and results reach the
 * view only while one is attached. The first two use a progress subscriber built with the caller's
 * context and pass errors to the view. The read call uses a subscriber with no context and reports
 * only success.
 */
package com.solvitec.hs.hgc.app.main.home.notice;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class HomeNoticeListPresenter extends BasePresenter<IHomeNoticeListView> {


    public void getListCondition(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getNoticeCondition(UserMgr.getInstance().getProjectIdStr()), new ProgressSubscriber<>(new SubscriberOnNextListener<List<NoticeConditionEntity>>() {
            @Override
            public void onNext(List<NoticeConditionEntity> data) {
                // Drops the result if the view detached while the request was running.
                if (hasView()) {
                    getView().requestListConditionResult(data);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);

                if (hasView()) {
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }

    public void requestData(Context context, final boolean isRefresh, NoticeParam param) {
        // Changes the caller's param before sending: refresh resets it to page 1, and load-more
        // steps up one, so page 3 becomes 4. The step happens even if the request then fails.
        param.page.pageNum = isRefresh ? 1 : param.page.pageNum + 1;

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestNoticeList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<NoticeEntity>() {
            @Override
            public void onNext(NoticeEntity data) {
                if (hasView()) {
                    // isRefresh is captured so the view knows whether this result is the first
                    // page.
                    getView().requestDataResult(isRefresh, data);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);

                if (hasView()) {
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }


    public void noticeRead(String anNoticeId) {
        // The response is typed as a notice condition, but its content is not read; only success
        // matters.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().sendNoticeRead(anNoticeId), new CustomSubscriber<>(new SubscriberOnNextListener<NoticeConditionEntity>() {
            @Override
            public void onNext(NoticeConditionEntity data) {
                if (hasView()) {
                    getView().sendNoticeReadResult();
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // Failures are not passed to the view, so the list is not reloaded when marking a
                // notice read fails.
                super.onError(errorCode, e);

            }
        }));
    }



}
