/*
 * Callbacks through which the finish-work presenter returns the batch lookup and the submit
 * outcome to its screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.finshwork;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;

import java.util.List;

public interface GIQuestionFinshWorkView extends BaseView{

    // 提交审核结束
    void submitSucess(boolean isSeccess);

    // 获取整改批次
    void getBatchResult(List<GIBatchTab> data);
}
