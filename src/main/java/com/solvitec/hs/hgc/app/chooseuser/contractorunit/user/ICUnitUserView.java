/*
 * Receives member lists from CUnitUserPresenter: loadUserInfo for the unit query,
 * loadUserInfoFromId for the id-list lookup.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.user;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.List;

public interface ICUnitUserView extends BaseView {
    void loadUserInfo(List<CommonUserTab> list);

    void loadUserInfoFromId(List<CommonUserTab> list);
}
