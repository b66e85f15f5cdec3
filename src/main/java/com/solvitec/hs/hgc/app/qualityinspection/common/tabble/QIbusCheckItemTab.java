/*
 * Caches one check item of a template and batch, with its parent item id, directory and picture
 * flags, score and guide HTML, stamped with the current user and project at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * @Description :巡检检查项
 */
public class QIbusCheckItemTab extends LitePalSupport implements Serializable {

    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    public int qaInspectionTemplateId;
    public int qaInspectionBatchId;
    public int parentCheckItemId;
    public int busCheckItemId;
    public String busCheckItemName;
    public int itemDirectoryFlag;
    public int openPictureFlag;//是否添加文件(1是;0否)
    public int checkAccreditedFlag;//是否法规
    public int evaluatFlag;
    /**
     * This is a primitive double, so it reads 0.0 on a new object, unlike the nullable Double
     * score in QIQuestionTab.
     */
    public double score;
    public String itemGuideHTML;

}
