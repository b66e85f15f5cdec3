/*
 * Contractor opinion record with a status code and name, a remark, a user, an operation time and
 * pictures. It is kept as JSON in EGengineeringTaskTab.contractorUserStr and rebuilt by
 * getContractorUser.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task;

import java.io.Serializable;
import java.util.List;

public class EGTContractorUserInfo implements Serializable {
    /**
     * 承包商意见
     */
    public int contractorUserStatusCode;
    public String contractorUserStatusName;
    /**
     * 承包商意见备注
     */
    public String contractorRemark;
    /**
     * 承包商意见人ID
     */
    public int contractorUserId;
    public String contractorUserName;
    /**
     * 承包商意见操作时间
     */
    public long contractorUserTime;
    /**
     * 承包商意见图片
     */
    public List<String> attachList;
}
