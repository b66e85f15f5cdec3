/*
 * View contract for the supplier's supply-order list; the presenter hands each page result back
 * through requestDataResult.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import com.cg.baseproject.base.BaseView;

public interface ISupplyOrderListView extends BaseView {

    /**
     * isRefresh 为 true 时是第一页；data 为空时显示错误页
     */
    void requestDataResult(boolean isRefresh, SupplyOrderListEntity data);
}
