package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 三方巡检 隐患等级
 */

public class TIRiskLevelTab extends LitePalSupport {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    //风险等级id
    public String riskLevelId;
    //所属模板id
    public String thirdInspectTemplateId;

    //风险等级名称
    public String levelName;
    //风险等级内容
    public String levelContent;
    //风险等级分值
    public String levelScore;
}
