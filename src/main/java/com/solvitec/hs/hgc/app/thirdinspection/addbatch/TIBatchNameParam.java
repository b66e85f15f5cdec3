/*
 * Batch-name request body; busProjectId is read from UserMgr when each instance is created.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch;

import com.cg.baseproject.manager.UserMgr;

public class TIBatchNameParam {
    public int busProjectId = UserMgr.getInstance().getProjectId();
    public String evaluateType;
    public String inspectType;

}
