/*
 * Stores one question workflow node: an action code, role code, progress code and key flag,
 * stamped with the current user and project at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * @Description :问题流程节点
 */
public class QIQuestionFlowTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int orderActionCode;
    public String orderRoleCode;
    /**
     * This is a String here, while QIQuestionTab.orderProgressCode is an int.
     */
    public String orderProgressCode;
    public boolean keyFlag;


}
