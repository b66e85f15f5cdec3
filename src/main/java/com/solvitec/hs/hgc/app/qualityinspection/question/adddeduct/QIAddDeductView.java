/*
 * Callbacks through which QIAddDeductPresenter hands check info, question details and the submit
 * outcome back to the screen; network errors arrive through the inherited dealNetError.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;

interface QIAddDeductView extends BaseView {
    void getQuesDetailResult(QIQuestionDetailEntity entity);

    void getCheckInfoResult(QICheckInfoEntity resultEntity);

    void submitQuestionResult(boolean success);
}
