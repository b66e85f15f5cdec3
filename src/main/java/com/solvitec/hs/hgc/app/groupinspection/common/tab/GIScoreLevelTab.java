/*
 * Holds one score-level entry on the LitePalSupport base, tied to a template and a check item
 * through groupInspectTemplateId and busCheckItemId, with user and project ids taken from UserMgr
 * at construction.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 扣分区间
 */
public class GIScoreLevelTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String inspectScoreLevelId;//分标id
    public int levelMinNum;       //最小分值
    public String levelSection;         //分值区间
    /**
     * Boxed Double, so it can be null, whereas the primitive levelMinNum defaults to 0.
     */
    public Double levelScore;           //赋分分值
    public String levelName;            //分标名称
    public String levelContent;         //标准内容
    public String busCheckItemId;  // key
    public String groupInspectTemplateId;  // key

}
