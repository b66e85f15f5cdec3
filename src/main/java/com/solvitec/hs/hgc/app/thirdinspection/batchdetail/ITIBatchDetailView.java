/*
 * Callbacks the presenter makes once a batch delete or close request succeeds.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

import com.cg.baseproject.base.BaseView;

public interface ITIBatchDetailView extends BaseView {
    void deleteBatchResult();

    void closeBatchResult();
}
