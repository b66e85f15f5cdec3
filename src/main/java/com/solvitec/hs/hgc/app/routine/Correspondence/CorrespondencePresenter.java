/*
 * Fetches one page of correspondence through RequestBusiness and hands the result or error to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class CorrespondencePresenter extends BasePresenter<ICorrespondenceView> {


    /**
     * 获取来往函件列表
     */
    public void requestData(final Context context, final boolean isRefresh, CorrespondenceParam param) {
        // Refresh resets to page 1; otherwise the shared counter is pre-incremented, so after
        // pages 1 and 2 the next load-more sends 3.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getCorresPondenceList(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<CorresPondenceEntity>() {
                    @Override
                    public void onNext(CorresPondenceEntity bean) {
                        // The view may have detached while the request ran, so results and errors
                        // go out only if one is still attached.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, bean);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The default error handling runs before the view is told.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

}
