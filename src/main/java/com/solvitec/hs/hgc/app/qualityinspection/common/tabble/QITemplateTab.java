/*
 * Caches one inspection template with its name, combination flag and parentId, stamped with the
 * current user and project from UserMgr when constructed.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * @Description :巡检模板表
 */
public class QITemplateTab extends LitePalSupport implements Serializable {

    public int id;
    public  int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int combinationFlag;
    public int parentId;
    public int qaInspectionTemplateId;
    public String qaInspectionTemplateName;
}
