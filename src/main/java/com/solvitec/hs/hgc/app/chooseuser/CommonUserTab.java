/*
 * Describes one selectable organisation or user, with its identity, naming, type and company
 * details; it is Serializable so lists of it travel as Intent extras, and RecentSelectTab stores
 * it as JSON.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepBean;

import java.io.Serializable;

public class CommonUserTab extends TabStepBean implements Serializable {

	public int cUserId;
    
    public int cProjectId;

    public long moduleCode;

    public String organOrUserId;

    public String organOrUserName;

    public String organOrContractorTypeName;

    public int organNature;

    public int organOrContractorTypeCode;

    public String userHeadHttpPath;

    public String userCount;

    public String userDesc;

    public String companyId;

    public String companyName;

    public String parentId;

    public boolean firstLevelFlag;

    public String postOrContractorName;

    /**
     * Stamps the current user and project ids at construction, so each instance is tied to whoever
     * was signed in when it was made.
     */
    public CommonUserTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }

    public String getOrganOrUserId() {
        return organOrUserId;
    }
}
