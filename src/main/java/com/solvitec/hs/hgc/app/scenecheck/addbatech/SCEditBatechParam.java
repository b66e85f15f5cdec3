package com.solvitec.hs.hgc.app.scenecheck.addbatech;

/**
 * The add-batch fields, with the inherited ckSceneInspectBatchId holding the id of the batch being edited.
 */
public class SCEditBatechParam extends SCAddBatechParam {
}
