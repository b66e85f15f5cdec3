/*
 * Presenter for the check-detail screen; it adds nothing to BasePresenter.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply;

import com.solvitec.hs.hgc.base.BasePresenter;

class EGCheckDetailPresenter extends BasePresenter<IEGCheckDetailView> {
}
