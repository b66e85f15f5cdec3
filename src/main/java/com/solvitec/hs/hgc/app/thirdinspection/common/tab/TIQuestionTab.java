/*
 * Models a third-party inspection question order: its source, batch, template, hazard and score
 * levels, location ids, progress, stop-work and appeal state, and the people involved. Each new
 * instance captures the current user and project ids from UserMgr when it is constructed. Nested
 * person data (rectifier, inspector, reviewers, final reviewer, people copied) is kept as JSON
 * text in the *Str fields. Each setter pair writes that text through JsonHelper, and each getter
 * parses it back, returning an empty bean or list where parsing yields null. These accessors read
 * and write only the string fields, never the object-typed fields that have similar names.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 三方巡检 问题单
 */

public class TIQuestionTab extends LitePalSupport implements Serializable {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    //问题单id
    public String questionOrderId;

    //来源code
    public int checkType;
    //三方巡检批次id
    public String thirdInspectBatchId;
    public String thirdInspectBatchName;
    //模板id
    public String thirdInspectTemplateId;

    //评分等级id
    public String thirdInspectScoreLevelId;
    public String scoreLevelName;

    //问题描述
    public String orderContent;

    //隐患等级id
    public String riskLevelId;
    public int seriousFlag;

    public int majorRiskFlag;//是否重大隐患

    public String cancelRemark;//撤销说明
    public long cancelTime;//撤销时间
    public String cancelUserName;//撤销人

    //验证评审
    public boolean reviewRequireFlag;//验证评审是否必填
    public boolean reviewAlbumFlag;//允许从相册添加
    public boolean reviewUserFlag;//是否必选验证人
    /**
     * JSON text behind getReviewUserList and setReviewUserList.
     */
    public String reviewUserListStr;
    public String finalReviewStr;
    /**
     * Not filled by getReviewUserList or setReviewUserList, which work only on reviewUserListStr.
     */
    public List<ReviewUserListBean> reviewUserList;//验证人
    public ReviewUserListBean finalReview;//最终验证
    //对应的对象名：分包单位，检查项，区域检查
    public String orderObjectName;//参建单位/专业

    public String busProjectId;//项目ID
    public String contractorId;//被罚单位id
    public String contractorName;//被罚单位
    public String busCheckItemId;
    public String busCheckItemName;
    public String busPartPublicId;//公共检查项id

    //问题类型(检查项，区域检查)
    public String directoryName;

    public String score;//罚分
    public String busBuildingId;
    public String busBuildingUnitId;
    public String busBuildingFloorId;
    public String busBuildingRoomId;
    public int buildingType;//建筑类型code 0住宅 1非住宅

    public String orderNo;//内部编号
    public String orderProgressCode;//单据状态code
    public String orderProgressCodeName;//单据状态
    public int appealFlag;
    public String appealStatus;//申诉状态

    public int noticeFlag;//是否停工
    public long noticeTime;//停工时间
    public boolean noticeUserFlag;//是否是停工责任人
    public String noticeUserId;
    public String noticeUserName;

    public long createTime;//创建时间

    public List<String> attachs;//问题描述 附件

    public int isUpdate;//是否可编辑 1可以2不可以

    public int questionNum;//问题次数
    public int returnCount;//退回次数

    //报审扫码标识
    public int isAdd;//0表示检查人员扫码, 1表示报审人员扫码

    //整改
    public boolean remadeRequireFlag;//整改是否必填
    public boolean remadeAlbumFlag;//允许从相册添加
    public boolean remadeUserFlag;//是否必选整改人
    public String remadeUserStr;
    /**
     * Not set by setRemadeUser, which writes only remadeUserStr.
     */
    public RemadeUserBean remadeUser;

    //整改期限
    public Long remadeLimitTime;//整改时间

    public boolean finalReviewRequireFlag;//最终验证是否必填
    public boolean finalReviewAlbumFlag;//最终验证允许从相册添加
    public boolean finalReviewUserFlag;//是否选择最终验证人

    public String eductionStandardId;//检查类型  违法：法律法规依据 问题单：审批认定
    public String eductionStandardStr;

    public String inspectUserStr;
    public InspectUserBean inspectUser;

    public String copyUserListStr;
    public List<CopyUserListBean> copyUserList;

    //问题来源截图
    public List<TIBatchTab.ConfigPhotoListBean> configPhotoList;

    public List<String> eductionStandardIdList;

    /**
     * Parses remadeUserStr on every call and never returns null: a null parse result becomes a new
     * empty bean. A change to the returned bean reaches remadeUserStr only by passing it back to
     * setRemadeUser.
     */
    public RemadeUserBean getRemadeUserBean() {
        RemadeUserBean remadeUserBean = JsonHelper.fromJson(remadeUserStr, RemadeUserBean.class);
        return remadeUserBean == null ? new RemadeUserBean() : remadeUserBean;
    }

    /**
     * Despite the name, this writes only the JSON text in remadeUserStr and leaves the remadeUser
     * field as it was.
     */
    public void setRemadeUser(RemadeUserBean remadeUser) {
        this.remadeUserStr = JsonHelper.toJson(remadeUser);
    }

    public InspectUserBean getInspectUserBean() {
        InspectUserBean inspectUserBean = JsonHelper.fromJson(inspectUserStr, InspectUserBean.class);
        return inspectUserBean == null ? new InspectUserBean() : inspectUserBean;
    }

    /**
     * Pairs with getInspectUserBean and writes only inspectUserStr.
     */
    public void setInspectUserBean(InspectUserBean inspectUser) {
        this.inspectUserStr = JsonHelper.toJson(inspectUser);
    }

    //获取验证评审信息
    public List<ReviewUserListBean> getReviewUserList() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the JSON
        // can be parsed as List<ReviewUserListBean> despite type erasure.
        List<ReviewUserListBean> list = JsonHelper.fromJsonToList(reviewUserListStr, new TypeToken<List<ReviewUserListBean>>() {
        }.getType());
        // A null parse result becomes an empty ArrayList, so callers can loop over it without a
        // null check.
        return list == null ? new ArrayList<>() : list;
    }

    //设置序列化所用的json字符串
    public void setReviewUserList(List<ReviewUserListBean> reviewUserList) {
        this.reviewUserListStr = JsonHelper.toJson(reviewUserList);
    }

    //获取最终验证人信息
    public ReviewUserListBean getFinalReview() {
        // Works like getReviewUserList but for a single bean, and it never returns null.
        ReviewUserListBean finalReview = JsonHelper.fromJson(finalReviewStr, ReviewUserListBean.class);
        return finalReview == null ? new ReviewUserListBean() : finalReview;
    }

    //设置序列化所用的json字符串
    public void setFinalReview(ReviewUserListBean finalReview) {
        this.finalReviewStr = JsonHelper.toJson(finalReview);
    }

    //获取抄送人信息
    public List<CopyUserListBean> getCopyUserList() {
        // Uses the same TypeToken pattern, with CopyUserListBean as the element type.
        List<CopyUserListBean> list = JsonHelper.fromJsonToList(copyUserListStr, new TypeToken<List<CopyUserListBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    //设置序列化所用的json字符串
    public void setCopyUserList(List<CopyUserListBean> copyUserList) {
        this.copyUserListStr = JsonHelper.toJson(copyUserList);
    }

    /**
     * Stores the list as given. When ListUtils reports it empty, it also passes the field name to
     * the inherited setToDefault so that column is marked to be reset to its default.
     */
    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
        if (ListUtils.isEmpty(attachs)) {
            setToDefault("attachs");
        }
    }

    /**
     * 说明：检查验证结果信息
     */
    public static class ReviewUserListBean implements Serializable {

        public String reviewUserId;
        public String reviewUserName;
        public String reviewTypeCodeName;
        public int reviewTypeCode;
        public List<String> reviewAttachs;
        public long reviewTime;
        public String reviewRemark;

        /**
         * Returns one reviewUserName per entry, in list order, with null names kept. A null or
         * empty input gives an empty list, so the caller always gets a list back.
         */
        public static List<String> getName(List<ReviewUserListBean> reviewUserList) {
            List<String> names = new ArrayList<>();
            if (ListUtils.isNotEmpty(reviewUserList)) {
                for (int i = 0; i < reviewUserList.size(); i++) {
                    names.add(reviewUserList.get(i).reviewUserName);
                }
            }
            return names;

        }

        /**
         * Same walk as getName, but over reviewUserId: for example, two reviewers with ids a and b
         * give [a, b].
         */
        public static List<String> getId(List<ReviewUserListBean> reviewUserList) {
            List<String> names = new ArrayList<>();
            if (ListUtils.isNotEmpty(reviewUserList)) {
                for (int i = 0; i < reviewUserList.size(); i++) {
                    names.add(reviewUserList.get(i).reviewUserId);
                }
            }
            return names;

        }
    }


    /**
     * 说明：问题单检查人员信息
     */
    public static class InspectUserBean implements Serializable {

        public long inspectTime;
        public String inspectUserId;
        public String inspectUserName;
    }

    /**
     * 说明：验证整改人信息
     */
    public static class RemadeUserBean implements Serializable {
        public int organOrContractorTypeCode;
        public long remadeTime;
        public String remadeRemark;
        public List<String> remadeAttachs;
        public String remadeUserId;
        public String remadeUserName;
    }

    /**
     * 说明：抄送人信息
     */
    public static class CopyUserListBean implements Serializable {

        public String copyUserId;
        public String copyUserName;
    }

}
