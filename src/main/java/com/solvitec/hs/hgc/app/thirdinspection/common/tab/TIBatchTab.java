/*
 * Holds one third-party inspection batch: its people, status, counters, photo rules, projects and
 * templates. List data is stored as JSON strings (areaChargeUserStr, finalReviewUserStr,
 * batchCopyUserStr, busProjectListStr, thirdInspectionTemplateStr), and the getter/setter pairs
 * convert through JsonHelper. Those accessors never read the list-typed fields that share their
 * names. isShowScore combines the stored charge and contractor ids with the decoded project list
 * to decide whether the current user sees scores. The constructor stamps the current user and
 * project ids.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：批次
 */
public class TIBatchTab extends LitePalSupport implements Serializable {
    public int id;
    public int updateBatchFlag = 0;// 方便多个关联
    public int checkAll;//项检查总数
    public int checkNum;  // 检查次数

    public String thirdInspectBatchId;    // 检查批次id

    public String batchName;    // 批次名称
    public String batchStatus;  // 检查批次状态
    public String batchStatusDesc;  // 检查批次状态名称
    public String batchChargeUserId;    // 批次负责人id
    public String batchChargeUserName;  // 批次负责人名称
    public String batchChargeUserDesc;  // 批次负责人组织名称
    public String busContractorUserId;    // 项目责任人id
    public String busContractorUserName;  // 项目责任人名称
    public String busContractorUserDesc;  // 项目责任人组织名称
    /**
     * Assigning this field directly does not change areaChargeUserStr. Use setAreaChargeUser so
     * that getAreaChargeUser sees the value.
     */
    public List<CheckUserBean> areaChargeUser;    // 本区负责人
    public String areaChargeUserStr;
    public List<CheckUserBean> finalReviewUser;   // 终检人
    public String finalReviewUserStr;
    public String companyRectifyDayLimit;    // 公司提供的整改时间限制
    public String inspectType;      // 检查类型
    public String evaluateType;      // 评估类型
    public String inspectContractorId;      // 本单位id
    public String inspectContractorName;      // 本单位名称
    public String thirdInspectionTemplateStr;    // 模板列表
    /**
     * Not read by getTemplateList, which decodes thirdInspectionTemplateStr instead.
     */
    public List<ThirdInspectionTemplate> thirdInspectTemplate;    // 模板列表
    public List<BusProjectListBean> busProjectList;   // 项目列表
    public String busProjectListStr;
    /**
     * Unlike the other lists, it has no JSON string copy and no converting accessor here.
     */
    public List<ConfigPhotoListBean> configPhotoList;    // 拍照配置

    public boolean remadeAlbumFlag;   // 整改是否来源于相册
    public boolean remadeRequireFlag; // 整改是否必填
    public boolean reviewAlbumFlag;   // 复查是否来源于相册
    public boolean reviewRequireFlag; // 复查是否必填
    public boolean finalReviewAlbumFlag;   // 终复查是否来源于相册
    public boolean finalReviewRequireFlag; // 终复查是否必填

    public long batchCreateTime;  // 批次创建时间
    public String batchCreateUserId;  // 批次创建人
    public String batchCreateUserName;  // 批次创建人

    public int manageFlag;  // managerFlag  1 批次负责人   2项目责任人  3本区负责人  4终检人    5 批次抄送人
    public int checkFlag;  // 是否检查完毕  1 检查中 2检查完毕

    public List<CheckUserBean> batchCopyUser;   // 批次抄送人
    public String batchCopyUserStr;

    public int cProjectId;
    public int cUserId;

    public TIBatchTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }


    /**
     * Decodes areaChargeUserStr each time and turns a null decode result into an empty list, so
     * callers never get null. Edits to the returned list are not stored until the list is passed
     * back to setAreaChargeUser.
     */
    public List<CheckUserBean> getAreaChargeUser() {
        List<CheckUserBean> areaChargeList = JsonHelper.fromJsonToList(areaChargeUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        if (areaChargeList == null) {
            return new ArrayList<>();
        }
        return areaChargeList;
    }

    /**
     * Serializes the whole list into areaChargeUserStr, replacing the previous value. The
     * areaChargeUser field itself is left unchanged.
     */
    public void setAreaChargeUser(List<CheckUserBean> areaChargeUser) {
        this.areaChargeUserStr = JsonHelper.toJson(areaChargeUser);
    }

    /**
     * Same decode-or-empty pattern as getAreaChargeUser, applied to finalReviewUserStr.
     */
    public List<CheckUserBean> getFinalReviewUser() {
        List<CheckUserBean> finalReviewList = JsonHelper.fromJsonToList(finalReviewUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        if (finalReviewList == null) {
            return new ArrayList<>();
        }
        return finalReviewList;
    }

    public void setFinalReviewUser(List<CheckUserBean> finalReviewUser) {
        this.finalReviewUserStr = JsonHelper.toJson(finalReviewUser);
    }

    /**
     * Same decode-or-empty pattern, applied to batchCopyUserStr.
     */
    public List<CheckUserBean> getBatchCopyUser() {
        List<CheckUserBean> batchCopyList = JsonHelper.fromJsonToList(batchCopyUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        if (batchCopyList == null) {
            return new ArrayList<>();
        }
        return batchCopyList;
    }

    public void setBatchCopyUser(List<CheckUserBean> batchCopyUser) {
        this.batchCopyUserStr = JsonHelper.toJson(batchCopyUser);
    }

    /**
     * Decodes busProjectListStr. The local variable shadows the busProjectList field, which this
     * getter never reads.
     */
    public List<BusProjectListBean> getBusProjectList() {
        List<BusProjectListBean> busProjectList = JsonHelper.fromJsonToList(busProjectListStr, new TypeToken<List<BusProjectListBean>>() {
        }.getType());
        if (busProjectList == null) {
            return new ArrayList<>();
        }
        return busProjectList;
    }

    public void setBusProjectList(List<BusProjectListBean> busProjectList) {
        this.busProjectListStr = JsonHelper.toJson(busProjectList);
    }

    /**
     * Decodes thirdInspectionTemplateStr and falls back to an empty list when the result is null.
     */
    public List<ThirdInspectionTemplate> getTemplateList() {
        List<ThirdInspectionTemplate> templateList = JsonHelper.fromJsonToList(thirdInspectionTemplateStr, new TypeToken<List<ThirdInspectionTemplate>>() {
        }.getType());
        if (templateList == null) {
            return new ArrayList<>();
        }
        return templateList;
    }

    public void setTemplateList(List<ThirdInspectionTemplate> templateList) {
        this.thirdInspectionTemplateStr = JsonHelper.toJson(templateList);
    }

    // 是否显示分数：批次负责人、项目责任人或项目检查人可见
    public boolean isShowScore() {
        boolean flag;
        // Both forms of the current user id are needed. The String form is compared with the
        // stored String ids, and the numeric form with each inspector's userId.
        int userId = UserMgr.getInstance().getUserId();
        String userIdStr = UserMgr.getInstance().getUserIdStr();

        // 批次负责人或项目责任人
        flag = (StringUtils.equalsStr(userIdStr, batchChargeUserId)
                || StringUtils.equalsStr(userIdStr, busContractorUserId));

        // The inspector scan can only set flag to true, never back to false. For example, a user
        // who is neither charge user nor contractor but is listed as inspector on any one project
        // gets true.
        List<BusProjectListBean> busProjectList = getBusProjectList();
        if (ListUtils.isNotEmpty(busProjectList)) {
            for (int i = 0; i < busProjectList.size(); i++) {
                // 检查人
                if (ListUtils.isNotEmpty(busProjectList.get(i).projectInspectUserList)) {
                    for (int j = 0; j < busProjectList.get(i).projectInspectUserList.size(); j++) {
                        if (userId == busProjectList.get(i).projectInspectUserList.get(j).userId) {
                            flag = true;
                        }
                    }
                }
            }
        }

        return flag;
    }

    /**
     * Element type stored as JSON in busProjectListStr and scanned by isShowScore for inspectors.
     */
    public static class BusProjectListBean implements Serializable {
        public String busProjectId;  // 区域id
        public String busProjectName;  // 区域名称
        public long inspectTime;  // 检查时间
        public int alreadyCheckFlag;  // 是否完成检查 0-不完成 1-完成
        public List<CheckUserBean> projectInspectUserList = new ArrayList<>();  // 检查人
    }

    /**
     * Element type of the template list in thirdInspectionTemplateStr. It keeps both the current
     * and the old template id.
     */
    public static class ThirdInspectionTemplate implements Serializable {
        public String thirdInspectTemplateId;  // 模板id
        public String oldThirdInspectTemplateId;  // 旧模板id
        public String templateName;  // 模板名称
    }


    /**
     * 拍照配置
     */
    public static class ConfigPhotoListBean implements Serializable {
        public int photoSceneCode;  // 拍照场景
        public boolean photoRequireFlag;
        public boolean photoAlbumFlag;
    }
}
