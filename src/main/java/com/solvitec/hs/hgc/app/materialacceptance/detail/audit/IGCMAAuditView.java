/*
 * Callbacks the presenter uses to hand the return-node list and a successful save back to the
 * screen.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.audit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;

import java.util.List;

public interface IGCMAAuditView extends BaseView {
    void requestBackResult(List<ProcessBackEntity> backList);
    void saveResult();
}
