/*
 * Callback that the audit presenter uses to report whether a submit was processed, along with a
 * message to show.
 */
package com.solvitec.hs.hgc.app.workdaily.audit;

import com.cg.baseproject.base.BaseView;

interface IWorkDailyAuditView extends BaseView {
    void submitSucess(boolean processed, String message);
}
