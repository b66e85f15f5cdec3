/*
 * One batch of the current project; its id and name become an option in the batch filter.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

public class IRBatchEntity {
    /**
     * qaInspectBatchId : 1
     * batchName : 标段1
     */

    public String qaInspectBatchId;
    public String batchName;
}
