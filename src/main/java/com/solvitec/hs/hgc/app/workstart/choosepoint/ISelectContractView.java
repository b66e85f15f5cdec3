/*
 * Receives the contract or node list loaded by the presenter.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface ISelectContractView extends BaseView {
    void requestDataResult(List<SelectContractInfo> list);
}
