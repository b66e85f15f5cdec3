/*
 * Callbacks the presenter uses to deliver the submit outcome and the batch detail to the notice
 * screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.noticework;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;

interface QINoticeWorkView extends BaseView {

    /**
     * 新增工单结果
     */
    void addQINoticeResult();

    /**
     * 获取批次详情结果
     *
     */
    void getBatchDetailResult(QIBatchDetailEntity data);
}
