/*
 * Request body for adding or editing a batch, filled by the add screen and validated by the
 * presenter before it is sent.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import java.util.ArrayList;
import java.util.List;

public class QIAddBatechParam {

    /** 批次主键 */
    public Integer qaInspectBatchId;

    /** 项目id */
    public int busProjectId;

    /** 批次名称 */
    public String batchName;

    /** 检查模板主键 */
    public int qaInspectTemplateId;

    /** 整改时限 */
    public String remadeTimeLimit;

    /** 批次负责人id */
    public Integer batchChargeUserId;
    /** 检查人list */
    public List<Integer> batchInspectUserIds;

    /** 抄送人list */
    public List<Integer> batchCopyUserIds;

    /** 问题确认人list */
    public List<Integer> questionCheckUserIds;

    /**
     * Starts the inspector and copy lists empty so callers can add to them directly.
     * questionCheckUserIds is left null.
     */
    public QIAddBatechParam() {
        batchInspectUserIds = new ArrayList<>();
        batchCopyUserIds = new ArrayList<>();
    }
}
