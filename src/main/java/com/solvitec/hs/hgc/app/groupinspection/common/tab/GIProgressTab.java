/*
 * Keeps a single id string, as its own comment says, tagged with the creating user and project.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIProgressTab extends LitePalSupport {
    public int id;
    public String progressId; //批次Id, 问题Id 等
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
