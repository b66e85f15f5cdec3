/*
 * Serializable parameter object for an inspection batch. It holds the batch's scalar fields, the
 * projects to inspect with an inspection time and inspector user ids each, and user-id lists for
 * area leads, copy recipients and final reviewers. It also holds the templates to apply, each with
 * a current and an old template id. Every list starts empty rather than null, so entries can be
 * appended directly.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GIAddBatchParam implements Serializable{

    public String groupInspectBatchId;
    public String inspectType;
    public String batchName;
    public String batchChargeUserId;
    public int companyRectifyDayLimit;
    public String busContractorUserId;
    public String busContractorId;

    public List<ProjectListBean> busProjectList = new ArrayList<>(); //检查项目

    public List<String> areaChargeUserIdList = new ArrayList<>();//集团巡检 地区总负责人 userId
    public List<String> batchCopyUserIdList = new ArrayList<>(); //实施抄送人  userId
    public List<String> finalReviewUserIdList = new ArrayList<>(); //终审人 userId

    public List<TemplateBean> groupInspectTemplateIdList = new ArrayList<>();//检查模板

    public static class ProjectListBean implements Serializable{
        public String busProjectId;
        public long inspectTime;

        public List<String> projectInspectUserList = new ArrayList<>();
    }

    public static class TemplateBean implements Serializable{
        public String groupInspectTemplateId;

        public String oldGroupInspectTemplateId;
    }
}
