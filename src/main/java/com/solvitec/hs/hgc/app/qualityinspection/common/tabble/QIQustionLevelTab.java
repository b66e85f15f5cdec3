/*
 * Caches one question-level definition with its name, code, description, explanatory text and
 * score, stamped with the current user and project at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * @Description :巡检等级定义表
 */
public class QIQustionLevelTab extends LitePalSupport implements Serializable {

    public int id;//主键Id
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int qaQuestionLevelId;//检查等级id
    public String questionLevelName;//定级名称
    public String questionLevelCode;//	定级代码
    public String questionLevelCodeDesc;//	定级描述
    public String questionLevelContent;//	定级说明
    /**
     * This is a nullable Double like QIQuestionTab.score, unlike QIbusCheckItemTab.score, which is
     * a primitive double.
     */
    public Double score;//	问题等级分数设定

}
