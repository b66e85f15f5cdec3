/*
 * Callbacks the report list presenter uses to deliver the batch filter options and one page of
 * reports, flagged as a first page or a following one.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IInspectReportListView extends BaseView {
    void requestBatchListResult(List<IRBatchEntity> list);

    void requestDataResult(boolean isRefresh, IRListEntity entity);
}
