/*
 * Requests one page of the completion list for the current project and hands it to the view. The
 * page counter lives here: a refresh resets it to 1, and a load-more adds one before the request.
 * For example, a refresh followed by two load-mores sends pages 1, 2 and 3. Both callbacks check
 * hasView, so late responses are dropped once the view has detached.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class WorkCompletePresenter extends BasePresenter<IWorkCompleteView> {
    /**
     * Starts at 0, so a load-more before any refresh goes from 0 to 1 and requests page 1.
     */
    private int pageNum;

    /**
     * 获取列表信息
     */
    public void requestData(Context context, boolean isRefresh, String stateCode, String keyword) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        RequestBusiness
                .getInstance()
                .toSubscribe(RequestBusiness
                                .getInstance()
                                .getAPI()
                                .getWorkCompleteList(new WorkCompleteParam( UserMgr.getInstance().getProjectId(), pageNum, stateCode, keyword)),
                        new ProgressSubscriber<WorkCompleteListEntity>(new SubscriberOnNextListener<WorkCompleteListEntity>() {
                            @Override
                            public void onNext(WorkCompleteListEntity bean) {
                                if (hasView()) {
                                    // isRefresh is captured from this call, so the view learns
                                    // whether the response is a first page.
                                    getView().requestDataResult(isRefresh, bean);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                super.onError(code, e);
                                if (hasView()) {
                                    getView().dealNetError(code, e);
                                }
                            }
                        }, context));
    }
}
