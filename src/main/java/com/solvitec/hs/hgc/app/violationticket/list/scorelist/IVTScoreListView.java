/*
 * Callbacks the score-detail presenter uses to hand back to the screen a page of score records,
 * flagged as refresh or load-more, and the filter options.
 */
package com.solvitec.hs.hgc.app.violationticket.list.scorelist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.VTScoreListEntity;

/**
 * 描述： 违章计分明细的view
 */
public interface IVTScoreListView extends BaseView {
    void requestDataResult(boolean isRefresh, VTScoreListEntity entity);

    void requestListConditionResult(BCListConditionEntity entity);
}
