/*
 * Links a check item to one question description id and its name, stamped with the current user
 * and project from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * @Description :巡检检查项问题说明
 */
public class QICheckItemQuestionDescTab extends LitePalSupport implements Serializable {
    public int id;
    public  int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    /**
     * This is a String here, but QIbusCheckItemTab holds busCheckItemId as an int, so matching the
     * two needs a conversion.
     */
    public String busCheckItemId;
    public int busCheckItemQuestionId;//问题说明id
    public  String checkItemQuestionName;


}
