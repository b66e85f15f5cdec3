/*
 * Loads the record detail from the network for the view. requestData sends the completion id
 * through RequestBusiness and wraps the callbacks in a ProgressSubscriber bound to the given
 * context. Results and errors reach the view only while one is attached, checked with hasView.
 */
package com.solvitec.hs.hgc.app.accounts.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class AccountsDetailPresenter extends BasePresenter<IAccountsDetailView> {

    /**
     * The completeId passed here is the id the activity read from its intent.
     */
    public void requestData(final Context context, int completeId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getAccountsDetailData(completeId),
                new ProgressSubscriber<AccountsDetailEntity>(new SubscriberOnNextListener<AccountsDetailEntity>() {
                    @Override
                    public void onNext(AccountsDetailEntity data) {
                        // Without the hasView check, a response arriving after the view detached
                        // would call into a view that is gone; a null data object is still
                        // forwarded, and the activity ignores it.
                        if (hasView()) getView().requestDetailResult(data);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The default error handling runs first, then the view gets the code and
                        // exception for its own handling.
                        super.onError(code, e);
                        if (hasView()) getView().dealNetError(code, e);
                    }
                }, context));
    }
}
