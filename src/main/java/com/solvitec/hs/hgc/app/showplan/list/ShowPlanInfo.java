/*
 * Describes one selectable plan; the presenter matches modelPlanId against the remembered choice,
 * and the activity loads that plan's points with it.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import java.io.Serializable;

public class ShowPlanInfo implements Serializable {

    public String modelPlanId;
    public String modelPlanName;
    public int allModelCount; //全部样点数量
    public int completeModelCount; //已完成样点数量
}
