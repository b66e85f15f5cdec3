/*
 * LitePal row for a check item's default rectification user. cUserId and cProjectId are filled
 * from UserMgr when the object is constructed.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--检查项的默认整改人
 */
public class SCCheckItemRemadeUserTab extends LitePalSupport implements Serializable {

    public int id;                   //主键
    public int remadeUserId;         //整改人ID
    public String remadeUserName;    //整改人名称
    /**
     * Both ids are read at construction, so an object made before a project switch keeps the old
     * user and project.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
