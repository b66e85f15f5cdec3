/*
 * Callbacks a presenter uses to deliver contract detail, node detail, or a submit outcome as a
 * success flag plus a message.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import com.cg.baseproject.base.BaseView;

public interface IWorkStartDetailView extends BaseView {
    void requestContractDetailResult(ContractWorkStartDetailEntity contractWorkStartDetailEntity);

    void requestPointDetailResult(ContractPointWorkStartDetailEntity contractWorkStartDetailEntity);

    void submitResult(boolean success, String msg);
}
