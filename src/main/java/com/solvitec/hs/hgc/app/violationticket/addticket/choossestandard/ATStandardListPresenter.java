/*
 * Requests the rule list for a project, department type and keyword through the shared API, and
 * hands the result back to the attached view. The request runs through a ProgressSubscriber built
 * with the caller's context. Both the success and the error callbacks reach the view only when
 * hasView reports one attached.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class ATStandardListPresenter extends BasePresenter<IATStandardListView> {


    /**
     * isRefresh is final so the callbacks can return it unchanged along with the list.
     */
    public void requestATStandardData(Context context, String projectId, String deptType,
                                      String keyWord, final boolean isRefresh) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getATStandard(projectId, deptType, keyWord),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<ATStandardEntity>>() {
                    @Override
                    public void onNext(List<ATStandardEntity> list) {
                        if (hasView()) {
                            getView().requestStandardResult(isRefresh, list);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The default error handling runs first, then the view gets the code and
                        // the exception.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
