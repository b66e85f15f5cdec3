/*
 * Default contractor row persisted through LitePalSupport. EGCheckItemTab finds these rows by
 * their EGCheckItemTab_id column.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * cUserId and cProjectId come from UserMgr at construction time, recording the current user and
 * project.
 */
public class EGDefaultContractorTab extends LitePalSupport  implements Serializable {



    /**
     * id
     */
    public int id;


    /**
     * 强63 承包单位ID
     */
    public int busContractorId;


    /**
     * 承包单位名称
     */
    public String contractorName;


    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
