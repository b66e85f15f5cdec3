/*
 * Callback contract the presenter uses to hand a page of batch rows back to the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;

import java.util.List;

public interface ITIBatchListView extends BaseView {

    void loadBatchInfo(boolean isRefresh, List<TIBatchTab> batchTabs);
}
