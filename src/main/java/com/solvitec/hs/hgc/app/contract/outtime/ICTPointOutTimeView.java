/*
 * Callback through which the presenter reports a submission outcome to the screen.
 */
package com.solvitec.hs.hgc.app.contract.outtime;

import com.cg.baseproject.base.BaseView;

interface ICTPointOutTimeView extends BaseView {
    /**
     * 提交结果
     */
    void submitResult(boolean isSuccess, String error);
}
