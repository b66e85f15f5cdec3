/*
 * Declares the callback that gives the screen one page of supervision documents, together with the
 * isRefresh flag of the request that produced it.
 */
package com.solvitec.hs.hgc.app.standard.generatext;

import com.cg.baseproject.base.BaseView;

public interface IGeneralTextView extends BaseView {

    void requestDataResult(boolean isRefresh, GeneralTextEntity entity);
}
