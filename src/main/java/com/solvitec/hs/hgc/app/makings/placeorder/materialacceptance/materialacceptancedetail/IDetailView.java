/*
 * Callbacks through which DetailPresenter delivers the detail and base-info responses to the
 * screen.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

import com.cg.baseproject.base.BaseView;

public interface IDetailView extends BaseView {
    void requestDataResult(DetailEntity info);

    void requestBaseInfoResult(DetailBaseInfoEntity info);
}
