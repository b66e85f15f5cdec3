/*
 * One contractor (responsible unit) row keyed by busContractorId, tagged at construction with the
 * current user and project from UserMgr.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--单位(承包商)
 */
public class MeasureContractorTab extends LitePalSupport {

    public int id;                          //主键
    public int busContractorId;             //单位ID
    public String contractorName;           //单位名称
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
