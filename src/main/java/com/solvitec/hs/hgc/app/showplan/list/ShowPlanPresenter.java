/*
 * Runs the two network requests behind the sample-plan screen and turns their results into view
 * callbacks. The plan-list request classifies the response as failed, empty or successful and
 * chooses a plan, preferring the one whose ID is stored in preferences. The activity then calls
 * requestData with that plan's ID. Every callback first checks hasView, so results arriving after
 * the view has detached are dropped.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

/**
 * description : 样板管理
 */
public class ShowPlanPresenter extends BasePresenter<IShowPlanView> {

    public void requestData(Context context, String modelPlanId) {
        // ProgressSubscriber takes the context, and errors are passed to the view's dealNetError.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getShowPlanPointList(modelPlanId), new ProgressSubscriber(new SubscriberOnNextListener<ShowModelListEntity>() {
            @Override
            public void onNext(ShowModelListEntity entity) {
                // A null entity is passed through as is; the activity shows its error view for it.
                if (hasView()) getView().requestDataResult(entity);
            }

            @Override
            public void onError(int e, Throwable throwable) {
                if (hasView()) getView().dealNetError(e, throwable);
            }
        }, context));
    }

    /**
     * 获取计划列表
     */
    public void requestPlanList(Context context, String busProjectId, String modelPlanName) {
        GetShowPlanListParam param = new GetShowPlanListParam(busProjectId, modelPlanName);

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getShowPlanList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<List<ShowPlanInfo>>() {
                    @Override
                    public void onNext(List<ShowPlanInfo> list) {

                        // Starts at success and is lowered only for a null or empty list.
                        int result = 2; //0：失败  1：数据为空  2：成功
                        ShowPlanInfo planInfo = null;
                        if (list == null) {
                            result = 0;
                        } else if (ListUtils.isEmpty(list)) {
                            result = 1;
                        } else {
                            //遍历集合，如果之前选择过当前项目下面的计划，则展示之前选择的计划，否则显示list的第一条数据
                            String prefPlanId = (String) SharedPreferencesUtils.getParam(ShowPlanListActivity.SHOW_PLAN_ID, "");
                            // With no stored ID, the first plan is chosen directly.
                            if (StringUtils.isNotEmpty(prefPlanId)) {
                                // The loop does not stop at a match, so if several entries share
                                // the stored ID, the last one is chosen.
                                for (int i = 0; i < list.size(); i++) {
                                    if (StringUtils.equalsStr(prefPlanId, list.get(i).modelPlanId)) {
                                        planInfo = list.get(i);
                                    }
                                }
                            }
                            // Falls back to the first plan when the stored ID is missing from the
                            // current list, for example after switching projects.
                            if (planInfo == null) {
                                planInfo = list.get(0);
                            }
                        }

                        // planInfo stays null when result is 0 or 1, and the activity reads it
                        // only for other codes.
                        if (hasView()) getView().requestPlanListResult(result, planInfo, list);

                    }

                    @Override
                    public void onError(int e, Throwable throwable) {
                        if (hasView()) getView().dealNetError(e, throwable);
                    }
                }, context));
    }
}
