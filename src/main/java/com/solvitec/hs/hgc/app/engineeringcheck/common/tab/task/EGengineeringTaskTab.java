/*
 * Engineering check task row persisted through LitePalSupport. It holds the task's location, check
 * item, contractor and status, with nested data kept as JSON text in String fields. For each
 * nested value, the getter parses its string on every call and the setter serializes the given
 * value back into it. The same-named object fields are never read or written by these accessors,
 * so stored data is seen only through the getters and setters.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * cUserId and cProjectId are read from UserMgr each time an instance is constructed, so a new row
 * records the user and project signed in at that moment.
 */
public class EGengineeringTaskTab extends LitePalSupport implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 工程检查任务表ID
     */
    public long engineeringCheckId;

    /**
     * 承包商工程检查状态
     */
    public long engCheckStatusCode;

    /**
     * 楼栋ID
     */
    public String busBuildingId;


    /**
     * 强23 参数ID
     */
    public int busProjectParaId;


    /**
     * 强63 检查项ID
     */

    public int busCheckItemId;

    /**
     * 责任人名称
     */
    public String responsibleUserName;


    /**
     * 接受单位Id
     */
    public int receiveContractorId;


    /**
     * 接受单位名称
     */
    public String receiveContractorName;


    /**
     * 单元ID
     */

    public int busBuildingUnitId;


    /**
     * 楼层ID
     */
    public int busBuildingFloorId;


    /**
     * 房间ID
     */
    public int busBuildingRoomId;


    /**
     * 附加图片 JSON
     */
    public String attachListStr;


    /**
     * 检查部位名称
     */
    public String engCheckPartName;

    /**
     * 检查项名称
     */
    public String busCheckItemName;


    /**
     * 备注
     */
    public String engCheckRemark;

    /**
     * 缺陷图片组 JSON
     */
    public String attachGroupListStr;

    /**
     * 承包单位名称
     */
    public String busContractorName;

    /**
     * 人员角色 JSON
     */
    public String userRoleStr;
    /**
     * 图片组
     */
    public List<EGTAttachGroupInfo> attachGroupList;

    /**
     * 接取信息 EGTReceiveUserInfo
     */
    public EGTReceiveUserInfo receiveUser;
    /**
     * This field and supervisionUserStr, contractorUserStr and areaReceiveStr below each hold the
     * JSON of the object field just above them.
     */
    public String receiveUserStr;

    /**
     * 监理消息 EGTSupervisionUserInfo
     */
    public EGTSupervisionUserInfo supervisionUser;
    public String supervisionUserStr;
    /**
     * 施工单位信息 EGTContractorUserInfo
     */
    public EGTContractorUserInfo contractorUser;
    public String contractorUserStr;
    /**
     * 区域 EGTAreaReceiveInfo
     */
    public EGTAreaReceiveInfo areaReceive;
    public String areaReceiveStr;
    /**
     * 人员角色
     */
    public List<String> userRole;
    /**
     * 工程检查时间
     */
    public long engCheckTime;

    /**
     * 附加图片
     */
    public List<String> attachList;

    //附加字段

    /**
     * 承包单位是否有修改操作
     */
    public int isChange;

    /**
     * 承包单位 是否可以审核,整改，申请审核的标记 供收发人员做业务逻辑判断 0 否 1是
     */
    public int isAudit;
    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

    /**
     * Parses attachGroupListStr anew on each call. The anonymous TypeToken subclass keeps the
     * element type EGTAttachGroupInfo, which a plain List.class would lose to erasure.
     */
    public List<EGTAttachGroupInfo> getAttachGroupList() {
        List<EGTAttachGroupInfo> list = JsonHelper.fromJsonToList(attachGroupListStr,
                new TypeToken<List<EGTAttachGroupInfo>>() {
                }.getType());
        // A null parse result becomes a new empty list, so callers can iterate without a null
        // check; adding to that list does not change attachGroupListStr.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Replaces the stored JSON with the serialized list and leaves the attachGroupList field
     * unchanged.
     */
    public void setAttachGroupList(List<EGTAttachGroupInfo> attachGroupList) {
        this.attachGroupListStr = JsonHelper.toJson(attachGroupList);
    }

    /**
     * Parses receiveUserStr on each call. Edits to the returned object reach receiveUserStr only
     * when it is passed to setReceiveUser.
     */
    public EGTReceiveUserInfo getReceiveUser() {
        EGTReceiveUserInfo receiveUserInfo = JsonHelper.fromJson(receiveUserStr, EGTReceiveUserInfo.class);
        // When the parse gives null, a new EGTReceiveUserInfo is returned instead, with 0 codes,
        // ids and time and null text and list.
        return receiveUserInfo == null ? new EGTReceiveUserInfo() : receiveUserInfo;
    }

    public void setReceiveUser(EGTReceiveUserInfo receiveUser){
        this.receiveUserStr = JsonHelper.toJson(receiveUser);
    }

    public EGTSupervisionUserInfo getSupervisionUser() {
        EGTSupervisionUserInfo supervisionUserInfo = JsonHelper.fromJson(supervisionUserStr, EGTSupervisionUserInfo.class);
        return supervisionUserInfo == null ? new EGTSupervisionUserInfo() : supervisionUserInfo;
    }

    public void setSupervisionUser(EGTSupervisionUserInfo supervisionUser){
        this.supervisionUserStr = JsonHelper.toJson(supervisionUser);
    }

    public EGTContractorUserInfo getContractorUser() {
        EGTContractorUserInfo contractorUserInfo = JsonHelper.fromJson(contractorUserStr, EGTContractorUserInfo.class);
        return contractorUserInfo == null ? new EGTContractorUserInfo() : contractorUserInfo;
    }

    public void setContractorUser(EGTContractorUserInfo contractorUser){
        this.contractorUserStr = JsonHelper.toJson(contractorUser);
    }

    public EGTAreaReceiveInfo getAreaReceive() {
        EGTAreaReceiveInfo areaReceiveInfo = JsonHelper.fromJson(areaReceiveStr, EGTAreaReceiveInfo.class);
        return areaReceiveInfo == null ? new EGTAreaReceiveInfo() : areaReceiveInfo;
    }

    public void setAreaReceive(EGTAreaReceiveInfo areaReceive){
        this.areaReceiveStr = JsonHelper.toJson(areaReceive);
    }

    /**
     * Starts from an empty list and parses attachListStr only when StringUtils.isNotEmpty holds,
     * so a null or empty string yields an empty list.
     */
    public List<String> getAttachList() {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(attachListStr)) {
            // Uses the raw List.class, so no element type reaches the parser, unlike the TypeToken
            // in getAttachGroupList.
            list = JsonHelper.fromJson(attachListStr, List.class);
        }
        return list;
    }

    public void setAttachList(List<String> attachList) {
        this.attachListStr = JsonHelper.toJson(attachList);
    }

    public List<String> getUserRole() {
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(userRoleStr)) {
            list = JsonHelper.fromJson(userRoleStr, List.class);
        }
        return list;
    }

    /**
     * Stores the roles as JSON in userRoleStr, the string getUserRole parses them back from.
     */
    public void setUserRole(List<String> userRole) {
        this.userRoleStr = JsonHelper.toJson(userRole);
    }
}
