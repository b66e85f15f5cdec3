/*
 * Callback the void screen implements so its presenter can report a successful submission.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.close;

import com.cg.baseproject.base.BaseView;

public interface IQICloseQuestionView extends BaseView {
    /**
     * 作废提交成功
     */
    void closeQuestionResult();
}
