/*
 * Pairs a contractor id with its name. The current user and project are captured from UserMgr on
 * construction.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class GIContractorTab extends LitePalSupport implements Serializable {
    public int id;
    public String contractorName;//检查单位名称
    public String busContractorId;//检查单位id
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
