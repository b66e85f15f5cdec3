/*
 * Request body for the unit list: the current user's project, the building, and an optional search
 * keyword.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import com.cg.baseproject.manager.UserMgr;

public class QIUnitParam {
    /**
     * Read from UserMgr when the parameter object is constructed, not when each request is sent.
     */
    public int busProjectId = UserMgr.getInstance().getProjectId();
    public String busBuildingId;
    public String keyWord;

    public QIUnitParam(String buildingId) {
        busBuildingId = buildingId;
    }
}
