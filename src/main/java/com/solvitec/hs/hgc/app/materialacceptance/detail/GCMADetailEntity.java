/*
 * Detail response for one material acceptance, in three parts: the arrival and application data,
 * the acceptance data with its approval flow and check result, and the inspection data with a
 * first and a repeated check, each with its own report. Beside them it carries a task id and a
 * list of operation codes. Every class here is Serializable and uses public fields only, with
 * times stored as long and several yes/no fields as boolean.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.wigget.detailauditprocess.DetailAuditProcessEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 材料验收详情
 */
public class GCMADetailEntity implements Serializable {

    /**
     * 材料确认相关信息
     */
    public MaterialArriveDetailBean materialArriveDetail;

    /**
     * 验收相关信息
     */
    public AcceptanceDetailBean acceptanceDetail;

    /**
     * 送检相关信息
     */
    public MaterialCheckDetailBean materialCheckDetail;


    public String taskId;

    /**
     * 材料流转所有操作编码
     */
    public List<String> pageOperateCodeList;

    /**
     * Arrival and application data shown in the detail's first cards. Each status has a code and a
     * display name as separate fields.
     */
    public static class MaterialArriveDetailBean implements Serializable {
        public String materialName;
        public String materialNo;
        public String baseClassifyName;
        public String materialSpecification;
        public String materialModel;
        public String arriveCount;
        public String arriveNum;
        public String brandName;
        public String busContractorName;
        public String usedPart;
        public String projectFullName;
        public String applyOrganName;
        public String applyUserName;
        public long applyCheckAppTime;  // 申请验收时间
        public String applyUserDesc;
        public String checkStatusCode;
        public String checkStatusName;
        public String materialLevelName;
        public String unitName;
        public String supervisorUserDesc;
        public String supervisorUserName;
        public String baseMaterialId;
        public String checkUserId;
        public String baseClassifyId;
        public String acceptanceBatch;
        public long arriveAppTime;  // 确认时间
        public String supervisorUnitName;
        public String arriveExplain;
        public boolean firstArriveFlag;
        public String acceptanceStatusCode;
        public String acceptanceStatusName;
        public String materialLevel;
        /**
         * The attachments are grouped, and one group can cover more than one area, unlike the flat
         * attachList fields of the other beans.
         */
        public List<FileGroupBean> attachGroupList;  // 附件信息（是分组的，可能含有多个区域）
        public boolean isDecorate;
        /**
         * These two flags are int while isDecorate is boolean. MaterialListEntity.ListBean uses
         * the same types.
         */
        public int isSignBrand;
        public int isSignContractor;
    }

    /**
     * Acceptance part: the approval flow steps for the audit view and one check record.
     */
    public static class AcceptanceDetailBean implements Serializable {
        public List<DetailAuditProcessEntity> flowableCheckInfo;  // 审批流程信息
        public CheckInfoBean checkInfo;

        /**
         * Result of the acceptance check. needCheckFlag sits beside the qualified flag and relates
         * to the inspection part below.
         */
        public static class CheckInfoBean implements Serializable {
            public long operationAppTime;
            public String operationUserDesc;
            public String operationUserName;
            public String acceptanceExplain;
            public boolean acceptanceQualifiedFlag;
            public boolean needCheckFlag;
            public List<FileBean> attachList;
        }
    }

    /**
     * 送检相关信息
     */
    public static class MaterialCheckDetailBean implements Serializable {
        /**
         * 首次报检
         */
        public FirstCheckBean firstCheck;

        /**
         * 首次检测报告
         */
        public FirstCheckReportBean firstCheckReport;

        /**
         * 再次报检
         */
        public AgainCheckBean againCheck;

        /**
         * 再次检测报告
         */
        public AgainCheckReportBean againCheckReport;

        /**
         * Data of the first inspection request, with count, time, testing unit, person and whether
         * it was witnessed.
         */
        public static class FirstCheckBean implements Serializable {
            public int checkNum;
            public long checkAppTime;
            public String checkExplain;
            public String testingUnit;
            public String checkPerson;
            public boolean witnessFlag;
            public List<FileBean> attachList;
        }

        /**
         * Report on the first inspection. Only this report has needAgainCheckFlag, so a second
         * round can follow only from it.
         */
        public static class FirstCheckReportBean implements Serializable {
            public long operationAppTime;
            public String operationUserDesc;
            public String operationUserName;
            public String reportExplain;
            public boolean checkQualifiedFlag;
            public boolean needAgainCheckFlag;
            public List<FileBean> attachList;
        }

        /**
         * Repeated inspection request. Unlike FirstCheckBean it also records who performed the
         * operation and when.
         */
        public static class AgainCheckBean implements Serializable {
            public long operationAppTime;
            public String operationUserDesc;
            public String operationUserName;
            public int checkNum;
            public long checkAppTime;
            public String checkExplain;
            public String testingUnit;
            public String checkPerson;
            public boolean witnessFlag;
            public List<FileBean> attachList;
        }

        /**
         * Report on the repeated inspection. It has no further recheck flag.
         */
        public static class AgainCheckReportBean implements Serializable {
            public long operationAppTime;
            public String operationUserDesc;
            public String operationUserName;
            public String reportExplain;
            public boolean checkQualifiedFlag;
            public List<FileBean> attachList;
        }
    }
}
