/*
 * Receives each regulations page, flagged by whether a refresh requested it.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import com.cg.baseproject.base.BaseView;

public interface IRegulationsView extends BaseView {

    void requestDataResult(boolean isRefresh, RegulationEntity result);

}
