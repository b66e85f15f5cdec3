/*
 * One recently chosen user row for a module, scoped to the current user and project, with the user
 * kept as a JSON string in userTabStr.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.utils.JsonHelper;

public class RecentSelectTab extends LitePalSupport {

    public int id;

    public int cUserId;

    public int cProjectId;

    public String moduleCode;

    public String userTabStr;

    public int type;

    public long selectTime;

    private CommonUserTab userTab;

    public RecentSelectTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }

    /**
     * Parses userTabStr on every call and falls back to an empty CommonUserTab, so the result is
     * never null; changes to it are not stored unless passed back through setUserTab.
     */
    public CommonUserTab getUserTab() {
        CommonUserTab userTab = JsonHelper.fromJson(userTabStr, CommonUserTab.class);
        if (userTab == null) {
            userTab = new CommonUserTab();
        }
        return userTab;
    }

    public void setUserTab (CommonUserTab userTab) {
        this.userTabStr = JsonHelper.toJson(userTab);
    }

}
