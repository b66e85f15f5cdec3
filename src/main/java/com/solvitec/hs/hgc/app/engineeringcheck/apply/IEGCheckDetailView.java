/*
 * View contract for the check-detail screen; it adds no methods to BaseView.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply;

import com.cg.baseproject.base.BaseView;

interface IEGCheckDetailView extends BaseView {
}
