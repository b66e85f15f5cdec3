package com.solvitec.hs.hgc.app.scenecheck.addbatech;

/**
 * The add-batch fields, plus the id of the batch being edited.
 */
public class SCEditBatechParam extends SCAddBatechParam {
    public int ckSceneInspectBatchId;
}
