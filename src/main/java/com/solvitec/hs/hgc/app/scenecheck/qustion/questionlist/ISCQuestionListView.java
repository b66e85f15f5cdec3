/*
 * Callbacks a presenter uses to push results into the question-list screen: question rows with a
 * boolean flag, batch rows, summary figures, an int array of counts, download progress with a
 * message, and an update-check result.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import java.util.List;

public interface ISCQuestionListView extends BaseView {
    void loadQuestionResult(boolean topable,List<SCQuestionTab> list);

    void loadParaResult(List<SCBatechTab> list);

    void requestTabInfoResult(SCQuestionInfomationEntity sbean);

    void loadShortTimeCount(int[] counts);

    void downSuccess(boolean isSure, int progress, String msg);

    void isNeedUpdata(boolean isNeedUpdata, OutLineIsUpdataBean bean);
}
