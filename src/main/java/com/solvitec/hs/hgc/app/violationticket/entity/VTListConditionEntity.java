/*
 * Holds the filter options returned for the ticket list screen: three lists of code, display name
 * and count. The list activity turns these into spinner entries for status, department and
 * reward/punish type.
 */
package com.solvitec.hs.hgc.app.violationticket.entity;

import java.io.Serializable;
import java.util.List;

public class VTListConditionEntity implements Serializable {

    /**
     * The code in each entry is what the activity later receives as SpinnerInfo.id and sends back
     * as a filter value. The count is kept as a string.
     */
    public List<DeducteStatusCodeListBean> deducteStatusCodeList;
    public List<DepartmentTypeListBean>    departmentTypeList;
    public List<RewardPunishTypeListBean>    rewardPunishTypeList;

    public static class RewardPunishTypeListBean {

        public String rewardPunishTypeCode;
        public String rewardPunishTypeName;
        public String count;
    }

    public static class DepartmentTypeListBean {

        public String departmentTypeCode;
        public String departmentTypeName;
        public String count;
    }

    public static class DeducteStatusCodeListBean {

        public String deducteStatusCode;
        public String deducteStatusName;
        public String count;
    }
}
