/*
 * Lets the presenter hand results to the screen: server beans, local SCBatechTab rows that still
 * need converting, and category rows for the spinner, with isRefresh passed on to the list.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;

import java.util.List;

public interface IBatechListView extends BaseView {
    void requestDataResult(boolean isRefresh, List<SCBatechListEntity.ListBean> dataList);

    void loadDataResult(boolean isRefresh, List<SCBatechTab> dataList);

    void getParaListResult(List<SCParaTab> dataList);
}
