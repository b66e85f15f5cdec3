/*
 * Callback the change-time-limit presenter uses to report whether the save succeeded.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changetimelimit;

import com.cg.baseproject.base.BaseView;

interface ISChangeCopyView extends BaseView {
    void submitSuccess(boolean isSuccess);
}
