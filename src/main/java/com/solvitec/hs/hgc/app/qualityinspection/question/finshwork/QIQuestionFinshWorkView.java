/*
 * Callback the finish-rectification screen implements to receive a successful submission from its
 * presenter.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.finshwork;

import com.cg.baseproject.base.BaseView;

public interface QIQuestionFinshWorkView extends BaseView {
    /**
     * 完成整改
     */
    void finishQuestionResult();
}
