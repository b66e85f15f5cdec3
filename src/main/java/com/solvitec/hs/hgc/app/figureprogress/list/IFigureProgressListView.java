/*
 * Callbacks the list presenter uses to deliver one page of records and the building filter
 * options.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IFigureProgressListView extends BaseView {
    void requstDataResult(boolean isrefresh, FigureProgressListEntity data);//刷新界面
    void requstDataConditionResult(List<FigureProgressConditionEntity> data);//刷新界面
}
