/*
 * Serializable pair of a plan id and a plan name, both kept as strings.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import java.io.Serializable;

public class HomePlanInfo implements Serializable {
    public String planId;//"11"
    public String planName;//"建筑设置深基坑监测"
}
