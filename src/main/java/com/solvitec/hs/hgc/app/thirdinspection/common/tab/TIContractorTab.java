/*
 * Holds one responsible unit's id and name. The constructor stamps each new instance with the
 * current user and project ids from UserMgr, tying it to whoever was logged in when it was
 * created.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 描述：责任单位
 */
public class TIContractorTab extends LitePalSupport implements Serializable {
    public int id;
    public int cProjectId;
    public int cUserId;
    public String busContractorId;    // 责任单位id
    public String contractorName;  // 责任单位名称

    public TIContractorTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
