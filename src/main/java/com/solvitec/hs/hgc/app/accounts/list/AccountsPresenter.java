/*
 * Loads list pages for IAccountsView. It keeps the page number between calls, sends the project
 * id, status filter and keyword through RequestBusiness, and returns results or errors to the view
 * only while a view is attached.
 */
package com.solvitec.hs.hgc.app.accounts.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class AccountsPresenter extends BasePresenter<IAccountsView> {
    /**
     * Shared paging cursor: a refresh resets it, and each load-more advances it.
     */
    private int pageNum;

    public void requestData(final Context context, final boolean isRefresh, String pageStatus, String keyword) {
        // For example, one refresh followed by two load-more calls requests pages 1, 2 and then 3.
        if (isRefresh) pageNum = 1;
        else pageNum++;
        ProgressSubscriber<AccountsListEntity> subscriber = new ProgressSubscriber(new SubscriberOnNextListener<AccountsListEntity>() {
            @Override
            public void onNext(AccountsListEntity result) {
                // The response can come back after the view has detached, so it is delivered only
                // while hasView is true.
                if (hasView()) {
                    getView().requestDataResult(isRefresh, result);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Runs the listener's base error handling first, then lets the view handle the
                // error.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context);
        // The project id comes from the current user's session, and the other three values come
        // from the caller.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getAccountsListInfo(new AccountsParam(UserMgr.getInstance().getProjectId(), pageNum, pageStatus, keyword)), subscriber);

    }

}
