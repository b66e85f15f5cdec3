/*
 * Declares the callbacks through which the check-item detail screen receives its results: join and
 * not-join flags, batch and check-item lists, a score and a check-result entity, one method each.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;

import java.util.List;

public interface ITICheckItemDetailView extends BaseView {

    void joinResult(Boolean result);

    void notJoinResult(Boolean result);

    void getBatchResult(List<TIBatchTab> list);

    void getScoreResult(Double scoreResult);

    void getCheckItemDataResult(List<TICheckItemTab> resultData);

    void getCheckResult(TICheckItemResultEntity tiCheckItemResultEntity);
}
