/*
 * Mirrors CheckQualifiedBean but adds busProjectId, stored as a String while ProgressParamData
 * uses an int. The attachment lists start null.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.util.List;

public class GICheckQualifiedTab extends LitePalSupport {
    public int id;
    public String groupInspectBatchId;
    public String busCheckItemId;
    public String busProjectId;
    public int excellenceFlag;
    public String checkExcellenceContent;
    public String checkQualifiedContent;
    public List<String> checkExcellenceAttach;
    public List<String> checkQualifiedAttach;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
