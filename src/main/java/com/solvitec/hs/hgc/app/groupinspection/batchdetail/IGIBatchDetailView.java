/*
 * Callbacks the presenter uses to hand back the loaded batch and the outcome of a close or delete.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;

public interface IGIBatchDetailView extends BaseView {
    void getBatchInfoResult(GIBatchTab batch);

    void deleteBatchResult();

    void closeBatchResult();
}
