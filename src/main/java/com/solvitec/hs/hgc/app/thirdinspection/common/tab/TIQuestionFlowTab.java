package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 三方巡检 问题流转
 */

public class TIQuestionFlowTab extends LitePalSupport {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    //是否为关键流转
    public boolean keyFlag;

    //执行角色code
    public String orderRoleCode;
    //流转结果code
    public int orderActionCode;
    //单据状态code
    public String orderProgressCode;
}
