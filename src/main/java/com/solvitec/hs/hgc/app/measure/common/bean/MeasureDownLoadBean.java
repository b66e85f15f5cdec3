/*
 * Describes one cache download: the archive URL plus, for each table, the JSON file name inside
 * that archive, along with the project ID and an update time as a long.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

/**
 * 描述: 实测实量缓存下载url的配置
 */

public class MeasureDownLoadBean {

    /**
     * 压缩包地址；其余每项是压缩包内一张表的json文件名，没有该表时为空
     */
    public String resourceHttpUrl;
    public String busBuilding;
    public String busBuildingUnit;
    public String busBuildingFloor;
    public String busBuildingRoom;
    public String busHouseType;
    public String busCheckItem;
    public String busContractor;
    public String busUser;
    public String busProjectPara;
    public String measureType;
    public String actualMeasure;

    public int busProjectId;
    public long updateTime;
}
