/*
 * Fetches a contract's node list through RequestBusiness and the API's getContractPointList call.
 * It delivers the parsed ContractPointEntity, or the error, to the attached view.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

 class ContractPointPresenter extends BasePresenter<IContractPointView> {

    /**
     * 获取合同节点数据
     */
    public void requestData(Context context, String contractId){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getContractPointList(contractId), new ProgressSubscriber<ContractPointEntity>(new SubscriberOnNextListener<ContractPointEntity>() {
            @Override
            public void onNext(ContractPointEntity pointEntity) {
                // The view may detach before the response arrives, so results and errors are
                // passed on only while hasView is true.
                if (hasView()) {
                    getView().requestDataResult(pointEntity);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // The base listener's handling runs first, then the view's dealNetError receives
                // the code and the throwable.
                super.onError(errorCode, e);
                if (hasView()) {
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }


}
