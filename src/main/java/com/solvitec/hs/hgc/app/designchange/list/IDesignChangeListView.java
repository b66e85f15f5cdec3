/*
 * Callback for a loaded list page, carrying the refresh and form flags that were used to request
 * it.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import com.cg.baseproject.base.BaseView;

interface IDesignChangeListView extends BaseView {
    void requestDataResult(boolean isRefresh, boolean isWorkFinsh, DesignChangeListEntity entity);
}
