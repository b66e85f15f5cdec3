package com.solvitec.hs.hgc.app.selectcontract;

import com.cg.baseproject.base.BaseView;

import java.util.List;

/**
 * Callback for contract lists; isRefresh is true for the first load, search and pull-to-refresh,
 * and false for load-more.
 */
public interface ISelectContractView extends BaseView {
    /**
     * 合同数据返回
     * @param isRefresh 是否刷新
     * @param list  合同列表
     */
    void requestContractResult(boolean isRefresh, List<PublicSelectContractEntity> list);
}
