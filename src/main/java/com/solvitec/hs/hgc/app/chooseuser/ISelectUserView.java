/*
 * Callback that receives the list of already-selected users after they are loaded by id.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ISelectUserView extends BaseView {

    void loadUserInfo(List<CommonUserTab> list);
}
