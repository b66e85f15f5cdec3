/*
 * Loads the value list one page at a time and hands each result to the list screen. The presenter
 * keeps the page counter between calls. A refresh resets it to one, and each load-more adds one
 * before the request is built with the current project id, status and keyword.
 */
package com.solvitec.hs.hgc.app.value.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class ValuePresenter extends BasePresenter<IValueView> {
    private int pageNum;//页码

    /**
     * 请求列表数据
     *
     * @param context         上下文
     * @param isRefresh       列表是否刷新
     * @param pageStatus      接口需要参数，查询状态
     * @param keyword         接口需要参数，关键字
     */
    public void requestData(Context context, final boolean isRefresh, String pageStatus, String keyword) {
        // Example: a refresh followed by two load-mores requests pages 1, 2 and 3; a later refresh
        // goes back to 1.
        if (isRefresh)
            pageNum = 1;
        else
            pageNum++;
        // The project id is read from UserMgr when each request is built, not stored in the
        // presenter.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getValueListInfo(new ValueParam(UserMgr.getInstance().getProjectId(), pageNum, pageStatus, keyword)),
                new ProgressSubscriber(new SubscriberOnNextListener<ValueListEntity>() {
                    @Override
                    public void onNext(ValueListEntity baseData) {
                        if (hasView()) {
                            // isRefresh is captured from the call, so the screen knows whether
                            // this page replaces or extends its rows.
                            getView().requestDataResult(isRefresh, baseData);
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
