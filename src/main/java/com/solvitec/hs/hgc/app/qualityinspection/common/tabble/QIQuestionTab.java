/*
 * Stores one inspection question as a LitePalSupport record: its batch, location, check item,
 * level, deadlines, progress and attachments, plus flags for what the current user may do with it.
 * The inspector, rectifier, review-user list and final review are each declared twice, as a JSON
 * string and as a typed field. The getters and setters here work only on the strings. They parse
 * through JsonHelper and return a new empty bean or list when parsing yields null. cUserId and
 * cProjectId come from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIReviewUserListInfo;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description :问题表
 */
public class QIQuestionTab extends LitePalSupport implements Serializable {
    public int id;//ID
    /**
     * QIQustionOprateTab.initData reads this flag: with 1 it copies questionOrderId into
     * questionCode, and otherwise into its own questionOrderId.
     */
    public int isAdd;//是否新增（1是）
    public int isUpdate;//是否更新

    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String questionOrderId;//检查记录id

    /**
     * QIQustionOprateTab.initData turns 0 into null, so 0 stands for no batch there.
     */
    public int qaInspectionBatchId;//	巡检批次id

    public String qaInspectionBatchName;//巡检批次名称
    public int noticeUserId;//通知人
    public String noticeUserName;
    public int noticeFlag;
    public int leakageDangerFlag;//是否漏检隐患（1是,0否）

    public long noticeTime;//通知时间
    public String orderObjectName;//关联管理项名称
    public int qaQuestionLevelId;//问题定义等级id
    public String questionLevelName;//问题等级名称
    public String questionLevelCodeDesc;//问题等级描述
    public int remadeLimitDay;//整改期限（天数）

    public long remadeLimitTime;//整改到期时间

    public int returnCount;//打回次数
    public int orderProgressCode;//进度状态 0：未发出、1：已发出、
    public String orderProgressCodeName;//进度状态名称
    public int buildingType;//工程类型（1地上;2地下）
    public String busBuildingId;//楼id
    public int busBuildingFloorId;//楼层id
    public int busBuildingUnitId;//单元id
    public int busBuildingRoomId;//户id

    public String contractorName;
    /**
     * contractorId and score are boxed types and may be null, so unboxing them without a check
     * throws NullPointerException.
     */
    public Integer contractorId;//承包商id
    public String busPartPublicId;
    public Double score;

    public int busCheckItemId;//检查项id
    public String busCheckItemName;//检查项名称
    public long createTime;//检查记录创建时间
    public String cancelRemark;//撤单原因
    public long cancelTime;//撤单时间
    public String cancelUserName;//撤单人

    public String orderNo;//问题编号

    public String orderContent;//问题描述

    public String directoryName;
    public String itemGuideHTML;

    public List<String> attachs;//照片或视频

    public List<Integer> busCheckItemQuestionIds;//	问题说明id
    public List<String> busCheckItemQuestions;//	问题说明名称

    /**
     * JSON form of the inspector, read and written by the InspectUserBean accessors; the
     * inspectUser field below is not filled by them.
     */
    public String inspectUserStr;
    public InspectUserBean inspectUser;//检查人

    /**
     * JSON form of the rectifier, used by getRemadeUser and setRemadeUser instead of the
     * remadeUser field.
     */
    public String remadeUserStr;
    public RemadeUserBean remadeUser;//整改人

    /**
     * JSON form of the reviewer list behind getReviewUserList and setReviewUserList.
     */
    public String reviewUserListStr;
    public List<QIReviewUserListInfo> reviewUserList;//复查人列表

    /**
     * JSON form of the final review behind the FinalReviewBean accessors.
     */
    public String finalReviewStr;
    public FinalReviewBean finalReview;//最终复查
    public boolean noticeUserFlag;//是否有通知权限
    public boolean reviewUserFlag;//是否有复查权限
    public boolean remadeUserFlag;//是否有整改权限

    public InspectUserBean getInspectUserBean() {
        InspectUserBean bean = JsonHelper.fromJson(inspectUserStr, InspectUserBean.class);
        // A null parse gives a blank bean with a null name and a zero id and time, so callers need
        // no null check but must recognise a blank bean by those values.
        return bean == null ? new InspectUserBean() : bean;
    }

    public void setInspectUserBean(InspectUserBean inspectUser) {
        // Overwrites the stored string; later changes to the passed bean are not saved until this
        // is called again.
        this.inspectUserStr = JsonHelper.toJson(inspectUser);
    }

    public RemadeUserBean getRemadeUser() {
        RemadeUserBean bean = JsonHelper.fromJson(remadeUserStr, RemadeUserBean.class);
        return bean == null ? new RemadeUserBean() : bean;
    }

    public void setRemadeUser(RemadeUserBean remadeUser) {
        this.remadeUserStr = JsonHelper.toJson(remadeUser);
    }

    public List<QIReviewUserListInfo> getReviewUserList() {
        // The TypeToken keeps the element type through erasure, so Gson builds
        // QIReviewUserListInfo objects rather than generic maps; a null result becomes a new empty
        // list.
        List<QIReviewUserListInfo> list = JsonHelper.fromJsonToList(reviewUserListStr, new TypeToken<List<QIReviewUserListInfo>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setReviewUserList(List<QIReviewUserListInfo> reviewUserList) {
        this.reviewUserListStr = JsonHelper.toJson(reviewUserList);
    }

    public FinalReviewBean getFinalReviewBean() {
        FinalReviewBean bean = JsonHelper.fromJson(finalReviewStr, FinalReviewBean.class);
        return bean == null ? new FinalReviewBean() : bean;
    }

    public void setFinalReviewBean(FinalReviewBean finalReviewBean) {
        this.finalReviewStr = JsonHelper.toJson(finalReviewBean);
    }

    /**
     * Inspector name, id and time, carried inside inspectUserStr as JSON.
     */
    public static class InspectUserBean implements Serializable {
        public String inspectUserName;
        public int inspectUserId;
        public long inspectTime;
    }

    /**
     * Rectification result serialized into remadeUserStr: its attachments, remark, who did it and
     * when.
     */
    public static class RemadeUserBean implements Serializable {
        public List<String> remadeAttachs;//图片视频List
        public String remadeRemark;//备注
        public String remadeUserName;//人名
        public int remadeUserId;//人id
        public long remadeTime;//整改时间
        public int userType;//人种类
    }

    /**
     * Final review outcome serialized into finalReviewStr; reviewUserId is a String here, while
     * the other beans hold user ids as int.
     */
    public static class FinalReviewBean implements Serializable {
        public String reviewUserId;//人id
        public String reviewUserName;//人名
        public long reviewTime;//复查时间
        public int reviewTypeCode;//复查结果
        public String reviewTypeCodeName;//复查结果
        public String reviewRemark;//备注
        public List<String> reviewAttachs;//附件

    }

}
