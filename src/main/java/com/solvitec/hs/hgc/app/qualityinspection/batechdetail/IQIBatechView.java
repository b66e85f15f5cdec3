/*
 * Callbacks the batch detail presenter uses to deliver fetched data and action results to the
 * detail screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechdetail;

import com.cg.baseproject.base.BaseView;

interface IQIBatechView extends BaseView {

    void getBatchDetailResult(QIBatchDetailEntity entity);

    void deleteBatechSuccess();

    void closeBatechSuccess();

    void openBatchSuccess();

}
