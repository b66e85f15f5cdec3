/*
 * Declares the callback that receives the question-level rows matching the current search.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.qusitionlevel;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionLevelTab;

import java.util.List;

interface IQISelectQusitionLevelView extends BaseView {

    void loadUserInfo(List<QIQustionLevelTab> dataList);

}
