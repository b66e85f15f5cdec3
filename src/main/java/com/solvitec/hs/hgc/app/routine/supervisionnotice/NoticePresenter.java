/*
 * Loads one page of supervision notices and hands it, together with the refresh flag, to
 * INoticeView. The page number lives in the caller's NoticeListParam, so paging state persists
 * between calls.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.base.PageParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class NoticePresenter extends BasePresenter<INoticeView> {


    /**
     * 获取列表
     */
    public void requestData(Context context, final boolean isRefresh, NoticeListParam param) {
        // A refresh resets to page 1; a load-more advances the stored page, for example from 3 to
        // 4, and writes it back so the next load-more continues from 4.
        PageParam page = param.page;
        int pageNum = 1;
        if (!isRefresh) {
            pageNum = param.page.pageNum + 1;
            param.page.pageNum = pageNum;
        }
        page.pageNum = pageNum;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getNoticeList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<NoticeListEntity>() {
            @Override
            public void onNext(NoticeListEntity o) {
                if(hasView()){
                    // isRefresh is captured when the request is made, so the view learns which
                    // mode produced this page.
                    getView().requestDataResult(isRefresh,o);
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                super.onError(errorType,e);
                if(hasView()){
                    // Errors go to the view's generic network error handling after the base
                    // listener has run.
                    getView().dealNetError(errorType,e);
                }
            }
        },context));
    }
}
