/*
 * Callback contract for the check-item directory detail screen, through which results come back
 * one call per kind: the item list, join and not-join outcomes, batch info and the score breakdown
 * in a TICDDEntity.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;

import java.util.List;

public interface ITICheckItemDirDetailView extends BaseView {
    void getCheckItemDataResult( List<TICheckItemTab> dataList );
    void joinResult( Boolean isJoin );
    void notJoinResult( Boolean isNotJoin );
    void getBatchInfoResult(TIBatchTab batchItem);
    void countScoreResult(TICDDEntity countScoreResult);
}
