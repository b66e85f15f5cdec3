/*
 * Serializable plan record: an id, a name, two node counts, and a status code with its name.
 */
package com.solvitec.hs.hgc.app.progressplan.common;

import java.io.Serializable;

public class PlanInfo implements Serializable {

    public String planId;
    public String planName;
    public int nodeAll;
    public int nodeDone;
    public int statusCode;
    public String statusName;

}
