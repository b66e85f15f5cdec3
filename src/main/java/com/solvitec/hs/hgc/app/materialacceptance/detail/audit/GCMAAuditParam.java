/*
 * Form state for one approval submission, filled by GCMAAuditActivity and sent through the
 * presenter's auditGCMA request.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.audit;

import java.util.List;

public class GCMAAuditParam {
    public String materialAcceptanceId;
    public String taskId;
    public String reviewStatusCode;
    public String reviewExplain;
    public List<String> attachList;
    public String processNodeId;
    public int reviewerId;
}
