/*
 * View contract the presenter calls to deliver a page of batches, along with the refresh flag the
 * request was started with.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;

import java.util.List;

/**
 * 功  能: 切换检查批次V层
 */

public interface IGIBatchListView extends BaseView {

    void loadBatchInfo(boolean isRefresh, List<GIBatchTab> list);
}
