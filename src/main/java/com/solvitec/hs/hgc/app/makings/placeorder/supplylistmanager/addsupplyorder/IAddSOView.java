/*
 * Callback through which the presenter delivers loaded plan detail.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder;

import com.cg.baseproject.base.BaseView;

public interface IAddSOView extends BaseView {
    void requestDataResult(PlanDetailEntity entity);
}
