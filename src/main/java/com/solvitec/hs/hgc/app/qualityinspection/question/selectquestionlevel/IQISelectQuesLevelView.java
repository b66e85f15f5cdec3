/*
 * Callback that the level-selection screen implements to receive the fetched list of question
 * levels.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IQISelectQuesLevelView extends BaseView {
    void getLevelListResult(List<QIQuesLevelEntity> list);
}
