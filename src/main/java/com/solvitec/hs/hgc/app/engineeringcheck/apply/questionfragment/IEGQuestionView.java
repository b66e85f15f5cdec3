/*
 * View contract for the question fragment, adding nothing to BaseView.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.questionfragment;

import com.cg.baseproject.base.BaseView;

interface IEGQuestionView extends BaseView {
}
