/*
 * Callbacks through which the presenter gives the screen its check item info, the question detail
 * when editing, and notice of a successful submit.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;

/**
 * 新增问题页面
 */

interface QIAddQustionView extends BaseView {
    void getCheckInfoResult(QICheckInfoEntity bean);

    void getQuesDetailResult(QIQuestionDetailEntity bean);//获取问题详情结果

    void submitQuestionResult();//提交问题结果
}
