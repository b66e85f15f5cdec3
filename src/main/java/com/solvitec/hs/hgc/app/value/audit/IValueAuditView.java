/*
 * Callbacks the audit presenter uses to hand results back to its screen.
 */
package com.solvitec.hs.hgc.app.value.audit;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IValueAuditView extends BaseView {
  void auditResult();
  void requestBackResult(List<ValueBackEntity> valueBackEntities);
}
