/*
 * Declares the single callback reporting whether the time-limit change was saved.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

import com.cg.baseproject.base.BaseView;

interface IQIhangeCopyView extends BaseView {

    void submitSuccess(boolean success);
}
