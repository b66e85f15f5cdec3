/*
 * Declares the callback through which the presenter gives the screen one page of company
 * documents, together with whether it came from a refresh.
 */
package com.solvitec.hs.hgc.app.standard.companysystem;

import com.cg.baseproject.base.BaseView;

public interface ICompanySystemView extends BaseView {

    void requestDataResult(boolean isRefresh, CompanySystemEntity entity);
}
