/*
 * Callbacks the add-question presenter uses to report delete, submit and batch-existence results
 * to its view.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion;

import com.cg.baseproject.base.BaseView;

interface ISCAddQustionView extends BaseView {
    void deleteResult(Boolean result);

    void submitSuccess(boolean isSubmitDraft, boolean isSubmitSuccess);

    void isQuesBatchExist(Boolean exist);
}
