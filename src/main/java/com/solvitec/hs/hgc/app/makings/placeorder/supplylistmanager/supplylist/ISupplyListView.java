package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

import com.cg.baseproject.base.BaseView;

/**
 * 类说明：供货单列表
 */
public interface ISupplyListView extends BaseView {

    /**
     * isRefresh 为 true 时是第一页；entity 为空时显示错误页
     */
    void requestDataResult(boolean isRefresh, SupplyListEntity entity);

    // 下单、删除、完成的结果，成功后刷新列表
    void submitSucess(boolean isSuccess, String msg);
}
