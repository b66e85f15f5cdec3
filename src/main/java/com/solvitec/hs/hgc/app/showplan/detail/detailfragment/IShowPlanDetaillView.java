/*
 * Declares the callback through which the presenter hands a loaded plan detail, and the display
 * beans built from it, to the detail screen.
 */
package com.solvitec.hs.hgc.app.showplan.detail.detailfragment;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;

interface IShowPlanDetaillView extends BaseView {
    void requestDataResult(ShowPlanDetailInfo detailInfo, DetailTabBean tabBean, DetailCardBean basicCard, DetailCardBean applyCard, DetailAcceptBean acceptBean);
}
