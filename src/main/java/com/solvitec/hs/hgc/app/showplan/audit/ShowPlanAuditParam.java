/*
 * Request body for an audit submission, holding the model id, status code, remark and attachment
 * paths.
 */
package com.solvitec.hs.hgc.app.showplan.audit;

import java.util.List;

public class ShowPlanAuditParam {
    public int modelId;
    public int reviewStatus;
    public String reviewExplain;
    public List<String> attachList;
}
