/*
 * Callback through which the presenter hands each loaded page and its refresh flag to the screen.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

import com.cg.baseproject.base.BaseView;

public interface IMaterialAcceptanceView extends BaseView {
    void requestDataResult(boolean isRefresh, MaterialAcceptanceEntity data);
}
