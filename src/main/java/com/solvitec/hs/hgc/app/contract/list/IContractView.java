/*
 * Contract list screen callbacks: list page data with its refresh flag, and the status conditions
 * shown as tabs.
 */
package com.solvitec.hs.hgc.app.contract.list;

import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.model.KeyValue;

import java.util.List;

public interface IContractView extends BaseView {

    void requestDataResult(boolean isRefresh, ContractListEntity data);

    void requestConditionResult(List<KeyValue> data);
}
