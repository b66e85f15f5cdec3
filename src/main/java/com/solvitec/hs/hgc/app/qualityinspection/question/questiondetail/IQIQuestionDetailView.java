/*
 * Callbacks the question detail presenter uses to hand back the question detail, its operation
 * list and a completed notice.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

import com.cg.baseproject.base.BaseView;

import java.util.List;

/**
 * <p>描述：质量检查问题详情接口</p>
 */
interface IQIQuestionDetailView extends BaseView {
    void getQuesDetailResult(QIQuestionDetailEntity detailEntity);

    void getQuesOperateResult(List<QIQuesOperateEntity> list);

    void addQINoticeResult();
}
