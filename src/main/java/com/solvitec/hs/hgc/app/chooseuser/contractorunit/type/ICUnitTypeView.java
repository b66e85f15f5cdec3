/*
 * Callback through which the presenter hands the loaded type list back to the screen.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.type;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.List;

public interface ICUnitTypeView extends BaseView {

    void loadUserInfo(List<CommonUserTab> list);
}
