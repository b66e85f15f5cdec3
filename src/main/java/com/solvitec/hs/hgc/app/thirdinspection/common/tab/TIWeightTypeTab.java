package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 三方巡检 检查项权重
 */

public class TIWeightTypeTab extends LitePalSupport{

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();

    //对应检查项
    public String busCheckItemId;
    //权重类型名称
    public String weightTypeName;
    //分值权重
    public Double weightPercent;
    //权重类型id
    public String itemWeightTypeId;


}
