package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalEntity;

public interface IAcceptanceApprovalView extends BaseView {

    void requestDataResult(ApprovalEntity data);

    void requestConfigResult(AAConfigEntity data);

    /**
     * The presenter calls this with true after a submit succeeds and with false when it fails.
     */
    void submitSucess(boolean isOk, String msg);
}
