/*
 * Person row persisted through LitePalSupport and marked Serializable. It holds a user id, type,
 * name, avatar, company id and name, and a description.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * cUserId and cProjectId are read from UserMgr each time an instance is constructed, so they
 * record the current user and project.
 */
public class EGUserTab extends LitePalSupport implements Serializable {

    /**
     * id
     */
    public int id;


    /**
     * 用户id
     */
    public int userId;


    /**
     * 人员类型
     */
    public int userType;


    /**
     * 人员姓名
     */
    public String userName;


    /**
     * 人员头像
     */
    public String userUrl;


    /**
     * 承建单位
     */
    public int companyId;

    public String companyName;
    /**
     * 描述
     */
    public String userDesc;

    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
