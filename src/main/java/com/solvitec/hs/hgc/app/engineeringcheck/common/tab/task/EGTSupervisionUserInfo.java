/*
 * Supervision opinion record with a status code and name, a remark, an operator id and name, a
 * time and pictures. It is stored as JSON in EGengineeringTaskTab.supervisionUserStr and rebuilt
 * by getSupervisionUser.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task;

import java.io.Serializable;
import java.util.List;

public class EGTSupervisionUserInfo implements Serializable {
    /**
     * 监理意见
     */
    public int supervisionStatusCode;
    public String supervisionStatusName;
    /**
     * 监理意见备注
     */
    public String supervisionRemark;
    /**
     * 监理意见操作人ID
     */
    public int supervisionUserId;
    /**
     * 监理意见操作人名称
     */
    public String supervisionName;

    /**
     * 监理意见操作时间
     */
    public long supervisionTime;
    /**
     * 监理意见图片
     */
    public List<String> attachList;
}
