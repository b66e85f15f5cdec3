/*
 * Contract the question description screen implements so its presenter can hand it query results.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectquestiondesc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;

import java.util.List;

interface ISelectQuesitonDescView extends BaseView {

    void loadUserInfo(List<SCQuestionDescTab> list);

}
