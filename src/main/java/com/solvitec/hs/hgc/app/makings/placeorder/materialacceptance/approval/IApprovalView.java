package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import com.cg.baseproject.base.BaseView;

/**
 * 发起验收审批View
 */

public interface IApprovalView extends BaseView {

    /**
     * 请求信息回调
     */
    void requestDataResult(ApprovalEntity result);

    /**
     * 提交结果回调
     */
    void submitSucess(boolean success, String msg);
}
