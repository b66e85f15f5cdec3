/*
 * Area receive record with a status code and name, a remark, a user, a time and pictures.
 * EGengineeringTaskTab keeps it as JSON in areaReceiveStr and rebuilds it through getAreaReceive.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task;

import java.io.Serializable;
import java.util.List;

public class EGTAreaReceiveInfo implements Serializable {


    /**
     * 区域接受成功
     */
    public int areaReceiveStatusCode;
    public String areaReceiveStatusName;
    /**
     * 区域接受成功备注
     */
    public String areaReceiveRemark;
    /**
     * 区域接受成功人ID
     */
    public int areaReceiveUserId;
    public String areaReceiveUserName;
    /**
     * 区域接受成功操作时间
     */
    public long areaReceiveUserTime;
    /**
     * 区域接受成功图片
     */
    public List<String> attachList;

}
