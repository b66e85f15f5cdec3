/*
 * Question row persisted through LitePalSupport, naming a question under a check item. Both ids
 * are long here, while EGCheckItemTab stores its check item id as an int.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * cUserId and cProjectId come from UserMgr at construction time.
 */
public class EGCheckItemQuestionTab extends LitePalSupport {

    /**
     * id
     */
    public int id;


    /**
     * 强63 检查项ID
     */
    public long busCheckItemId;


    /**
     * 强23 检查项问题ID
     */
    public long busCheckItemQuestionId;


    /**
     * 问题名称
     */
    public String checkItemQuestionName;


    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
