/*
 * Stores one inspection batch as a LitePalSupport record, stamped with the current user and
 * project ids from UserMgr when the object is constructed. Three user lists (rectifiers,
 * inspectors, copy recipients) are kept as JSON strings. Each getter parses its string through
 * JsonHelper with a Gson TypeToken and falls back to an empty list. Each setter writes the whole
 * list back as JSON. A list returned by a getter is newly built, so edits to it are kept only once
 * the matching setter is called.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description :巡检批次表
 */
public class QIBatchTab extends LitePalSupport implements Serializable {

    public int id;//主键id
    public int qaInspectionBatchId;//批次id
    public int manageFlag;
    public String batchName;//名称
    /**
     * Read from UserMgr when the object is built, so a batch created before a user or project
     * switch keeps the old ids.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int combinationFlag;//是否新项目（1新，0老）
    public int qaInspectionTemplateId;//模板id
    public String qaInspectTemplateName;
    public int busCheckAll;
    public int busCheckDone;
    public int reportFlag;
    public String batchCreateUserName;
    public long batchCreateTime;
    public int batchResponsibleUserId;
    public String batchResponsibleUserDesc;
    public String batchResponsibleUserName;
    public long remadeTimeLimit;//整改期限（时间戳）
    public String remadeDayLimit;//整改期限（天数）

    /**
     * JSON text behind getBatchRemadeUserIds and setBatchRemadeUserIds; neither accessor reads or
     * writes the batchRemadeUserIds list field below.
     */
    public String batchRemadeUserIdsStr;//整改人
    public List<CheckUserBean> batchRemadeUserIds;
    public boolean noticeUserFlag;//选择的通知人有无
    public boolean inspectUserFlag;//选择的检查人有无
    public String batchInspectUserStr;//检查人
    public List<CheckUserBean> batchInspectUser;
    public String batchCopyUserStr;//抄告人
    public List<CheckUserBean> batchCopyUser;

    public List<CheckUserBean> getBatchRemadeUserIds() {
        List<CheckUserBean> list = JsonHelper.fromJsonToList(batchRemadeUserIdsStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        // When parsing yields null, the caller gets a new empty list, so callers can iterate
        // without a null check.
        return list == null ? new ArrayList<>() : list;
    }

    public void setBatchRemadeUserIds(List<CheckUserBean> batchRemadeUserIds) {
        // Replaces the stored string outright; the list argument itself is not kept.
        batchRemadeUserIdsStr = JsonHelper.toJson(batchRemadeUserIds);
    }

    public List<CheckUserBean> getInspectUserBean() {
        List<CheckUserBean> list = JsonHelper.fromJsonToList(batchInspectUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Pairs with getInspectUserBean despite the different name: both use batchInspectUserStr.
     */
    public void setInspectUserList(List<CheckUserBean> inspectUser) {
        this.batchInspectUserStr = JsonHelper.toJson(inspectUser);
    }


    public List<CheckUserBean> getCopyUserBean() {
        List<CheckUserBean> list = JsonHelper.fromJsonToList(batchCopyUserStr, new TypeToken<List<CheckUserBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Writes batchCopyUserStr, which getCopyUserBean reads back.
     */
    public void setCopyUserList(List<CheckUserBean> noticeUser) {
        this.batchCopyUserStr = JsonHelper.toJson(noticeUser);
    }

}
