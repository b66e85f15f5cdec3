/*
 * Lets the presenter deliver the loaded plan list together with the flag given to the request.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IChoosePlanListView extends BaseView {

    void requestDataResult(boolean valid, List<PlanEntity> list);
}
