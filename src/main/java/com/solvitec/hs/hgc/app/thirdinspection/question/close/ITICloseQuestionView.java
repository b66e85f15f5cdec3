/*
 * View callback through which the void-question presenter reports whether its submission
 * succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.close;

import com.cg.baseproject.base.BaseView;

public interface ITICloseQuestionView extends BaseView {

    void submitSucess(boolean isSuccess);
}
