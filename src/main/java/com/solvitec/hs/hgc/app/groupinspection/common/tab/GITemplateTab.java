/*
 * Holds one inspection template record on the LitePalSupport base, stamped at construction with
 * the current user and project ids from UserMgr.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 百分比检查模版表
 */

public class GITemplateTab extends LitePalSupport{
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String busProjectId;                 //项目id
    public String groupInspectTemplateId;        //检查模版id
    public String templateName;                 //模版名称
    public String templateStatus;               //状态
    /**
     * Kept as text; the list adapter prints it with a percent sign, substitutes 0.0 when it is
     * empty, and labels it a deduction or score rate depending on inspectTemplateType.
     */
    public String scoringRate;                  // 扣分率/得分率
    public String inspectTemplateType;         //检查类型 字典表：百分比检分类型
    public String inspectTemplateTypeDesc;
    public int checkAll;                        //勾选的检查项判断模版是否可以检查，0：下级分包检查项未全部勾选，不可检查 1：可以开始检查
    /**
     * The list adapter formats templateStrDt and templateEndDt with DateUtils.getTime; as
     * primitive longs, an unset value is 0.
     */
    public long templateStrDt;                  //模版开始时间
    public long templateEndDt;                  //模版结束时间
    public int checkNum;                        //检查单数量
    public String groupInspectBatchId;           //批次Id

    public String templateContent;              //模版说明
    public String templateStatusDesc;           //模版状态描述
    public String deductionScore;              //扣减分数
    public String deservedScore;               //应得分数
    public String realGainScore;               //实际得分
}
