/*
 * Request body for the question list, naming a check item and an inspection batch.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.todolist;

public class QIAddNoticeListParam {

    public int busCheckItemId;
    public int qaInspectBatchId;
}
