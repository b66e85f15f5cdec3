/*
 * Issues the three network requests behind the score list screen through RequestBusiness and
 * routes each answer to the attached IBreakContractView. Every request is wrapped in a
 * ProgressSubscriber built with the caller's context. On success the matching view callback runs;
 * on failure the subscriber's own onError runs before the view's dealNetError. Each callback first
 * checks hasView, so answers that arrive after the view is gone are dropped.
 */
package com.solvitec.hs.hgc.app.breakcontract.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListEntity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCListParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class BreakContractPresenter extends BasePresenter<IBreakContractView> {

    /**
     * 获取搜索条件下拉列表
     */
    public void getListCondition(Context context, String keyword, String pageStatus) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getBCListCondition(
                        UserMgr.getInstance().getProjectIdStr(), null, keyword, pageStatus),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<BCListConditionEntity>() {
                            @Override
                            public void onNext(BCListConditionEntity result) {
                                if (hasView()) {
                                    getView().requestListConditionResult(result);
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

    /**
     * 获取列表
     */
    public void requestData(Context context, final boolean isRefresh, BCListParam param) {
        // Mutates the shared param before sending: a refresh resets pageNum to 1, and load-more
        // pre-increments it. E.g. after pages 1 and 2 were loaded pageNum is 2, and it becomes 3
        // both in this request and in param for the next call.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;

        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getBCListData(param),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<BCListEntity>() {

                            @Override
                            public void onNext(BCListEntity entity) {
                                if (hasView()) {
                                    // isRefresh is captured so the view knows whether this page
                                    // starts a new list.
                                    getView().requestDataResult(isRefresh, entity);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                super.onError(code, e);
                                if (hasView()) {
                                    // All three requests report failures through the same
                                    // dealNetError, so the view cannot tell which one failed.
                                    getView().dealNetError(code, e);
                                }
                            }
                        }, context));
    }

    /**
     * 判断是否开启失信考评规则
     */
    public void getBCOpenRule(Context context,String projectId){
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getBCOpenRule(
                        projectId),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                            @Override
                            public void onNext(Boolean openRule) {
                                if (hasView()) {
                                    getView().isOpenRule(openRule);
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
