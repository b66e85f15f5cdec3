/*
 * Plain data holder for a progress plan node's detail, filled from the server response.
 * PlanPointDetailActivity reads the name, plan times, status names, percentage, report and check
 * flags, and checkCondition. The nested beans describe the three kinds of completion condition and
 * the completion record. List fields are read through ListUtils checks, which treat null and empty
 * alike.
 */
package com.solvitec.hs.hgc.app.progressplan.detail;

import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;

import java.util.List;

/**
 * 进度计划节点详情（pzhgc-a/plPlan/node/detail 的 data）
 */
public class ProgressPlanDetailInfo {

    /**
     * 节点名称
     */
    public String nodeName;
    /**
     * Display names of the node's level and type, as sent by the server.
     */
    public String nodeLevelName;
    public String nodeTypeName;
    /**
     * 节点进度，不带 "%"
     */
    public String percentage;
    public int nodeReturnCount;
    /**
     * 计划开始、结束时间
     */
    public long nodeBeginTime;
    /**
     * Passed with nodeBeginTime to DateUtils.getTime to form the "begin 至 end" plan time text.
     */
    public long nodeEndTime;
    /**
     * 审核状态，见 {@link com.solvitec.hs.hgc.app.progressplan.common.PlanPointAuditEnum}
     */
    public int nodeStatusCode;
    /**
     * Used as the header tab's stateIconName, so the status badge is chosen from this name and not
     * from nodeStatusCode.
     */
    public String nodeStatusName;
    /**
     * 时间状态，见 {@link com.solvitec.hs.hgc.app.progressplan.common.PlanPointTimeEnum}
     */
    public int nodeTimeStatusCode;
    /**
     * 当前用户可汇报 / 可审核
     */
    public boolean reportFlag;
    /**
     * Controls only the visibility of tv_audit; reportFlag does the same for tv_report.
     */
    public boolean checkFlag;

    public List<CheckUserBean> mianDutyUser;//主责人
    public ReportUserBean reportUser;//汇报人
    public List<CheckUserBean> checkUser;//审核人

    /**
     * Read by isCanReportComplete: every entry must carry the checked code before completion can
     * be reported.
     */
    public List<CheckConditionBean> checkCondition;//工序类完成条件
    public List<NonCheckConditionBean> nonCheckCondition;//资料类完成条件
    /**
     * Each entry becomes one row on the contractor card.
     */
    public List<ContractorConditionBean> contractorCondition;//合同类完成条件
    public CompleteConditionInfoBean completeConditionInfo;//完成情况

    public static class CheckConditionBean {
        /**
         * 1026552 检查中，1026553 已检查
         */
        public int engineeringCheckStatusCode;
        /**
         * Display text for engineeringCheckStatusCode.
         */
        public String engineeringCheckStatus;
        public String checkItemName;
        public String partName;
    }

    public static class NonCheckConditionBean {
        /**
         * Id of the document condition, held as a string.
         */
        public String plNdnonEngineeringId;
        public String completeConditionName;
    }

    public static class ContractorConditionBean {
        public String contractName;
        /**
         * Shown as the row title, with contractName as its second text and contractNodeStatusDesc
         * as its state.
         */
        public String contractNodeName;
        public String contractNodeStatusDesc;
    }

    /**
     * The recorded completion report: who reported it and when, actual start and end, the
     * description, and the attached file groups and check files.
     */
    public static class CompleteConditionInfoBean {
        public long nodeReportTime;
        public CheckUserBean operateUser;
        public long nodeActualBeginTime;
        public long nodeActualEndTime;
        public String nodeReportDesc;
        public List<FileGroupBean> attachGroupList;
        public List<FileBean> checkFile;
    }
}
