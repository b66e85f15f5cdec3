/*
 * Stores a check item in a batch whose scoring must be redone, with its involvement flag,
 * deduction, deserved and weighted scores, check count and question count. The constructor stamps
 * each new instance with the current user and project ids taken from UserMgr.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 描述：不计分的检查项
 */
public class TIAccreditedCheckItemTab extends LitePalSupport {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String thirdInspectBatchId;  // 检查批次
    public String busCheckItemId;  // 检查项id
    public int itemInvolveFlag;     //是否参与计分:0:不参与计分，1:参与计分
    public Double deductionScore;   // 项扣分
    public Double deservedScore;   // 项应得分
    public Double directoryScoringRate; //记分加权分
    public int checkNum;  // 检查次数
    public int busProjectId;
    public int questionNum; // 必须传递过来


    public TIAccreditedCheckItemTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
