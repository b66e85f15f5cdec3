/*
 * View contract reporting whether an appeal audit submission was saved.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.audit;

import com.cg.baseproject.base.BaseView;

public interface IGIAppealAuditView extends BaseView {
    void submitResult(Boolean isSuccess);
}
