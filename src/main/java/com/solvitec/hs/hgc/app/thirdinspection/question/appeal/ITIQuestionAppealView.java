/*
 * Reports to the appeal screen whether saving the appeal succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.appeal;

import com.cg.baseproject.base.BaseView;

public interface ITIQuestionAppealView extends BaseView {
    void submitSucess(Boolean isSuccess);
}
