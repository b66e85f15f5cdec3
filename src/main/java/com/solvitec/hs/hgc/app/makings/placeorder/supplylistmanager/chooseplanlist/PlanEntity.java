/*
 * One supply plan, as listed and passed back by event: its id and display name.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist;

import java.io.Serializable;

public class PlanEntity implements Serializable {

    public String mtPlanId;
    public String planName;
}
