/*
 * Callback through which the presenter hands over the fetched node list.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import com.cg.baseproject.base.BaseView;

public interface IContractPointView extends BaseView {
    void requestDataResult(ContractPointEntity pointEntity);
}
