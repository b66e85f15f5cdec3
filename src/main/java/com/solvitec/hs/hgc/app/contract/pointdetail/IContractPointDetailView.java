package com.solvitec.hs.hgc.app.contract.pointdetail;

import com.cg.baseproject.base.BaseView;

/**
 * 合同节点详情视图
 */
public interface IContractPointDetailView extends BaseView {

    /**
     * 节点详情返回
     */
    void requestDataResult(ContractPointDetailEntity data);

    /**
     * 同意甲方免责天数成功
     */
    void sureErpDayResult();

    /**
     * 提交最终确认天数成功
     */
    void submitFinalDayResult();
}
