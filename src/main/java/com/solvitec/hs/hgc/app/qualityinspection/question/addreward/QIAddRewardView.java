/*
 * Callbacks the presenter uses to hand the activity check info, a saved question's details and the
 * submit success; errors go through BaseView.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addreward;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;

interface QIAddRewardView extends BaseView {
    void getCheckInfoResult(QICheckInfoEntity result);

    void getQuesDetailResult(QIQuestionDetailEntity result);

    void submitQuestionResult();
}
