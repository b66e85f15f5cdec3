/*
 * Callbacks that DelDetailPresenter uses to hand network results back to the detail screen.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SupplyOrderDetailEntity;

public interface IDelDetailView extends BaseView {

    void requestDataResult(SupplyOrderDetailEntity result);
    void requestBaseInfoResult(DetailBaseInfoEntity result);
    /**
     * Receives the outcome of the order request along with a message that is ready to show.
     */
    void submitSucess(boolean isSuccess, String msg);
}
