/*
 * Declares the single callback through which the company-selection presenter hands loaded
 * contractor rows back to its screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectcompany;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;

import java.util.List;

interface ISCSelectCompanyView extends BaseView
{
    void loadUserInfo(List<SCContractorTab> list);
}
