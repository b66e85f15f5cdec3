/*
 * Stores one scoring level of a check item within an inspection template. cUserId and cProjectId
 * are taken from UserMgr when each instance is constructed.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 三方巡检 评分
 */

public class TIScoreLevelTab extends LitePalSupport implements Serializable {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    //检查项id
    public String busCheckItemId;
    //所属模板id
    public String thirdInspectTemplateId;

    //评分等级id
    public String inspectScoreLevelId;
    //等级名称
    public String levelName;
    //等级内容
    public String levelContent;
    /**
     * This is a primitive int, so an unset value reads as 0. levelScore is a boxed Double, so it
     * can be null instead.
     */
    public int levelMinNum;
    //等级分数
    public Double levelScore;
    //等级分数描述
    public String levelSection;
}
