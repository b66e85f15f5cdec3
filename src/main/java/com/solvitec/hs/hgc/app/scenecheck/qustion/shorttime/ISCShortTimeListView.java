/*
 * Callbacks the draft list screen gets from its presenter: the loaded drafts, and whether a
 * deletion succeeded.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import java.util.List;

interface ISCShortTimeListView extends BaseView {

    void loadReuslt(List<SCQuestionTab> reuslt);

    void deleteResult(Boolean result);

}
