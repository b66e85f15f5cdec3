package com.solvitec.hs.hgc.app.figureprogress.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

/**
 * Runs the list and condition requests and hands results back to the attached view only while one
 * is still attached.
 */
public class FigureProgressListPresenter extends BasePresenter<IFigureProgressListView> {

    /**
     * Mutates the page number in params before sending. Refresh resets it to 1, and load-more
     * increments it; for example, 3 becomes 4. The number actually requested is saved in
     * requestedPage.
     */
    public void requestList(Context context, final boolean isrefresh, GetFigureProgressListParam params) {
        if (isrefresh) {
            params.page.pageNum = 1;
        } else {
            params.page.pageNum++;
        }
        final int requestedPage = params.page.pageNum;

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getFigureProgressList(
                params), new ProgressSubscriber<>(new SubscriberOnNextListener<FigureProgressListEntity>() {
            @Override
            public void onNext(FigureProgressListEntity data) {
                if (hasView()) {
                    getView().requstDataResult(isrefresh, data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Rolls the page number back only for a failed load-more that is still the latest
                // change. For example, if pageNum went from 3 to 4 and the request failed, it
                // returns to 3, so the next load-more asks for 4 again. If a refresh reset it to
                // 1, or another load-more moved it to 5, it is left alone.
                if (!isrefresh && params.page.pageNum == requestedPage) {
                    params.page.pageNum = requestedPage - 1;
                }
            }
        }, context));
    }

    /**
     * Fetches the building options for the current project. Results reach the view only if it is
     * still attached, and no error callback is given here.
     */
    public void getConditionData() {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getFigureProgressListCondition(UserMgr.getInstance().getProjectId()),
                new CustomSubscriber<>(new SubscriberOnNextListener<List<FigureProgressConditionEntity>>() {
                    @Override
                    public void onNext(List<FigureProgressConditionEntity> data) {
                        if (hasView()) {
                            getView().requstDataConditionResult(data);
                        }
                    }
                }));
    }
}
