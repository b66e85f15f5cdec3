package com.solvitec.hs.hgc.app.groupinspection.question.changecopy;

import com.cg.baseproject.base.BaseView;

/**
 * The change-user presenter calls this to report whether the operation record was saved.
 */
interface IGIhangeCopyView extends BaseView {
    void submitSuccess(boolean isSuccess);
}
