/*
 * Project resource record: project id, resource URL and a numeric update time.
 */
package com.solvitec.hs.hgc.common.model;

public class ResourceInfo {

    public long busProjectId;
    public String resourceHttpUrl;
    public long updateTime;

}
