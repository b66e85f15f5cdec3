/*
 * A tab step node labelled by groupName, holding the common users and recent selections listed
 * under it. Both lists start empty, never null.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.solvitec.hs.hgc.wigget.tabstepview.TabStepBean;

import java.util.ArrayList;
import java.util.List;

public class UserTreeEntity extends TabStepBean {

    public String groupName;
    public List<CommonUserTab> userList = new ArrayList<>();
    public List<RecentSelectTab> recentList = new ArrayList<>();

    public UserTreeEntity(String groupName) {
        this.groupName = groupName;
    }
}
