package com.solvitec.hs.hgc.app.workcomplete.audit;

import com.cg.baseproject.base.BaseView;

/**
 * Function：竣工验收审核View
 */
public interface IWorkCompleteAuditView extends BaseView {

    /**
     * 提交成功
     */
    void submitSucess(boolean success);

}
