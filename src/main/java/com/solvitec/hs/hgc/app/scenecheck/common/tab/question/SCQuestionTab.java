/*
 * Stores one site-check question as a LitePal row. Scalar data sits in flat columns. Each nested
 * object (parts, copy users, inspector, reviewers, remade user, delay info) lives as JSON in a Str
 * column that a getter and setter pair parses and writes. The getters read only the Str columns,
 * never the object fields of the same name. They rebuild the value on every call and fall back to
 * an empty list or a new object, so callers never get null. The setters store null when handed
 * null.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场地检查--问题(表)
 * <p>
 * 下载包里的问题带有嵌套对象（部位、抄送人、检查人、复验人、整改人、延期信息），这些对象以JSON字符串存在
 * 对应的Str列中，由下面的get/set方法读写；同名的对象字段只用于解析下载的JSON。
 */
public class SCQuestionTab extends LitePalSupport implements Serializable {

    public int id;                              //主键
    public int isAdd;                           //是否本地新增待上传（1是）
    public int isShortTime;                     //0：服务器数据；1：草稿；100：本地已提交
    /**
     * These are read from UserMgr whenever an instance is constructed, so a new row carries the
     * user and project that are current at that moment.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    public long questionOrderId;                //问题顺序号ID（本地新增的为创建时的毫秒数）
    public String orderNo;                      //工单单号
    public int ckSceneInspectBatchId;           //子批次ID
    public String ckSceneInspectBatchName;      //子批次名称
    public int busProjectParaId;                //标段ID
    public String busProjectParaName;           //标段名称
    public String orderObjectName;              //检查对象（部位全称）
    public int busCheckItemId;                  //检查项ID
    public String busCheckItemName;             //检查项名称
    public List<Integer> busCheckItemQuestionIds;   //问题描述ID集合
    public List<String> busCheckItemQuestions;      //问题描述名称集合
    public String orderContent;                 //问题说明
    public List<String> attachs;                //问题附件
    public boolean seriousFlag;                 //是否严重
    public int remadeLimitTimeDay;              //整改时限（天）
    public long remadeLimitTime;                //整改到期时间
    public long remadeCompleteTime;             //整改完成时间
    public long createTime;                     //检查时间
    public int orderProgressCode;               //进度状态码，见 SCQuestionStateEnum
    public String orderProgressCodeName;        //进度状态名称
    public int returnCount;                     //退回次数
    public String cancelUserName;               //作废人
    public String cancelUserDesc;               //作废人描述
    public String cancelRemark;                 //作废说明
    public long cancelTime;                     //作废时间

    public boolean remadeUserFlag;              //当前用户是否整改人
    public boolean reviewUserFlag;              //当前用户是否复验人
    public boolean copyUserFlag;                //当前用户是否抄送人
    public boolean hasDelayApplyFlag;           //是否有延期申请
    public boolean delayReviewFlag;             //当前用户是否延期审核人

    public String partListStr;
    public List<SCPartInfo> partList;                       //涉及部位
    public String copyUserListStr;
    public List<SCQuestionCopyUseInfo> copyUserList;        //抄送人
    public String inspectUserStr;
    public SCQuestionInspectUserInfo inspectUser;           //检查人
    public String reviewUserListStr;
    public List<SCQuestionReviewUserInfo> reviewUserList;   //复验人
    public String remadeUserStr;
    public SCQuestionRemadeUserInfo remadeUser;             //整改人
    public String delayApplyInfoStr;
    public SCQuestionDelayApplyInfo delayApplyInfo;         //延期信息
    /**
     * Unlike the other nested objects, it has no Str column and no getter/setter pair, so it
     * exists only as this plain field.
     */
    public ContractorNameBean contractorName;               //责任单位（下载时并入整改人）

    /**
     * 责任单位
     */
    public static class ContractorNameBean implements Serializable {
        public int contractorId;
        public String contractorName;
    }

    /**
     * 涉及部位，没有时为空集合
     */
    public List<SCPartInfo> getPartList() {
        // A fresh list is parsed on every call. Adding to or editing the returned list changes
        // nothing stored until it is passed back through setPartList. When fromJsonToList yields
        // null, a new empty ArrayList is returned instead.
        List<SCPartInfo> list = JsonHelper.fromJsonToList(partListStr, new TypeToken<List<SCPartInfo>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setPartList(List<SCPartInfo> partList) {
        // A null argument sets the column to null instead of serializing anything, and any other
        // list replaces the whole stored JSON.
        this.partListStr = partList == null ? null : JsonHelper.toJson(partList);
    }

    /**
     * 抄送人，没有时为空集合
     */
    public List<SCQuestionCopyUseInfo> getCopyUserList() {
        List<SCQuestionCopyUseInfo> list = JsonHelper.fromJsonToList(copyUserListStr, new TypeToken<List<SCQuestionCopyUseInfo>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setCopyUserList(List<SCQuestionCopyUseInfo> copyUserList) {
        this.copyUserListStr = copyUserList == null ? null : JsonHelper.toJson(copyUserList);
    }

    /**
     * 检查人，没有时为空对象
     */
    public SCQuestionInspectUserInfo getInspectUser() {
        SCQuestionInspectUserInfo info = JsonHelper.fromJson(inspectUserStr, SCQuestionInspectUserInfo.class);
        // When parsing yields null, a default-constructed object is returned, so callers need no
        // null check but get a new instance each time.
        return info == null ? new SCQuestionInspectUserInfo() : info;
    }

    public void setInspectUser(SCQuestionInspectUserInfo inspectUser) {
        this.inspectUserStr = inspectUser == null ? null : JsonHelper.toJson(inspectUser);
    }

    /**
     * 复验人，没有时为空集合
     */
    public List<SCQuestionReviewUserInfo> getReviewUserList() {
        List<SCQuestionReviewUserInfo> list = JsonHelper.fromJsonToList(reviewUserListStr, new TypeToken<List<SCQuestionReviewUserInfo>>() {
        }.getType());
        // Because this never returns null, the result can go straight to
        // SCQuestionReviewUserInfo.getId or getName.
        return list == null ? new ArrayList<>() : list;
    }

    public void setReviewUserList(List<SCQuestionReviewUserInfo> reviewUserList) {
        this.reviewUserListStr = reviewUserList == null ? null : JsonHelper.toJson(reviewUserList);
    }

    /**
     * 整改人，没有时为空对象
     */
    public SCQuestionRemadeUserInfo getRemadeUser() {
        SCQuestionRemadeUserInfo info = JsonHelper.fromJson(remadeUserStr, SCQuestionRemadeUserInfo.class);
        return info == null ? new SCQuestionRemadeUserInfo() : info;
    }

    public void setRemadeUser(SCQuestionRemadeUserInfo remadeUser) {
        this.remadeUserStr = remadeUser == null ? null : JsonHelper.toJson(remadeUser);
    }

    /**
     * 延期信息，没有时为空对象
     */
    public SCQuestionDelayApplyInfo getDelayApplyInfo() {
        SCQuestionDelayApplyInfo info = JsonHelper.fromJson(delayApplyInfoStr, SCQuestionDelayApplyInfo.class);
        return info == null ? new SCQuestionDelayApplyInfo() : info;
    }

    public void setDelayApplyInfo(SCQuestionDelayApplyInfo delayApplyInfo) {
        this.delayApplyInfoStr = delayApplyInfo == null ? null : JsonHelper.toJson(delayApplyInfo);
    }
}
