/*
 * Request parameters of QIAddBatechParam plus an integer ckSceneInspectBatchId.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

public class QIEditBatechParam extends QIAddBatechParam {

    public int ckSceneInspectBatchId;
}
