/*
 * Request values pairing a project id with an update time for the check-update query.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

public class EGGetCheckUpdataParam {
    public int busProjectId;
    public long updateTime;

    public EGGetCheckUpdataParam(int busProjectId, long updateTime) {
        this.busProjectId = busProjectId;
        this.updateTime = updateTime;
    }
}
