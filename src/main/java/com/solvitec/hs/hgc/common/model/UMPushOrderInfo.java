/*
 * Push payload fields: a numeric business id, a project id kept as a String, a type and a URL.
 */
package com.solvitec.hs.hgc.common.model;

public class UMPushOrderInfo {

    public int busId;
    public String busProjectId;
    public String busType;
    public String url;

}
