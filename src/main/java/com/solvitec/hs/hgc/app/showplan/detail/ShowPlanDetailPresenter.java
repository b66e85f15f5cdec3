/*
 * Presenter for the detail screen, adding nothing to BasePresenter.
 */
package com.solvitec.hs.hgc.app.showplan.detail;

import com.solvitec.hs.hgc.base.BasePresenter;

class ShowPlanDetailPresenter extends BasePresenter<IShowPlanDetailView> {

}
