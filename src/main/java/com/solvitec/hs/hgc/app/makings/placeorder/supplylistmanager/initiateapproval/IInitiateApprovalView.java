/*
 * View contract for submitting a supply order for approval; the presenter reports the outcome and
 * a message.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval;

import com.cg.baseproject.base.BaseView;

public interface IInitiateApprovalView extends BaseView {

    /**
     * 提交结果，msg 提示给用户
     */
    void submitSucess(boolean isSuccess, String msg);
}
