/*
 * Records one question operation: the batch and question identity, the operation code, and payload
 * fields such as attachment URLs, user id lists, deadlines and review codes. initData copies only
 * the batch and identity from a SCQuestionTab; every other field is left for the caller to set.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import java.io.Serializable;
import java.util.List;

/**
 * 场地检查--场地检查问题操作(表)
 */

public class SCQuestionOperateTab extends LitePalSupport implements Serializable {

	public int id;                      //主键
	public int ckSceneInspectBatchId;   //子批次id
	public String questionCode;         //新增问题的编号（"android" + 顺序号）
	/**
	 * Primitive long, so it stays 0 for questions identified only by questionCode.
	 */
	public long questionOrderId;           //问题顺序号ID
	public int operateCode;             //操作码，见 SCQuestionOperateEnum
	public int userType;                //操作人类型
	public String updateRemark;                  //修改原因备注
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();

	public List<String> remadeAttachs; //问题整改资源的url
	public List<String> reviewAttachs; //问题复验资源的url
	public List<String> picList;       //新增问题照片的url集合
	public List<Integer> copyUserIds;  //上传的抄送人ID集合
	public List<Integer> reviewUserIds;  //上传的复验人ID集合
	public long updateTime;            //修改时间
	public int delayApplyDay;          //申请的延期天数
	public long delayApplyRemadeLimitTime;//申请的延期整改日期
	public int delayReviewTypeCode;    //延期审核结果代码
	public int reviewTypeCode;         //复验结果代码
	public String remadeLimitDay;      //	单独修改整改时限的参数
	public int respinsibleUnitId;      //	单独修改责任单位的参数
	public int remadeUserId;           //单独修改整改人id

	/**
	 * Copies the batch id, then picks an identity. When isAdd == 1, questionCode becomes "android"
	 * + questionOrderId (for example, 42 becomes "android42") and this.questionOrderId is left
	 * unchanged. Any other isAdd copies questionOrderId and leaves questionCode unset.
	 */
	public void initData(SCQuestionTab scQuestionTab){
		this.ckSceneInspectBatchId = scQuestionTab.ckSceneInspectBatchId;
		if(scQuestionTab.isAdd == 1){
			this.questionCode = "android" + scQuestionTab.questionOrderId;
		}else {
			this.questionOrderId = scQuestionTab.questionOrderId;
		}
	}

}
