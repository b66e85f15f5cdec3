/*
 * Database row for one module the user may open. It is tagged with the owner's user and project
 * ids, so each user and project pair keeps its own rows. parentsModuleCode links child rows to
 * their parent.
 */
package com.solvitec.hs.hgc.common.model.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 应用服务模块，按用户和项目保存，clickCount 用于常用应用排序
 */
public class UserPermisionTab extends LitePalSupport implements Serializable {
    public int id;
    /**
     * Read from UserMgr when the object is created, so a row built before login or before a
     * project switch carries the ids current at that moment.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int moduleCode;
    public String moduleName;
    public String iconName;
    public String moduleHttpUrl;
    public int parentsModuleCode; //父模块编码，顶层模块为0
    public int showType;
    public int clickCount;
}
