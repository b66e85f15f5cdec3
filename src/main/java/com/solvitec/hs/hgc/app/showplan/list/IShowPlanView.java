/*
 * Declares the two callbacks through which the presenter hands plan-list and sample-point results
 * back to the screen, while network errors go through the inherited dealNetError.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IShowPlanView extends BaseView {

    /**
     * 计划下拉列表回调
     */
    void requestPlanListResult(int resultCode, ShowPlanInfo info, List<ShowPlanInfo> list);

    void requestDataResult(ShowModelListEntity entity);

}
