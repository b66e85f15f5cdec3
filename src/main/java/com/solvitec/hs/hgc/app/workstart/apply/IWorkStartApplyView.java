/*
 * Callback the apply screen implements to receive the outcome of submitting a work-start
 * application, with a message to show.
 */
package com.solvitec.hs.hgc.app.workstart.apply;

import com.cg.baseproject.base.BaseView;

public interface IWorkStartApplyView extends BaseView {

    /**
     * 提交结果
     *
     * @param result 是否成功
     */
    void submitResult(boolean result, String errMsg);
}
