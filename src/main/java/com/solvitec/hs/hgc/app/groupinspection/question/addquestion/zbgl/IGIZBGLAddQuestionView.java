/*
 * Callbacks through which GIZBGLAddQuestionPresenter hands loaded rows and the submit result back
 * to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zbgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIZBGLAddQuestionView extends BaseView {

    /**
     * Receives the rows for the requested busCheckItemId.
     */
    void getCheckItemDataResult(List<GICheckItemTab> checkItemList);

    void getEductionStandardResult(List<GIEductionStandardTab> eductionStandardList);

    /**
     * true only if the question and every write in the final chain succeeded.
     */
    void submitSuccess(Boolean success);
}
