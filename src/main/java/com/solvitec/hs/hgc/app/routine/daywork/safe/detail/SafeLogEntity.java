/*
 * Server reply for one safety log: base holds the record itself and approve holds its audit
 * entries, each shown as one row on the detail screen. Every class here is Serializable, so the
 * entity can travel in an Intent or Bundle.
 */
package com.solvitec.hs.hgc.app.routine.daywork.safe.detail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.io.Serializable;
import java.util.List;

public class SafeLogEntity implements Serializable{

    public BaseBean base;
    public List<ApproveBean> approve;

    public static class BaseBean implements Serializable{

        public String workNo;
        public String unit;
        public String period;
        public String weacher;
        public String siteSituation;
        public String opinion;
        public String createUserName;
        public String createTime;
        public double workStatusCode;
        public String workStatusName;
        public double busProjectId;
        /**
         * Decides whether the detail screen shows the audit button.
         */
        public boolean isCheckUser;
        public boolean isApplyUser;
        public List<Integer> approveIds;
    }

    public static class ApproveBean implements Serializable{

        /**
         * Compared against RoutineEnum codes to choose the row colour.
         */
        public String checkStatusCode;
        public String checkStatusName;
        public List<FileBean> attachments;


        public String checkUserName;
        public String jobName;
        /**
         * Numeric time passed to DateUtils.getDetailTime for the displayed audit time.
         */
        public long checkTimeLong;
        public String checkTime;
        public String checkRemark;
    }
}
