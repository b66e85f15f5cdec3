/*
 * Request body that both question presenters post through submitQIQuestion; questionAttachs holds
 * file paths that are uploaded and replaced before the post. The lists start empty rather than
 * null.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QIAddQuestionParam implements Serializable {
    public int qaInspectBatchId;
    public int quaCheckItemQuestionId;  //质量检查项问题标准Id
    public int qoOrderId;   //单据基础外键
    public int busCheckItemId;  //检查项分类ID
    public String orderContent; //问题描述
    public String orderObjectName;  //责任单位
    public String questionLevelCodeDesc;    //问题类别
    public int qaQuestionLevelId;   //技术问题等级
    public int orderUrgencyFlag;    //是否关注
    public int leakageDangerFlag;   //是否隐患
    public double score;    //扣分值
    /**
     * Boxed, so it can stay null when unset, unlike the int fields, which default to 0.
     */
    public Integer questionScoreType;   //加减分类型
    public List<String> questionAttachs = new ArrayList<>();
    public List<PartListBean> partList = new ArrayList<>();
    public List<QuaCheckItemQuestionListBean> quaCheckItemQuestionList = new ArrayList<>();

    /**
     * The nested beans are Serializable too, since serializing the outer object writes every list
     * element.
     */
    public static class PartListBean implements Serializable{
        public int busBuildingFloorId;
        public String busBuildingId;
        public int busBuildingRoomId;
        public int busBuildingUnitId;
        public int busPartPublicId;
        public int orderTypeCode;
        public String orderTypeName;
    }

    public static class QuaCheckItemQuestionListBean implements Serializable {
        public int quaCheckItemQuestionId;
        public double addScore;
    }
}
