/*
 * One contractor entry, an int id and a name, stored as a LitePalSupport record tagged with the
 * user and project current at construction.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--单位(承包商)
 */

public class SCContractorTab extends LitePalSupport implements Serializable {

    public int id;							//主键
    public int busContractorId;				//单位（承包商）ID
    public String contractorName;			//单位（承包商）名称
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
