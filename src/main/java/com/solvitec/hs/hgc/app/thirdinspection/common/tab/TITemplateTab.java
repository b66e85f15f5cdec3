/*
 * Stores one inspection template tied to a batch, with its deserved, deducted and earned scores
 * and its scoring rate, all kept as text. Counts and the start and end dates are numeric fields.
 * cUserId and cProjectId are captured from UserMgr when each instance is constructed. The class
 * holds the values only; any arithmetic on the score strings must parse them first.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 三方巡检 模板
 */

public class TITemplateTab extends LitePalSupport{

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();

    //对应批次id
    public String thirdInspectBatchId;
    //模板id
    public String thirdInspectTemplateId;

    //应得分值
    public String deservedScore;
    //已扣分值
    public String deductionScore;
    //实际得分
    public String realGainScore;

    //得分率
    public String scoringRate;

    //模板名字
    public String templateName;
    //项目id
    public String busProjectId;
    //模板类型code
    public String inspectTemplateType;
    //模板类型name
    public String inspectTemplateTypeDesc;
    //模板内容
    public String templateContent;
    //模板状态
    public String templateStatus;
    //模板状态name
    public String templateStatusDesc;

    //检查项目数
    public int checkNum;
    //开始日期
    public long templateStrDt;
    //结束日期
    public long templateEndDt;
    /**
     * This is a primitive int with no initializer, so it reads as 0 until it is assigned.
     */
    public int checkAll;

}
