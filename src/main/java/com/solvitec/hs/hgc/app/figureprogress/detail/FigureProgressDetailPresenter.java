/*
 * Empty presenter: the detail screen makes no requests and just displays intent data.
 */
package com.solvitec.hs.hgc.app.figureprogress.detail;

import com.solvitec.hs.hgc.base.BasePresenter;

public class FigureProgressDetailPresenter extends BasePresenter<IFigureProgressDetailView> {

}
