/*
 * View contract through which the presenter delivers the fetched building list.
 */
package com.solvitec.hs.hgc.app.figureprogress.selsectpart;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IFigureSelectBuildingView extends BaseView {
    void requestBuildingInfoResult(List<FigureBuildingInfo> result);
}
