/*
 * Callbacks the list presenter delivers to its screen: list page results and the outcome of
 * confirming a shipment.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import com.cg.baseproject.base.BaseView;

public interface ISendOrderListView extends BaseView {

    void requestDataResult(boolean isRefresh, SendOrderListEntity data);

    // 提交成功后会刷新数据
    void submitSucess(boolean isSuccess, String msg);
}
