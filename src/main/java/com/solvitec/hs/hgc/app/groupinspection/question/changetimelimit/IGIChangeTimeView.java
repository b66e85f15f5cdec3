/*
 * Callback through which the deadline-change presenter reports whether the save succeeded.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.changetimelimit;

import com.cg.baseproject.base.BaseView;

interface IGIChangeTimeView extends BaseView {

    void submitSuccess(boolean success);

}
