/*
 * The screen contract for a question detail: the presenter hands it one loaded QDetailEntity.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questiondetail;

import com.cg.baseproject.base.BaseView;

/**
 * app - 工单详情View类
 *
 */
public interface IQuestionDetailView extends BaseView {

    void requestDataResult(QDetailEntity entity);

}
