/*
 * Declares the callbacks that deliver results to the check item detail view: check item and batch
 * lists, a score, the check result entity, and the outcomes of not-joining and joining.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;

import java.util.List;

public interface IGICheckItemDetailView extends BaseView {
    // 检查项数据
    void getCheckItemDataResult(List<GICheckItemTab> checkItemTabList);

    void getBatchResult(List<GIBatchTab> batchTabList);

    void getScoreResult(Double score);

    void getCheckResult(GICheckItemResultEntity gsCheckItem);

    void notJoinResult(Boolean integer);

    void joinResult(Boolean integer);
}
