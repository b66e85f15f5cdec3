/*
 * View callback telling the finish-rectification screen whether submission succeeded.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.finshwork;

import com.cg.baseproject.base.BaseView;

public interface ISCQuestionFinshWorkView extends BaseView {

    void submitSucess(boolean isSuccess);
}
