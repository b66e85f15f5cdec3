/*
 * Detail screen's view contract; it adds nothing beyond BaseView.
 */
package com.solvitec.hs.hgc.app.figureprogress.detail;

import com.cg.baseproject.base.BaseView;

public interface IFigureProgressDetailView extends BaseView {
}
