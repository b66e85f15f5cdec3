/*
 * Sends three independent requests for the violation-ticket list screen: its filter conditions, a
 * page of list data, and whether the violation rule is open. Each one builds an API call from
 * RequestBusiness, subscribes it with a ProgressSubscriber bound to the given context, and hands
 * the result or the error code to the attached IViolationTicketListView. The only state kept
 * across calls is the page number inside the caller's ViolationTicketListParam, which requestData
 * advances or resets.
 */
package com.solvitec.hs.hgc.app.violationticket.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.violationticket.entity.VTListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketListEntity;
import com.solvitec.hs.hgc.app.violationticket.param.VTListConditionParam;
import com.solvitec.hs.hgc.app.violationticket.param.ViolationTicketListParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 描述： 违章记录列表页面的Present
 */
public class ViolationTicketListPresenter extends BasePresenter<IViolationTicketListView> {
    /**
     * 请求列表筛选条件
     *
     * @param context 上下文
     * @param param   请求参数
     */
    public void getListCondition(final Context context, VTListConditionParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getVTListCondition(param),
                new ProgressSubscriber(new SubscriberOnNextListener<VTListConditionEntity>() {
                    @Override
                    public void onNext(VTListConditionEntity entity) {
                        // The view is only called when hasView() reports one attached; otherwise
                        // the result is dropped.
                        if (hasView())
                            getView().requestListConditionResult(entity);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The inherited error handling runs first, then the view gets the code and
                        // exception so it can show its own error state.
                        super.onError(code, e);

                        if (hasView())
                            getView().dealNetError(code, e);
                    }
                }, context));
    }

    /**
     * 请求列表数据
     * @param isRefresh true是下拉刷新，false是上拉加载更多
     * @param param 请求参数
     */
    public void requestData(final Context context, final boolean isRefresh, ViolationTicketListParam param) {
        // The page counter lives in the caller's param object, so it carries over between calls. A
        // refresh resets it to 1, and each load-more adds one before sending; for example, a
        // refresh followed by two load-mores requests pages 1, 2 and 3.
        if (!isRefresh)
            param.page.pageNum++;
        else
            param.page.pageNum = 1;
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getViolationTicketList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<ViolationTicketListEntity>() {
                    @Override
                    public void onNext(ViolationTicketListEntity entity) {
                        // isRefresh is echoed back so the view can tell a refresh result from a
                        // load-more result.
                        if (hasView())
                            getView().requestDataResult(isRefresh, entity);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);

                        if (hasView())
                            getView().dealNetError(code, e);
                    }
                }, context));
    }

    /**
     * 查询违章规则是否开启
     * @param context   上下文
     * @param projectId 请求参数
     */
    public void getVTOpenRule(Context context, String projectId) {
        // Unlike the other two requests, this one takes only the project id, and the Boolean
        // result goes straight to isOpenRule.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getVTOpenRule(projectId),
                new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean open) {
                        if (hasView())
                            getView().isOpenRule(open);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);

                        if (hasView())
                            getView().dealNetError(code, e);
                    }
                }, context));
    }
}
