/*
 * Callbacks the audit presenter uses to report a finished submission and to deliver the process
 * nodes a report can be sent back to.
 */
package com.solvitec.hs.hgc.app.inspectreport.audit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;

import java.util.List;

public interface IIRAuditView extends BaseView {

    /**返回提交结果*/
    void submitSucess();
    /**返回请求退回意见结果*/
    void requestBackResult(List<ProcessBackEntity> backList);
}
