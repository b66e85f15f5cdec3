/*
 * Request body for the room list, tying a building and unit to the project id that UserMgr holds
 * when the object is built.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import com.cg.baseproject.manager.UserMgr;

public class QIPartRoomParam {

    public String busBuildingId;
    public int busBuildingUnitId;
    public int busProjectId;

    public QIPartRoomParam() {
        busProjectId = UserMgr.getInstance().getProjectId();
    }
}
