/*
 * Loads one contract node's detail and passes it, or the network error, to the view. The isShow
 * checks decide which detail sections appear by comparing the node status code with thresholds
 * from ContractPointStatusEnum, whose codes grow as a node moves on.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 合同节点详情Presenter
 */
public class ContractPointDetailPresenter extends BasePresenter<IContractPointDetailView> {

    /**
     * 请求节点详情
     */
    public void requestDetail(Context context, int nodeId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getConstractPointDetail(nodeId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ContractPointDetailEntity>() {
                    @Override
                    public void onNext(ContractPointDetailEntity entity) {
                        if (hasView()) {
                            getView().requestDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // The listener's base onError runs first, then the view may show its error
                        // state; both view callbacks are skipped once the view is detached.
                        super.onError(errorCode, e);
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context));
    }

    /**
     * 汇报信息：节点汇报过后（待汇报之后的状态）展示
     */
    public boolean isShowReport(int status) {
        // Strictly after 待汇报: 1015602 (汇报待审核) gives true, and 1015601 gives false.
        return status > ContractPointStatusEnum.HB_DHB.getCode();
    }

    /**
     * 逾期免责信息：提交过免责申请后（逾期待审核及之后的状态）展示
     */
    public boolean isShowYqmz(int status) {
        // Inclusive: 1016502 gives true, while 1016501 (逾期待申请) and all report codes give false.
        return status >= ContractPointStatusEnum.YQ_DSH.getCode();
    }

    /**
     * 甲方(ERP)审核信息：甲方给出免责天数后（逾期天数待确认及之后的状态）展示
     */
    public boolean isShowErp(int status) {
        // 1016509 and later give true, for example 1016511; 1016508 (地产内部已打回) gives false.
        return status >= ContractPointStatusEnum.WY_YQTSDQR.getCode();
    }
}
