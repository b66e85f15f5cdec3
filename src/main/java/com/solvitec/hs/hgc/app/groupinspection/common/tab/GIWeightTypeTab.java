/*
 * Holds one weight type for a check item on the LitePalSupport base; weightPercent is a boxed
 * Double and may be null, unlike the UserMgr-stamped int ids.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIWeightTypeTab extends LitePalSupport {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String itemWeightTypeId;  // key
    public String busCheckItemId;  // key
    public String weightTypeName;  // 权重类型名称
    public Double weightPercent;  // 百分比

}
