package com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion;

import com.cg.baseproject.base.BaseView;

/**
 * 质量问题-初复验主界面
 */
interface QICheckQustionView extends BaseView {

    /**
     * 初复验的结果
     */
    void reviewQuestionResult();

}
