/*
 * View contract through which the standard-module list presenter delivers its fetched list.
 */
package com.solvitec.hs.hgc.app.standard.list;

import com.cg.baseproject.base.BaseView;

public interface IStandardListView extends BaseView {

    void requestDataResult(StandardListEntity entity);
}
