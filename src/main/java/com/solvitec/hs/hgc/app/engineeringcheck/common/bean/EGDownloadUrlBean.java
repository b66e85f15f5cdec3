/*
 * Plain data holder with one string per cached resource category, plus the project id and an
 * update time. It contains no logic, and every field is public and set directly.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.bean;

/**
 * 描述: 工程检查缓存下载url的配置
 */

public class EGDownloadUrlBean {

    public String resourceHttpUrl;
    public String busCheckPicture;
    public String busContractor;
    public String busUser;
    public String busBuilding;
    public String busBuildingUnit;
    public String busBuildingFloor;
    public String busBuildingRoom;
    public String busCheckItem;
    public String busCheckItemQuestion;
    public String busProjectPara;
    public String engineeringCheck;

    public int busProjectId;
    public long updateTime;
}
