/*
 * Audit submission payload: record ids, review note and status code.
 */
package com.solvitec.hs.hgc.app.scenevisa.audit;

public class SceneWorkFinshAuditParam {
    public int ctVaCompleteId;
    public int ctVaAccountId;
    public String reviewExplain;
    public int status;
}
