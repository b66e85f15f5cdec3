/*
 * Stores one inspection batch as a LitePalSupport record. Several nested lists are kept as JSON
 * strings: the area charge users, final review users, copy users, projects and templates. The
 * getter and setter pairs are the way to read and write them. Getters parse the string through
 * JsonHelper on every call and substitute an empty list when parsing yields null. Setters
 * serialize a list back into its string. isShowScore combines the batch's charge and contractor
 * user ids with the parsed project inspector lists to decide whether the current user may see
 * scores.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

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

public class GIBatchTab extends LitePalSupport implements Serializable {
    public int id;
    public String groupInspectBatchId;
    public String batchName;
    public String batchStatus;
    public String batchStatusDesc;
    public String batchChargeUserName;
    public String batchChargeUserId;
    /**
     * The JSON form behind getBusProjectList and setBusProjectList. The other "Str" fields follow
     * the same pattern for their own list types.
     */
    public String busProjectListStr;//参数实体类型
    public String busContractorUserId;
    public String busContractorUserName;
    public int checkFlag;
    public long batchCreateTime;
    public String batchCreateUserId;
    public String batchCreateUserName;
    public String companyRectifyDayLimit;
    public int manageFlag;
    public String inspectContractorId;
    public String inspectContractorName;
    public String inspectType;
    public boolean reviewRequireFlag;
    public String remadeTimeLimit;
    public String remadeDayLimit;
    public String areaChargeUserStr;//参数实体类型
    public boolean finalReviewRequireFlag;
    public String finalReviewUserStr;//参数实体类型
    public boolean reviewAlbumFlag;
    public String batchChargeUserDesc;
    public String busContractorUserDesc;
    public boolean finalReviewAlbumFlag;
    public int updateBatchFlag;
    public String groupInspectTemplateStr;//参数实体类型
    public int checkNum;
    public int checkAll;
    public String batchCopyUserStr;//参数实体类型
    public boolean remadeAlbumFlag;
    public boolean remadeRequireFlag;
    /**
     * Filled from UserMgr at construction, so an instance built before the user or project changes
     * keeps the old ids.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    /**
     * These public list fields are separate from the JSON-backed getters and setters. The setters
     * write only the string and leave the same-named field untouched, and the getters never read
     * it.
     */
    public List<CheckUserBean> areaChargeUser;
    public List<CheckUserBean> finalReviewUser;
    public List<ConfigPhotoListBean> configPhotoList;
    public List<GroupInspectionTemplate> groupInspectTemplate;
    public List<BusProjectListBean> busProjectList;

    /**
     * Returns a newly parsed list on every call. Editing the returned list changes nothing stored
     * until it is passed back through setAreaChargeUser.
     */
    public List<CheckUserBean> getAreaChargeUser() {
        List<CheckUserBean> list = JsonHelper.fromJsonToList(areaChargeUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        return list == null ? new ArrayList<CheckUserBean>() : list;
    }

    /**
     * Overwrites areaChargeUserStr with the serialized list. The public areaChargeUser field keeps
     * whatever it held before.
     */
    public void setAreaChargeUser(List<CheckUserBean> areaChargeUser) {
        this.areaChargeUserStr = JsonHelper.toJson(areaChargeUser);
    }

    public List<CheckUserBean> getFinalReviewUser() {
        List<CheckUserBean> list = JsonHelper.fromJsonToList(finalReviewUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        return list == null ? new ArrayList<CheckUserBean>() : list;
    }

    public void setFinalReviewUser(List<CheckUserBean> finalReviewUser) {
        this.finalReviewUserStr = JsonHelper.toJson(finalReviewUser);
    }

    /**
     * Like the other public list fields, this is not populated by getBatchCopyUser or
     * setBatchCopyUser, which work only on batchCopyUserStr.
     */
    public List<CheckUserBean> batchCopyUser;

    public List<CheckUserBean> getBatchCopyUser() {
        List<CheckUserBean> list = JsonHelper.fromJsonToList(batchCopyUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        return list == null ? new ArrayList<CheckUserBean>() : list;
    }

    public void setBatchCopyUser(List<CheckUserBean> batchCopyUser) {
        this.batchCopyUserStr = JsonHelper.toJson(batchCopyUser);
    }

    /**
     * The parsed BusProjectListBean entries are what isShowScore scans for project inspectors.
     */
    public List<BusProjectListBean> getBusProjectList() {
        List<BusProjectListBean> list = JsonHelper.fromJsonToList(busProjectListStr, new TypeToken<List<BusProjectListBean>>() {
        }.getType());
        return list == null ? new ArrayList<BusProjectListBean>() : list;
    }

    public void setBusProjectList(List<BusProjectListBean> busProjectList) {
        this.busProjectListStr = JsonHelper.toJson(busProjectList);
    }

    /**
     * Reads groupInspectTemplateStr. The public groupInspectTemplate field is not involved.
     */
    public List<GroupInspectionTemplate> getTemplateList() {
        List<GroupInspectionTemplate> list = JsonHelper.fromJsonToList(groupInspectTemplateStr, new TypeToken<List<GroupInspectionTemplate>>() {
        }.getType());
        return list == null ? new ArrayList<GroupInspectionTemplate>() : list;
    }

    public void setTemplateList(List<GroupInspectionTemplate> groupInspectTemplateList) {
        this.groupInspectTemplateStr = JsonHelper.toJson(groupInspectTemplateList);
    }

    /**
     * description: 是否显示分值
     */
    public boolean isShowScore() {
        // Compared as an int against each project inspector's userId. The charge and contractor
        // checks below use the String form of the same user id instead.
        int userId = UserMgr.getInstance().getUserId();
        // Starts true if the current user is the batch's charge user or its contractor user. The
        // project loop below can only turn the result on, never off.
        boolean showScore = StringUtils.equalsStr(UserMgr.getInstance().getUserIdStr(), batchChargeUserId)
                || StringUtils.equalsStr(UserMgr.getInstance().getUserIdStr(), busContractorUserId);
        // Parses busProjectListStr once and reuses the result for the whole scan. The getter
        // guarantees a non-null list.
        List<BusProjectListBean> busProjectListBeans = getBusProjectList();
        if (ListUtils.isNotEmpty(busProjectListBeans)) {
            for (int i = 0; i < busProjectListBeans.size(); i++) {
                if (ListUtils.isNotEmpty(busProjectListBeans.get(i).projectInspectUserList)) {
                    for (int j = 0; j < busProjectListBeans.get(i).projectInspectUserList.size(); j++) {
                        // Checks every project's inspector list without stopping at the first
                        // match. For example, with user 42, charge "7", contractor "9" and an
                        // inspector 42 listed under the second project, the result is true.
                        if (userId == (busProjectListBeans.get(i).projectInspectUserList.get(j).userId)) {
                            showScore = true;
                        }
                    }
                }
            }
        }
        // False only when the user is neither charge nor contractor user and appears in no
        // project's inspector list.
        return showScore;
    }

    /**
     * Per-scene photo settings. This list has no JSON string form and no getter or setter here.
     */
    public static class ConfigPhotoListBean implements Serializable {
        public boolean photoRequireFlag;
        public boolean photoAlbumFlag;
        public int photoSceneCode;

    }

    /**
     * Carries a template id alongside oldGroupInspectTemplateId. This class does not use either
     * one itself.
     */
    public static class GroupInspectionTemplate implements Serializable {
        public String groupInspectTemplateId;
        public String oldGroupInspectTemplateId;
        public String templateName;
    }

    /**
     * projectInspectUserList starts empty, but a project parsed from JSON may carry null for it.
     * That is why isShowScore checks it with ListUtils.isNotEmpty before looping.
     */
    public static class BusProjectListBean implements Serializable {
        public String busProjectId;
        public String busProjectName;
        public long inspectTime;
        public int alreadyCheckFlag;
        public List<CheckUserBean> projectInspectUserList = new ArrayList<>();
    }

}
