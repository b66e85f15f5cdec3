package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 三方巡检 模板阶段
 */

public class TIStageTab extends LitePalSupport {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    //阶段id
    public String thirdTemplateStageId;
    //所属模板id
    public String thirdInspectTemplateId;

    //阶段名称
    public String stageName;
    //阶段内容
    public String stageContent;
}
