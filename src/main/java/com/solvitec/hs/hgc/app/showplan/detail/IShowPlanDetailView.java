/*
 * Empty view contract for the plan detail screen, declaring nothing beyond BaseView.
 */
package com.solvitec.hs.hgc.app.showplan.detail;

import com.cg.baseproject.base.BaseView;

interface IShowPlanDetailView extends BaseView {

}
