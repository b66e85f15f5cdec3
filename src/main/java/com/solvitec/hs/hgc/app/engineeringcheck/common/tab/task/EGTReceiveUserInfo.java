/*
 * Receive record with a status, remark, user, time and pictures, plus the contractor id the
 * receive right belongs to. EGengineeringTaskTab keeps it as JSON in receiveUserStr and rebuilds
 * it through getReceiveUser.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task;

import java.io.Serializable;
import java.util.List;

public class EGTReceiveUserInfo implements Serializable {

    /**
     * 接取信息
     */
    public int receiveStatusCode;
    public String receiveStatusName;
    /**
     * 接取备注
     */
    public String receiveRemark;
    /**
     * 接取人
     */
    public int receiveUserId;
    public String receiveUserName;
    /**
     * 接取时间
     */
    public long receiveTime;
    /**
     * 接取图片
     */
    public List<String> attachList;
    /**
     * 接取权限所属单位
     */
    public int receiveContractorId;

}
