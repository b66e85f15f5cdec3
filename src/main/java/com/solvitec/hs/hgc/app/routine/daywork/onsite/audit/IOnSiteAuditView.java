/*
 * View callback through which the audit presenter reports a submission's outcome and message.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.audit;

import com.cg.baseproject.base.BaseView;

public interface IOnSiteAuditView extends BaseView
{
    void reviewSuccess(boolean result, String message);
}
