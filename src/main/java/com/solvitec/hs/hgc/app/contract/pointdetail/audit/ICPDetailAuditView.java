package com.solvitec.hs.hgc.app.contract.pointdetail.audit;

import com.cg.baseproject.base.BaseView;

/**
 * Lets the presenter tell the screen that a submission succeeded.
 */
public interface ICPDetailAuditView extends BaseView {

    void saveResult();

}
