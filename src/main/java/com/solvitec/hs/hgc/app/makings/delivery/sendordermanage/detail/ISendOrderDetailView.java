/*
 * Callbacks the send-order presenter makes: one delivers the loaded details, the other reports the
 * confirm-send outcome.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail;

import com.cg.baseproject.base.BaseView;

public interface ISendOrderDetailView extends BaseView {

    void requestDataResult(SendOrderEntity result);

    /**
     * 确认发货的结果，msg 提示给用户
     */
    void submitSucess(boolean isSuccess, String msg);
}
