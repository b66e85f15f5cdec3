/*
 * Serializable parameter object for creating a third-party inspection batch, carrying batch
 * settings, responsible users, per-project inspection data and the chosen templates.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TIAddBatchParam implements Serializable {
    public String thirdInspectBatchId; // 三方批次id
    public String batchName; // 批次名
    /**
     * These codes match TIBatchTypeEnum; evaluateType below takes TIEvaluateTypeEnum codes, and
     * that enum goes beyond the four listed.
     */
    public String inspectType; // 1130541：月度巡检 1130542 :季度巡检 1130543 :年度巡检
    public String evaluateType; // 1130601：地下工程 1130602：土建过程 1130603：精装过程 1130604：防渗漏专项
    public String busContractorId; // 总包单位id
    public String companyRectifyDayLimit; // 总包单位整改天数
    public String busContractorUserId; // 总包单位责任人
    public String batchChargeUserId; // 批次责任人
    /**
     * Every list starts empty rather than null, so callers can add to it directly.
     */
    public List<String> areaChargeUserIdList = new ArrayList<>(); // 区域责任人
    public List<String> finalReviewUserIdList = new ArrayList<>(); // 终审人
    public List<String> batchCopyUserIdList = new ArrayList<>(); // 巡检抄送人

    public List<ProjectListBean> busProjectList = new ArrayList<>();
    public List<TemplateBean> thirdInspectTemplateIdList = new ArrayList<>();

    /**
     * The nested beans are Serializable too, because serializing the outer object also serializes
     * each element of its lists.
     */
    public static class ProjectListBean implements Serializable {
        public String busProjectId;
        public long inspectTime;
        public List<String> projectInspectUserList = new ArrayList<>();
    }

    public static class TemplateBean implements Serializable {
        /**
         * thirdInspectTemplateId : 三方巡检模板id
         */

        public String thirdInspectTemplateId;
        public String oldThirdInspectTemplateId;
    }
}
