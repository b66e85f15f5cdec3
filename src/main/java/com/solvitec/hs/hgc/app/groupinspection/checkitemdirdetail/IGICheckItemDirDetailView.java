/*
 * Callbacks through which the presenter hands each request's result back to the detail screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;

import java.util.List;

public interface IGICheckItemDirDetailView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> checkItemTabList);

    /**
     * The activity reads only childItemList from this entity.
     */
    void countScoreResult(GICDDEntity gicddEntity);

    void notJoinResult(Boolean isSuccess);

    void joinResult(Boolean isSuccess);

    void getBatchInfoResult(GIBatchTab batchTab);
}
