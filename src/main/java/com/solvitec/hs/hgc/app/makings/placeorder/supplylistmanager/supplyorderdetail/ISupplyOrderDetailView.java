/*
 * Callbacks through which the supply-order detail screen receives its detail data, its base info
 * and the success flag and message of submitted actions.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;

/**
 * 类说明：供货单详情
 */
interface ISupplyOrderDetailView extends BaseView {

    /**
     * 请求完成结果
     *
     * @param data 结果数据
     */
    void requestDataResult(SupplyOrderDetailEntity data);

    void requestBaseInfoResult(DetailBaseInfoEntity entity);

    void submitSucess(boolean isSucess, String message);
}
