/*
 * View contract the audit presenter calls back through after a submission succeeds.
 */
package com.solvitec.hs.hgc.app.scenevisa.audit;

import com.cg.baseproject.base.BaseView;

public interface ISceneWorkFinshAuditView extends BaseView {

    void submitSucess(boolean success);
}
