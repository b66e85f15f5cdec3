/*
 * Holds one inspection question as a local record on the LitePalSupport base, with scalar fields
 * stored as columns. Nested people data (copy users, the rectification user, the inspector, the
 * reviewers and the final reviewer) is kept as JSON text in the ...Str fields. Each setter
 * serializes through JsonHelper into the string, and each getter parses the string back,
 * substituting an empty list or a new bean when parsing yields null. The getters read the string,
 * not the matching object field. ReviewUserListBean adds helpers that pull names or ids out of a
 * reviewer list.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 百分比检查问题表
 */
public class GIQuestionTab extends LitePalSupport implements Serializable {
    public int id;
    /**
     * Both ids are read from the UserMgr singleton when the object is constructed, so each new
     * record carries the user and project that were current then; later changes in UserMgr do not
     * touch existing instances.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public long createTime;
    public int isUpdate;//数据是否需要更新 0 不用
    public int isAdd;          //0 服务端请求的数据 1 本地提交的数据

    public String groupInspectBatchId;//百分比检查批次id
    public String groupInspectBatchName;//百分比检查批次名称
    public String groupInspectTemplateId;//检查模版ID
    public int checkType;//检查类型 0：模版问题 1：批次整改问题 2：模版整改问题
    public int questionNum;//检查单顺序号
    public String scoreLevelName;
    public String groupInspectScoreLevelId; //检分标类型id
    public String riskLevelId;//风险编码
    public int noticeFlag;  // 通知标志
    public long noticeTime; // 通知时间
    public int returnCount;//整改次数

    public String busCheckItemId;    //检查项
    public String  busCheckItemName; //检查项名称
    public String contractorId;      //承建商id
    public String contractorName;    //承建商名称
    public String orderProgressCode; //检查单状态code
    public String orderProgressCodeName;//检查单状态code的名称
    public String orderObjectName;   //检查部位/位置
    public String orderNo;    //检查单号
    public String orderContent; //检查内容
    public int appealFlag;    //申诉标志
    public String appealStatus; //申诉状态
    public long cancelTime;  //撤销时间
    public String cancelUserName; //撤销人姓名
    public String  cancelRemark; //撤销说明
    public String score; //分数

    public String busProjectId;  //项目ID
    public String busBuildingId;    //楼栋id
    public String busBuildingUnitId; //单元id
    public String busBuildingFloorId;//楼层id
    public String busBuildingRoomId; //户号id
    public String busPartPublicId;//公共部位id
    public int buildingType;        //模式 0：按户筛选 1：按公共部位筛选
    public int seriousFlag;         //严重问题
    public boolean majorRiskFlag;        //重大风险
    public String questionOrderId;  // 问题单ID

    public boolean noticeUserFlag;   //通知人是否必检
    public boolean reviewUserFlag;   //回复意见人是否必检
    public boolean remadeUserFlag;   //提出整改人是否必检
    public boolean finalReviewUserFlag; //最终验收是否必检
    public boolean remadeAlbumFlag;  //整改照片否必检
    public boolean finalReviewAlbumFlag;//最终验收照片是否必检
    public boolean reviewAlbumFlag; //回复意见照片是否必检
    public boolean finalReviewRequireFlag;//最终验收意见是否必填
    public boolean reviewRequireFlag;//回复意见是否必填
    public boolean remadeRequireFlag;//整改意见信息是否必填
    /**
     * Boxed Long, so it can be null, unlike the primitive long time fields, which default to 0.
     */
    public Long remadeLimitTime;//整改审定时限
    public String eductionStandardId;
    public String eductionStandardStr;


    public List<String> attachs;                           //照片

    public String copyUserListStr;                       //抄送人
    public List<CopyUserListBean> copyUserList;
    public List<CopyUserListBean> getCopyUserList(){ //抄送人list
        // The anonymous TypeToken captures the generic List<CopyUserListBean> type, which a plain
        // class literal cannot carry, so Gson builds CopyUserListBean elements rather than untyped
        // maps.
        List<CopyUserListBean> copyUsers = JsonHelper.fromJsonToList(copyUserListStr,new TypeToken<List<CopyUserListBean>>() {}.getType());
        // A null parse result becomes a new empty ArrayList so callers can loop without a null
        // check; editing the returned list does not change copyUserListStr until setCopyUserList
        // is called.
        return copyUsers == null? new ArrayList<>() : copyUsers;
    }
    public void setCopyUserList(List<CopyUserListBean> copyUsers) {
        // Replaces the JSON text wholesale; the copyUserList field itself is left unchanged.
        copyUserListStr = JsonHelper.toJson(copyUsers);
    }

    public String remadeUserStr;
    public RemadeUserBean remadeUser;
    public RemadeUserBean getRemadeUserBean(){ //提出整改人对象
        RemadeUserBean bean = JsonHelper.fromJson(remadeUserStr,RemadeUserBean.class);
        // A null parse result becomes an empty RemadeUserBean whose fields are null or 0, so
        // callers should test remadeUserId rather than the bean to detect absence.
        return bean == null? new RemadeUserBean() : bean;
    }
    public void setRemadeUser(RemadeUserBean bean){
        remadeUserStr = JsonHelper.toJson(bean);
    }

    public String inspectUserStr;
    public InspectUserBean inspectUser;
    public InspectUserBean getInspectUserBean(){ //检查人对象
        InspectUserBean bean = JsonHelper.fromJson(inspectUserStr,InspectUserBean.class);
        return bean == null? new InspectUserBean() : bean;
    }
    public void setInspectUserBean(InspectUserBean bean){
        inspectUserStr = JsonHelper.toJson(bean);
    }

    public String reviewUserListStr ;
    public List<ReviewUserListBean> reviewUserList;
    public List<ReviewUserListBean> getReviewUserList(){ //回复意见人list
        // Uses the same TypeToken approach as getCopyUserList to keep the ReviewUserListBean
        // element type.
        List<ReviewUserListBean> remadeUserList = JsonHelper.fromJsonToList(reviewUserListStr,new TypeToken<List<ReviewUserListBean>>() {}.getType());
        return remadeUserList == null? new ArrayList<>() : remadeUserList;
    }
    public void setReviewUserList(List<ReviewUserListBean> remadeUserList) {
        reviewUserListStr = JsonHelper.toJson(remadeUserList);
    }

    public String finalReviewStr;
    public ReviewUserListBean finalReview;
    public ReviewUserListBean getFinalReview(){ //最终验收人
        ReviewUserListBean bean = JsonHelper.fromJson(finalReviewStr,ReviewUserListBean.class);
        // finalReviewStr holds a single ReviewUserListBean, not a list, so it is parsed with the
        // class literal; with the empty-bean fallback reviewTime reads 0 and reviewUserName null.
        return bean== null? new ReviewUserListBean() : bean;
    }
    public void setFinalReview(ReviewUserListBean bean){
        finalReviewStr = JsonHelper.toJson(bean);
    }

    public String noticeUserId; // 通知人ID
    public String noticeUserName;// 通知人名

    public List<String> eductionStandardIdList;//整改法律依据ID列表
    public List<GIBatchTab.ConfigPhotoListBean> configPhotoList;

    public String directoryName;//目录名称
    public static class CopyUserListBean implements  Serializable{
        public String copyUserId;    //抄送人员ID
        public String copyUserName;  //抄送人员姓名
    }
    public static class ReviewUserListBean implements  Serializable{
        public String reviewUserId;     //回复人员ID
        public String reviewUserName;   //回复人员姓名
        public String reviewRemark;     //回复备注
        public List<String> reviewAttachs;     //回复附件
        public long reviewTime;         //回复时间
        public int reviewTypeCode;         //回复类型
        public String reviewTypeCodeName;         //回复类型名称

        //回复人集合转姓名
        public static List<String> getName(List<ReviewUserListBean> datas){
            // Returns one name per bean in list order, including null for a bean without a name;
            // input that ListUtils.isNotEmpty rejects, such as an empty list, gives an empty
            // result. For example, reviewers named A and B give [A, B].
            List<String> list = new ArrayList<>();
            if(ListUtils.isNotEmpty(datas)){
                for (int i = 0; i < datas.size(); i++) {
                    list.add(datas.get(i).reviewUserName);
                }
            }
            return list;
        }

        //回复人集合转ID
        public static List<String> getId(List<ReviewUserListBean> datas){
            // Same walk as getName but collecting reviewUserId, so for the same input the
            // positions in both results line up.
            List<String> list = new ArrayList<>();
            if(ListUtils.isNotEmpty(datas)){
                for (int i = 0; i < datas.size(); i++) {
                    list.add(datas.get(i).reviewUserId);
                }
            }
            return list;
        }

    }
    public static class RemadeUserBean implements  Serializable{
        public String remadeUserId;     //提出整改人员ID
        public String remadeUserName;   //提出整改人员名称
        public String remadeRemark;     //整改备注
        public List<String> remadeAttachs;     //整改附件
        public long remadeTime;         //整改时间
        public int organOrContractorTypeCode;         //整改企业类型
    }

    public static class InspectUserBean implements  Serializable{
        public String inspectUserId;    //检查人员id
        public String inspectUserName;  //检查人员名称
        public long inspectTime;        //检查时间

    }


    /**
     * Stores the list and, when ListUtils.isEmpty reports it empty, also calls setToDefault for
     * the attachs column; that column is named by a string literal, so renaming the field means
     * changing the literal too.
     */
    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
        if (ListUtils.isEmpty(attachs)) {
            setToDefault("attachs");
        }
    }
}
