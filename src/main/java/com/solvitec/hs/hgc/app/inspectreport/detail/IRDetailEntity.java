/*
 * Data holder for a report's detail response. It has the report's own info, the applicant and
 * reviewer info, a review trail, a task id and a review flag. It contains only public fields and
 * has no logic. The two nested beans group the report fields and the application fields, and each
 * has its own copyUserList.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail;

import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.wigget.detailauditprocess.DetailAuditProcessEntity;

import java.util.List;

/**
 * 质量巡检报告-详情
 */
public class IRDetailEntity {

    public ReportInfoBean reportInfo;
    public String taskId;
    public ApplyInfoBean applyInfo;
    public List<DetailAuditProcessEntity> reviewInfo;
    public boolean reviewFlag;

    /**
     * Static nested classes, so they can be created without an enclosing IRDetailEntity instance.
     */
    public static class ReportInfoBean {

        public String inspectReportCode;
        public long inspectStrDt;
        public long inspectEndDt;
        public String reportStatus;
        public String reportStatusDesc;
        public String wordHttpPath;
        /**是否管理实测，true：是，false：否*/
        public boolean actualMeasureFlag;
        public String actualMeasureScore;
        public String batchName;
        public String batchScore;
        public int quaCheckItemQuestionIdNum;
        public boolean severityFlag;
        public long remadeTimeLimit;
        public String excelHttpPath;
        public long createTime;
        public long updateTime;
        public List<FileBean> attachList;
        /**
         * This list is separate from ApplyInfoBean.copyUserList, and the two may differ.
         */
        public List<CheckUserBean> copyUserList;
    }

    public static class ApplyInfoBean {

        public String applyUserName;
        public String applyUserDesc;
        public long applyCheckTime;
        public List<CheckUserBean> reviewUserList;
        public List<CheckUserBean> copyUserList;
    }
}
