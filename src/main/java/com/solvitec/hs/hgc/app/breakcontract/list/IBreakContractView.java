/*
 * Callbacks the list presenter uses to hand results back: a list page with its refresh flag, the
 * filter option counts, and whether the project's scoring rule is enabled.
 */
package com.solvitec.hs.hgc.app.breakcontract.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListEntity;

public interface IBreakContractView extends BaseView {

    void requestDataResult(boolean isRefresh, BCListEntity list);

    void requestListConditionResult(BCListConditionEntity result);

    void isOpenRule(Boolean openRule);

}
