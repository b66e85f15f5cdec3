/*
 * Holds a detail record as Gson fills it from JSON: a base block with the record's fields and
 * approvers, and a list of approval steps. Each step has a checker, a time, a status code, a
 * remark and attachments. Field names must match the JSON keys, because the presenter copies the
 * data by name.
 */
package com.solvitec.hs.hgc.app.routine.daydetail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

/**
 * describe：旁站详情实体
 */
public class DayDetailEntity {

    public BaseBean base;
    public List<ApproveBean> approve;

    public static class BaseBean {
        public String spWorkRecordId;
        public String unit;
        public String workNo;
        public String partProcedure;
        public String beginTime;
        public String endTime;
        public String partProcedureSituation;
        public String problemHandling;
        public String createUserName;
        public String createTime;
        /**
         * The activity compares this with "0" to hide the check button.
         */
        public String hasApprove;
        public List<Integer> approveIds;//审批节点id
        public List<ApproveInfoBean> approveInfo;//审批人数组

        public static class ApproveInfoBean {
            public String userName;
            public int busUserId;
            public String userPost;//职位
        }
    }

    public static class ApproveBean {
        public String checkTime;
        public String jobName;
        public String checkUserName;
        public String checkRemark;
        /**
         * The activity maps this code to a status label; checkStatusName is not read there.
         */
        public String checkStatusCode;
        public String checkStatusName;
        public List<FileBean> attachments;
    }
}
