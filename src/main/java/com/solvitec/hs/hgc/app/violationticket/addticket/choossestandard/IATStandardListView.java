/*
 * Callback through which the presenter delivers the fetched rules, together with the refresh flag
 * it was given.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IATStandardListView extends BaseView {

    void requestStandardResult(boolean isRefresh, List<ATStandardEntity> list);
}
