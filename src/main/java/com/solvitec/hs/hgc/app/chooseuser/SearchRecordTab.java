/*
 * One stored search entry, holding the search text, time and type for a module, stamped with the
 * current user and project ids when constructed.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class SearchRecordTab extends LitePalSupport {

    public int id;

    public int cUserId;

    public int cProjectId;

    public String moduleCode;

    public String searchStr;

    public long searchTime;

    public String searchType;

    public SearchRecordTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
