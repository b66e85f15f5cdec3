/*
 * Callbacks the list presenter uses to deliver a page of the contract list or the node list, with
 * isRefresh passed through from the request.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import com.cg.baseproject.base.BaseView;

public interface IWorkStartView extends BaseView {

	void requestDataResult(boolean isRefresh, ConstractWorkStartListEntity entity);

	void requestPointListResult(boolean isRefresh, PointWorkStartListEntity entity);

}
