/*
 * Presenter for the question fragment; all behaviour comes from BasePresenter.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.questionfragment;

import com.solvitec.hs.hgc.base.BasePresenter;

class EGQuestionPresenter extends BasePresenter<IEGQuestionView> {
}
