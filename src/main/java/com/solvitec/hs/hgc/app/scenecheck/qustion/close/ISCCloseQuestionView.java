/*
 * View callback that receives whether a question was voided and stored.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.close;

import com.cg.baseproject.base.BaseView;

public interface ISCCloseQuestionView extends BaseView {

    void submitSucess(boolean sucess);
}
