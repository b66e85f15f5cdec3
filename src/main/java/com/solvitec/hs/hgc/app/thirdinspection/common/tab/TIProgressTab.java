/*
 * Stores only a progress id, scoped by the current user and project ids that the constructor takes
 * from UserMgr.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 描述：进度
 */
public class TIProgressTab extends LitePalSupport {
    public int id;
    public int cProjectId;
    public int cUserId;
    public String progressId;

    public TIProgressTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
