/*
 * Presenter for the detail activity; it adds nothing to BasePresenter and only fixes its view type
 * to IEGDetailView.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail;

import com.solvitec.hs.hgc.base.BasePresenter;

class EGDetailPresenter extends BasePresenter<IEGDetailView> {

}
