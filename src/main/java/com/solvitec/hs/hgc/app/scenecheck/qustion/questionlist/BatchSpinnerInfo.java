/*
 * Plain holder for one batch entry in a pick list, with its display name, batch id and creation
 * time, all public and mutable.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

public class BatchSpinnerInfo {
    public String batchName;
    public int ckSceneInspectBatchId;
    public long batchCreateTime;

    public BatchSpinnerInfo(String batchName, int ckSceneInspectBatchId, long batchCreateTime) {
        this.batchName = batchName;
        this.ckSceneInspectBatchId = ckSceneInspectBatchId;
        this.batchCreateTime = batchCreateTime;
    }
}
