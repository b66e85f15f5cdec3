/*
 * One record type carries batch status, item accreditation and qualified or excellent fields
 * together. Which fields matter depends on operateCode, and this class does not define its values.
 * The user and project ids are taken from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.util.List;

public class GICheckOperateTab extends LitePalSupport {
    public int id;
    public int operateCode;
    public String groupInspectBatchId;
    public String groupInspectTemplateId;
    public String busCheckItemId;
    public String batchStatus;
    public Double deservedScore; //应得分
    public Double deductionScore; //扣减分
    public Double directoryScoringRate; //上报标准分值率
    public String questionNum;
    public Double realGainScore;
    public Double scoringRate;
    public long templateStrDt;
    public long templateEndDt;
    public String inspectTemplateStatus;
    public int itemInvolveFlag;
    public int checkNum;
    public int checkAll;
    public String checkExcellenceContent;
    public String checkQualifiedContent;
    public int excellenceFlag;
    public List<String> checkExcellenceAttach;
    public List<String> checkQualifiedAttach;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
