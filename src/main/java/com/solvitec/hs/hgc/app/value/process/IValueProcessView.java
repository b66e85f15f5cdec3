/*
 * View callback that receives the loaded flow-chart entity from ValueProcessPresenter.
 */
package com.solvitec.hs.hgc.app.value.process;

import com.cg.baseproject.base.BaseView;

/**
 * 项目简介 审批流程-流程图 V
 */

public interface IValueProcessView extends BaseView {

    void processResult(ValueProcessEntity entity);
}
