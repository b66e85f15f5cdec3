/*
 * Requests plan data on behalf of a view: a paged list of plan points, the plan list of a project,
 * and the condition details of one plan node. Each method wraps a callback in a
 * ProgressSubscriber, hands the API call to RequestBusiness.toSubscribe, and passes results on
 * only while hasView() reports an attached view. pageNum is the only state, and successive
 * requestData calls share it, so refresh and load-more calls depend on each other's order.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class ProgressPlanListPresenter extends BasePresenter<IProgressPlanListView> {

    /**
     * Page counter shared by every requestData call; it starts at 1 and is changed before each
     * request is built.
     */
    private int pageNum = 1;
    /**
     * A refresh resets the page to 1, and any other call increments it first, so refresh followed
     * by two loads asks for pages 1, 2 and 3.
     */
    public void requestData(Context context, final boolean isRefresh, int planId, String nodeCode, int type) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<ProgressListEntity>() {
            @Override
            public void onNext(ProgressListEntity progressListEntity) {
                if (hasView()) {
                    // isRefresh is captured as a final parameter and handed back with the result.
                    getView().requestPointListResult(isRefresh, progressListEntity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The listener's default error handling runs before the view's own handling.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        },context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .getPlanPointList(new GetPlanListParam(pageNum, planId, nodeCode, type)), progressSubscriber);
    }

    public void requestPlanList(Context context, int projectId) {
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<List<PlanInfo>>() {
            @Override
            public void onNext(List<PlanInfo> planInfos) {
                if (hasView()) {
                    getView().requestPlanListResult(planInfos);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getPlanList(projectId), subscriber);
    }

    /**
     * No onError override here, so a failure reaches only the listener's default handling and
     * never the view.
     */
    public void reqeustPlanDetail(Context context, int planId, String nodeId) {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<PlanConditionInfo>() {
            @Override
            public void onNext(PlanConditionInfo planConditionInfo) {
                if (hasView()) {
                    getView().requestPlanConditionResult(planConditionInfo);
                }
            }
        }, context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .getPlanDetail(new GetPlanDetailParam(planId, nodeId)), progressSubscriber);
    }
}
