/*
 * Request body for an audit submission: explanation text, status code and record id.
 */
package com.solvitec.hs.hgc.app.workcomplete.audit;

public class WorkCompleteAuditParam {
    public String reviewExplain;
    public int status;
    public int ctCompleteId;
}
