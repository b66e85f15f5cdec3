/*
 * View callback for the delay review screen, reporting submission outcome.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.audit;

import com.cg.baseproject.base.BaseView;

interface ISCDelayAuditView extends BaseView {

    void submitSucess(Boolean isSuccess,String msg);
}
