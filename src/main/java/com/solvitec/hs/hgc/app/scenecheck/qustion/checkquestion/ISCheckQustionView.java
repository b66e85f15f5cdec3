/*
 * Callback through which the recheck presenter reports whether its save succeeded.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.checkquestion;

import com.cg.baseproject.base.BaseView;

interface ISCheckQustionView extends BaseView {
    void submitSuccess(boolean isSuccess);
}
