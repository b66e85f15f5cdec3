/*
 * Holds one contract node's id, name, content and planned start time.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

public class SelectCTPointEntity {

    public String contractNodeContent;
    public int contractNodeId;
    public String contractNodeName;
    public long contractNodePlanBegin;
}
