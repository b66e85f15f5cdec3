/*
 * Callbacks that return the batch lookup and the submit outcome to the finish screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.finshwork;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;

import java.util.List;

public interface TIQuestionFinshWorkView extends BaseView {

    void getBatchResult(List<TIBatchTab> tabs);

    void submitSucess(boolean isSucess);
}
