/*
 * Defines the view callback that reports whether a submission succeeded, with a message.
 */
package com.solvitec.hs.hgc.app.contract.report;

import com.cg.baseproject.base.BaseView;

interface ICTPointReportView extends BaseView{
    void submitResult(boolean isSuccess,String message);
}
