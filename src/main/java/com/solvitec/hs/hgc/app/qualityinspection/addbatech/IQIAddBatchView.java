package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;

/**
 * 日常质量检查 添加批次界面
 */
interface IQIAddBatchView extends BaseView {
    /**
     * 提交数据的结果
     */
    void submitSuccess();

    /**
     * 批次详情请求结果
     */
    void getBatchDetailResult(QIBatchDetailEntity result);
}
