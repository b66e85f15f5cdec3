/*
 * Receives whether the appeal audit submission succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.audit;

import com.cg.baseproject.base.BaseView;

public interface ITIAppealAuditView extends BaseView {
    void submitResult(Boolean isSuccess);
}
