package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 三方巡检 单元
 */

public class TIUnitTab extends LitePalSupport implements Serializable {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    //上级栋id
    public String busBuildingId;
    //单元id
    public String busBuildingUnitId;

    //单元号
    public String buildingUnitName;
    //单元号全称
    public String buildingUnitFullName;
}
