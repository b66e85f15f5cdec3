/*
 * Callbacks the add-question screen receives from the presenter: the check item list, the basis
 * standards, and whether a submitted question was saved.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.extra;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIWMSGExtraAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> categoryDirectoryList);

    /**
     * 获取依据
     * @param eductionStandardList
     */
    void getEductionStandardResult(List<GIEductionStandardTab> eductionStandardList);

    /**
     * Receives false when the question or any later record fails to save.
     */
    void submitSuccess(Boolean isSuccess);
}
