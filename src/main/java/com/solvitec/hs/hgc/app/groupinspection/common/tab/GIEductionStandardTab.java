/*
 * Links a deduction standard to a check item and risk level. deductionScore is kept as a String
 * here, unlike the Double scores elsewhere.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIEductionStandardTab extends LitePalSupport {
    public int id;
    public String groupEductionStandardId;
    public String standardName;
    public String riskLevelId;
    public String deductionScore;
    public int deductionType;
    public String busCheckItemId;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
