/*
 * Plain data for one tab: display name, item count and level id.
 */
package com.solvitec.hs.hgc.app.progressplan.common.tabview;

public class PlanTabViewBean {
    public int count;
    public int nodeLevelId;
    public String nodeLevelName;
}
