/*
 * One unit row linking an int unit id to its String building id, with full and short names, stored
 * as a LitePalSupport record.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--单元
 */

public class SCUnitTab extends LitePalSupport implements Serializable {

    public int id;						    //主键
    public int busBuildingUnitId;			//单元ID
    public String busBuildingId;		    //楼栋ID
    public String buildingUnitFullName;		//单元全称
    public String buildingUnitName;			//单元名称
    /**
     * Set from UserMgr at construction.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
