/*
 * Holds the form state that the add-batch screen fills field by field and gives to the presenter
 * on save. ckSceneInspectBatchId stays 0 when adding.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增批次提交参数
 */
public class    SCAddBatechParam {

    public int ckSceneInspectBatchId; //	现场质量检查批次表id
    public String batchChargeUserId; // 批次（负责）人id
    public String batchName; // 批次名称
    public String remadeTimeLimit; // 整改期限（天）
    public int busProjectId; //项目ID
    public int busProjectParaId;//参数ID

    /**
     * Both id lists start empty rather than null.
     */
    public List<String> batchInspectUserIds = new ArrayList<>();// 检查人ID
    public List<String> batchCopyUserIds = new ArrayList<>();//抄送人ID
}
