/*
 * LitePal row for a check item's default responsible unit. cUserId and cProjectId are filled from
 * UserMgr when the object is constructed.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--检查项的默认责任单位
 */
public class SCCheckItemResponsibleUnitTab extends LitePalSupport implements Serializable {

    public int id;                       //主键
    public int responsibleUnitId;        //责任单位ID
    public String responsibleUnitName;   //责任单位名称
    /**
     * Both ids are read at construction, so an object made before a project switch keeps the old
     * user and project.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
