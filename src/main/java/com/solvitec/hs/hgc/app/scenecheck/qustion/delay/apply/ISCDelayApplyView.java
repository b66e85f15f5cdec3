/*
 * Callback that receives a delay request's outcome plus the message to display.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.apply;

import com.cg.baseproject.base.BaseView;

interface ISCDelayApplyView extends BaseView {

    void submitSucess(Boolean success, String msg);
}
