/*
 * View contract for the detail activity, adding no methods to BaseView.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail;

import com.cg.baseproject.base.BaseView;

interface IEGDetailView extends BaseView {

}
