/*
 * View contract that the audit presenter calls back once an audit submission succeeds.
 */
package com.solvitec.hs.hgc.app.routinework.audit;

import com.cg.baseproject.base.BaseView;

/**
 * 文件描述：日常工作 - 审核
 */
public interface IRoutineWorkAuditView extends BaseView {
    void submitSucess();
}
