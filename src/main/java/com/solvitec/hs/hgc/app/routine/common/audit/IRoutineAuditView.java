/*
 * Callback that the audit presenter calls after the server accepts an audit.
 */
package com.solvitec.hs.hgc.app.routine.common.audit;

import com.cg.baseproject.base.BaseView;

public interface IRoutineAuditView extends BaseView {

    void submitResult();
}
