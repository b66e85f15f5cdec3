/*
 * Receives the grouped recent-selection entries that RecentSelectActivity shows in its list.
 */
package com.solvitec.hs.hgc.app.chooseuser.recentselect;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;

import java.util.List;

public interface IRecentSelectView extends BaseView {
    void loadRecentInfo(List<UserTreeEntity> list);
}
