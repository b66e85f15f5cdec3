/*
 * Project parameter row persisted through LitePalSupport with a parameter id, a name and an
 * isAllowModify flag.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * cUserId and cProjectId come from UserMgr at construction time, recording the current user and
 * project.
 */
public class EGProjectParaTab extends LitePalSupport {

    /**
     * id
     */
    public int id;

    /**
     * 强23 参数ID
     */
    public int busProjectParaId;


    /**
     * 检查项参数名称
     */
    public String projectParaName;


    /**
     * 是否允许修改
     */
    public boolean isAllowModify;


    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
