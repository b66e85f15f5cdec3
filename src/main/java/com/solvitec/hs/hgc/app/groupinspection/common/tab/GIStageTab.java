/*
 * Stores one stage of an inspection template on the LitePalSupport base, keyed to the template by
 * groupInspectTemplateId and stamped with UserMgr's user and project ids.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIStageTab extends LitePalSupport {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String groupTemplateStageId;
    public String stageName;
    public String stageContent;

    public String groupInspectTemplateId; // key
}
