/*
 * Receives the grouped rows the presenter loaded for one level.
 */
package com.solvitec.hs.hgc.app.chooseuser.buildunit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;

import java.util.List;

public interface IBuildUnitUserView extends BaseView {

    void loadUserInfo(List<UserTreeEntity> tabs);
}
