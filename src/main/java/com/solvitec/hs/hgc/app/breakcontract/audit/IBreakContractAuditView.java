/*
 * Callback through which the audit presenter passes the server's response back to the screen.
 */
package com.solvitec.hs.hgc.app.breakcontract.audit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCAuditEntity;

public interface IBreakContractAuditView extends BaseView {

    void submitResult(BCAuditEntity body);
}
