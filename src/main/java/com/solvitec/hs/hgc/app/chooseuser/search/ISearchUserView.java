/*
 * View contract the search-user screen implements so its presenter can push back the matched user
 * groups, the saved search history and the outcome of deleting a history entry.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.SearchRecordTab;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;

import java.util.List;

public interface ISearchUserView extends BaseView {

    /**
     * @Description: 加载人员数据
     */
    void loadUserInfo(List<UserTreeEntity> userTreeEntityList);

    /**
     * @Description: 加载历史数据
     */
    void loadRecordInfo(List<SearchRecordTab> result);

    /**
     * @Description: 删除返回
     */
    void deleteResult(Boolean result);
}
