/*
 * Holds an accredited check item result for a batch: whether the item is involved, its scoring
 * rate, counts and scores. cUserId and cProjectId are read from the UserMgr singleton when an
 * instance is constructed, so they record the user and project current at that moment.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIAccreditedCheckItemTab extends LitePalSupport {
    public int id;
    public String groupInspectBatchId;
    public String busCheckItemId;
    public int itemInvolveFlag;
    public Double directoryScoringRate;
    public int checkNum;
    public int questionNum;
    public Double deservedScore;
    public Double deductionScore;
    public int busProjectId;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
