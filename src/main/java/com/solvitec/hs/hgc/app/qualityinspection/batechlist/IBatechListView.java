/*
 * Callbacks that the batch list presenter uses to deliver a page of batches and the list of
 * template names.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IBatechListView extends BaseView {
    void loadDataResult(boolean isRefresh,QIBatchListEntity entity);
    void getTemplateListResult(List<String> list);
}
