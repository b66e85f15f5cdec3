/*
 * Contract through which the presenter hands a loaded list of users to the screen for display.
 */
package com.solvitec.hs.hgc.app.chooseuser.supervisorunit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.List;

public interface ISupervisorUnitView  extends BaseView {

    void  loadUserInfo(List<CommonUserTab> userList);
}
