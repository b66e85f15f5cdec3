/*
 * Callback the value list screen implements to receive one page of list data, and whether that
 * page replaces or extends the list.
 */
package com.solvitec.hs.hgc.app.value.list;

import com.cg.baseproject.base.BaseView;

/**
 * 产值
 */
public interface IValueView extends BaseView {

    void requestDataResult(boolean isRefresh, ValueListEntity baseData);
}
