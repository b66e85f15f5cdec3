/*
 * Gathers everything one upload sends for a project and inspection batch: added questions, plus
 * one list per follow-up operation such as cancelling, changing deadlines or people, rectifying,
 * reviewing and delay requests. Each nested static class is a flat record for one entry of its
 * list, and the outer lists start empty so callers only append. Every follow-up record names its
 * question by questionCode and a nullable questionOrderId, while added questions carry their full
 * details instead.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.bean;

import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCPartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地检查 -- 上传数据对象
 */

public class SCUPloadParam {

	public int busProjectId;
	public int ckSceneInspectBatchId;
	public boolean isNeedUpload;

	/**
	 * Each outer list is created empty at construction, so a fresh param holds zero entries of
	 * every kind rather than null lists.
	 */
	public List<AddQuestionList> addQuestionList = new ArrayList<>();
	public static class AddQuestionList {		  // 新增问题
		/**
		 * Repeats the batch id per entry, separate from the outer ckSceneInspectBatchId.
		 */
		public int ckSceneInspectBatchId;       //子批次ID
		public String questionCode; //问题编号
		public int orderTypeCode;   //问题类型代码
		public int busCheckItemId;  //检查项ID
		public boolean seriousFlag;  //问题严重度   true/false  是否严重
		/**
		 * The inner collections of this record have no initializer and stay null until a caller
		 * assigns them.
		 */
		public List<Integer> busCheckItemQuestionIds; //检查项问题项集合
		public List<SCPartInfo> partList;             // 涉及部位列表
		public String orderContent; //检查内容描述
		public int remadeUserId;        //整改人ID
		/**
		 * Boxed Integer, unlike remadeUserId, so the unit and organ ids may be left null.
		 */
		public Integer responsibleUnitId;   //责任单位ID
		public Integer busOrganId;
		/**
		 * An int day count here, while UpdateReamadeLimitDayList carries remadeLimitDay as a
		 * String.
		 */
		public int remadeLimitDay;        //整改时限
		public String createTime;          //新增整改时间
		public List<String> questionAttachs;       //新增问题附件集合
		public List<Integer> reviewUserIds;        //复验人ID集
		public List<Integer> copyUserIds;          //抄送人ID集
		public String orderTypeName;
	}

	public List<CancelQuestionList> cancelQuestionList = new ArrayList<>();
	public static class CancelQuestionList {	  // 作废问题
		public String questionCode;         //问题编号
		/**
		 * A boxed Long, so it may be null when only questionCode identifies the question.
		 */
		public Long questionOrderId;            //问题顺序号ID
		public String cancelRemark;         //作废备注
		public String cancelTime;           //作废时间
	}

	public List<UpdateReamadeLimitDayList> updateReamadeLimitDayList = new ArrayList<>();
	public static class UpdateReamadeLimitDayList {  // 修改整改时限
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		public String remadeLimitDay;           //整改时限
		public String updateTime;              //修改整改时限时间
		public String updateRemark;              //修改整改时限备注
	}

	public List<UpdateRemadeUserList> updateRemadeUserList = new ArrayList<>();
	public static class UpdateRemadeUserList {  // 修改整改人
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		public int remadeUserId;                //修改后的整改人ID
		/**
		 * These boxed ids may be null, while remadeUserId is a primitive int that defaults to 0.
		 */
		public Integer respinsibleUnitId;       //修改后的责任单位Id
		public Integer busOrganId;       //修改后的busOrganId
		public String updateTime;              //修改时间
		public String updateRemark;            //修改备注
	}

	public List<UpdateReviewUserList> updateReviewUserList = new ArrayList<>();
	public static class UpdateReviewUserList {  //修改复验人
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		public List<Integer> reviewUserIds;     //修改后的复验人ID集
		public String updateTime;              //修改时间
		public String updateRemark;            //修改备注
	}

	/**
	 * Entries of this list are UpdateCopuUserList records.
	 */
	public List<UpdateCopuUserList> updateCopyUserList = new ArrayList<>();
	public static class UpdateCopuUserList {  //修改抄送人
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		public List<Integer> copyUserIds;       //修改后的抄送人ID集
		public String updateTime;              //修改时间
		public String updateRemark;            //修改备注
	}

	public List<UpdateRespinsibleUnitList> updateRespinsibleUnitList = new ArrayList<>();
	public static class UpdateRespinsibleUnitList {  //修改责任单位
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		/**
		 * Primitive int here, whereas UpdateRemadeUserList carries its unit id as a nullable
		 * Integer.
		 */
		public int respinsibleUnitId;           //修改后的责任单位ID
		public String updateTime;              //修改时间
		public String updateRemark;            //修改备注
	}

	public List<RemadeInfoList> remadeInfoList = new ArrayList<>();
	public static class RemadeInfoList {        // 整改问题
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		/**
		 * Attachment lists in this and the following records are uninitialized and stay null until
		 * assigned.
		 */
		public List<String> remadeAttachs;        //上传整改问题附件集合
		public String remadeRemark;            //整改备注描述
		public String remadeTime;              //整改时间
	}

	public List<ReviewInfoList> reviewInfoList = new ArrayList<>();
	public static class ReviewInfoList {        // 复验问题
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		public int reviewTypeCode;              //复验结果代码
		public List<String> reviewAttachs;        //上传复验问题附件集合
		public String reviewRemark;            //复验备注描述
		public String reviewTime;              //复验时间
	}

	public List<DelayApplyInfoList> delayApplyInfoList = new ArrayList<>();
	public static class DelayApplyInfoList {    // 申请延期信息
		public String questionCode;            //问题编号
		public Long questionOrderId;               //问题顺序号ID
		/**
		 * Day count as an int; this record has no timestamp field, unlike the modification records
		 * above.
		 */
		public int delayApplyDay;               //申请的延期时间（天数）
		public String delayApplyRemark;        //申请延期原因备注
		public List<String> delayApplyAttachments;//申请延期上传附件集合
	}

	public List<DelayReviewInfoList> delayReviewInfoList = new ArrayList<>();
	/**
	 * Delay review result: it carries both the reviewed day count and the new deadline as text,
	 * and has no timestamp field.
	 */
	public static class DelayReviewInfoList {
		public String questionCode;               //问题编号
		public Long questionOrderId;                  //问题顺序号ID
		public int delayReviewTypeCode;           //延期审核结果代码
		public int delayApplyDay;                 //审核的延期时间（天数）
		public String delayApplyRemadeLimitTime;  //新的整改时限
		public String delayReviewRemark;          //审核延期备注描述
		public List<String> delayReviewAttachments;//上传审核延期附件集合
	}

}
