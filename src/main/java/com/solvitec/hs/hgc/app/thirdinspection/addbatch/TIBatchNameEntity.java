/*
 * Response body of the batch-name request, carrying only the name string.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch;

public class TIBatchNameEntity {
    public String batchName;

}
