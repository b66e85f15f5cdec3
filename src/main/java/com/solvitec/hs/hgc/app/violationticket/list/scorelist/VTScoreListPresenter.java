/*
 * Fetches the filter options and the paged score records for the score-detail screen and reports
 * both to the attached IVTScoreListView. Each request is built from RequestBusiness's API and
 * subscribed with a ProgressSubscriber on the given context. Its result or error is forwarded only
 * while hasView() is true. Paging state lives in the caller's VTScoreListParam, which requestData
 * changes.
 */
package com.solvitec.hs.hgc.app.violationticket.list.scorelist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.VTScoreListEntity;
import com.solvitec.hs.hgc.app.violationticket.param.VTScoreListParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 描述： 违章计分明细列表presenter
 */
public class VTScoreListPresenter extends BasePresenter<IVTScoreListView> {
    /**
     * 请求列表筛选条件
     *
     * @param context 上下文
     * @param vtId    违章单id
     * @param keyword 搜索关键字
     * @param extra   其他筛选条件
     */
    public void getListCondition(final Context context, String vtId, String keyword, String extra) {
        // The project id is read from UserMgr at call time and sent with the ticket id, keyword
        // and extra condition; the options come back as a BCListConditionEntity.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getBCListCondition(UserMgr.getInstance().getProjectIdStr(), vtId, keyword, extra),
                new ProgressSubscriber(new SubscriberOnNextListener<BCListConditionEntity>() {
                    @Override
                    public void onNext(BCListConditionEntity entity) {
                        if (hasView())
                            getView().requestListConditionResult(entity);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The default error handling runs before the view is told the code and
                        // exception.
                        super.onError(code, e);

                        if (hasView())
                            getView().dealNetError(code, e);
                    }
                }, context));
    }

    /**
     * 请求列表数据
     *
     * @param isRefresh true是下拉刷新，false是上拉加载更多
     * @param param     请求参数
     */
    public void requestData(final Context context, final boolean isRefresh, VTScoreListParam param) {
        // A refresh resets the page to 1, and a load-more increments the stored page before
        // sending, so a refresh followed by two load-mores requests pages 1, 2 and 3.
        if (!isRefresh)
            param.page.pageNum++;
        else
            param.page.pageNum = 1;
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getVTScoreList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<VTScoreListEntity>() {
                    @Override
                    public void onNext(VTScoreListEntity entity) {
                        // The refresh flag is passed back unchanged with the entity.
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
}
