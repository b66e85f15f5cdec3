/*
 * One construction-process row pairing busProjectParaId with its display name; check items,
 * buildings and records refer to a process by this ID.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--施工过程（参数表）
 */
public class MeasureParaTab extends LitePalSupport {

    public int id;                          //主键
    public int busProjectParaId;            //施工过程ID
    public String projectParaName;          //施工过程名称
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
