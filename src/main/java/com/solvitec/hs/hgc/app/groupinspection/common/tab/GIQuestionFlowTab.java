/*
 * Holds a flow entry of progress code, action code, role code and a key flag. The user and project
 * are stamped from UserMgr on construction.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class GIQuestionFlowTab extends LitePalSupport {
    public int id;
    public String orderProgressCode;
    public int orderActionCode;
    public String orderRoleCode;
    public boolean keyFlag;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
