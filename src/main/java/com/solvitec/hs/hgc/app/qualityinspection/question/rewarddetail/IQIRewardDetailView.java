/*
 * Callback contract the reward-detail presenter uses to hand a fetched question detail back to its
 * screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;

public interface IQIRewardDetailView extends BaseView {

    /**
     * 问题详情 结果
     *
     * @param result
     */
    public void getQuesDetailResult(QIQuestionDetailEntity result);

}
