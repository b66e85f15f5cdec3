/*
 * Fetches report pages through the shared request layer and passes results or errors to the
 * attached view. It also builds the status filter options.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

class WorkDailyListPresenter extends BasePresenter<IWorkDailyListView> {

    public void requestData(Context context, final boolean isRefresh, WorkDailyListParam params) {
        // The page number lives in the param. A refresh resets it to 1 and a load-more increments
        // it before sending, so after pages 1 and 2 the next load-more asks for 3.
        params.page.pageNum = isRefresh ? 1 : params.page.pageNum + 1;

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getWorkDailyList(params),
                new ProgressSubscriber<>(new SubscriberOnNextListener<WorkDailyEntity>() {
                    @Override
                    public void onNext(WorkDailyEntity workDailyEntity) {
                        // The view may be gone by the time the response arrives, so results are
                        // dropped unless one is still attached.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, workDailyEntity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable error) {
                        super.onError(code, error);
                        if (hasView()) {
                            getView().dealNetError(code, error);
                        }
                    }
                }, context)
        );
    }

    public List<SpinnerInfo> getConditionData() {
        List<SpinnerInfo> list = new ArrayList<>();

        // Options follow the enum's declaration order, so index 0, which the screen preselects, is
        // the first constant. Each option carries the code, then the name, then an empty third
        // value.
        WorkDailyEnum[] workDailyEnums = WorkDailyEnum.values();
        for (int i = 0; i < workDailyEnums.length; i++) {
            SpinnerInfo spinnerInfo = new SpinnerInfo(workDailyEnums[i].getCode(),
                    workDailyEnums[i].getName(), "");
            list.add(spinnerInfo);
        }

        return list;
    }

}
