/*
 * Callback the list presenter uses to deliver a page. isRefresh is passed back unchanged from the
 * request so the view can tell a reload from a next page.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import com.cg.baseproject.base.BaseView;

public interface IGCMAMaterialListView extends BaseView {
    void requestDataResult(boolean isRefresh, MaterialListEntity entity);
}
