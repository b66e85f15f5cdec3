/*
 * Stores one risk level for an inspection template on the LitePalSupport base, with the current
 * UserMgr user and project ids captured at construction.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIRiskLevelTab extends LitePalSupport {

    public int id;

    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String riskLevelId;
    public String levelContent;
    public String levelName;
    public String levelScore;

    public String groupInspectTemplateId;
}
