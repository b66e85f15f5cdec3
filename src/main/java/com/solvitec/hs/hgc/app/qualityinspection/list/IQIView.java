/*
 * Result callbacks the inspection list screen implements: one delivers the check-item tree of a
 * batch, one delivers the list of batches, and one delivers the details of a single batch.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIBatchListEntity;

interface IQIView extends BaseView {
    /**
     * 质量列表返回
     * @param resultEntity 参数
     */
    void loadResult(QIListBean resultEntity);

    /**
     * 数据请求返回
     * @param resultEntity 参数
     */
    void loadBatchDataResult(QIBatchListEntity resultEntity);

    void  getBatchDetailResult(QIBatchDetailEntity resultEntity);
}
