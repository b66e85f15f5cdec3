/*
 * Runs the group-inspection question detail screen. Each public method reads or writes local
 * tables through GroupInspectionMgr and passes the outcome to the attached IGIQuestionDetailView.
 * It checks hasView first, so a view that has gone gets nothing. Plain lookups go through getList
 * with a ProgressSubscriber. loadOperateInfo, saveTZZG and deleteQusiton build their own
 * Observable that works on the io scheduler and delivers on the Android main thread.
 * loadOperateInfo turns role flags into an ordered list of action codes plus one key code, and
 * deleteQusiton removes a question, then recomputes the template's totals and saves operation
 * records for the item, its parent and the template.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questiondetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionFlowTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields of its own; every result reaches the screen through hasView and getView.
 */
public class GIQuestionDetailPresenter extends BasePresenter<IGIQuestionDetailView> {




	/**
	 * 获取问题数据
	 */
	public void getQuestion(Context mContext, String questionOrderId){
		// Loads every GIQuestionTab row whose questionOrderId matches; the ProgressSubscriber is
		// bound to mContext, and the list, possibly empty, goes to the view unchanged.
		GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIQuestionTab>>() {
			@Override
			public void onNext(List<GIQuestionTab> questionTabList) {
				// Results that arrive after the view has detached are dropped; every callback
				// below follows the same guard.
				if(hasView()){
					getView().getQuestionResult(questionTabList);
				}
			}
		}, mContext), "questionOrderId = ?", questionOrderId);
	}

	/**
	 * 获取批次数据
	 */
	public void getBatch(Context mContext, String batchId){
		// Same pattern as getQuestion, selecting batches by groupInspectBatchId.
		GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchTab>>() {
			@Override
			public void onNext(List<GIBatchTab> batchTabList) {
				if(hasView()){
					getView().getBatchResult(batchTabList);
				}
			}
		}, mContext), "groupInspectBatchId = ?", batchId);
	}


	/**
	 * 按照权限获取操作节点顺序
	 */
	public void loadOperateInfo(final boolean isPCFZR, final boolean isQYFZR, final boolean isJC, final boolean isZG, final boolean isFY,
								String orderProgressCode, final GIQuestionTab data){
		// The getList call inside subscribe returns rows directly, so it is run on Schedulers.io,
		// and the result is observed on the main thread where the view may be touched.
		Observable.create(new ObservableOnSubscribe<List<GIQuestionFlowTab>>() {
			@Override
			public void subscribe(ObservableEmitter<List<GIQuestionFlowTab>> e) throws Exception {
				// Each true flag adds one role code, in the fixed order of the checks below; with
				// all five flags set the list holds five codes.
				List<String> orderRoleList = new ArrayList<>();
				if(isPCFZR){
					orderRoleList.add("1246501");
				}
				if(isQYFZR){
					orderRoleList.add("1246502");
				}
				if(isJC){
					orderRoleList.add("1246503");
				}
				if(isZG){
					orderRoleList.add("1246511");

				}
				if(isFY){
					orderRoleList.add("1246512");
				}

				// sql stays empty unless at least one role is present; only then do the role
				// filter, grouping and ordering get appended.
				String sql = "";
				List<String> args = new ArrayList<>();
				StringBuilder stb = new StringBuilder();
				if(ListUtils.isNotEmpty(orderRoleList)){
					stb.append(" and orderRoleCode in (");
					// Builds a quoted, comma-separated list in which only the last element skips
					// the trailing comma; for example isPCFZR and isJC alone give " and
					// orderRoleCode in ('1246501','1246503')".
					for (int i = 0; i < orderRoleList.size(); i++) {
						if(orderRoleList.size() - 1 == i){
							stb.append("'");
							stb.append(orderRoleList.get(i));
							stb.append("'");
						}else {
							stb.append("'");
							stb.append(orderRoleList.get(i));
							stb.append("'");
							stb.append(",");
						}

					}
					stb.append(")");
					String temp = stb.toString();
					sql = sql + temp;
					// Grouping by orderActionCode leaves one row per action, and descending
					// orderRoleCode sets the order in which the actions reach the view.
					sql = sql + " group by orderActionCode order by orderRoleCode desc";
					// orderProgressCode is added first and the clause is then inserted at index 0,
					// so args becomes [where clause, orderProgressCode]; the role codes are
					// written into the clause itself rather than bound.
					args.add("" + orderProgressCode);

					args.add(0, "orderProgressCode = ?" + sql);
					e.onNext(GroupInspectionMgr.getInstance().getList(GIQuestionFlowTab.class, false, -1,
							args));
				}else {
					e.onNext(null);
				}
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<List<GIQuestionFlowTab>>(new SubscriberOnNextListener<List<GIQuestionFlowTab>>() {
					@Override
					public void onNext(List<GIQuestionFlowTab> list) {


						// Scans the rows in query order. Rows before the first keyFlag row go to
						// operateList, the first keyFlag row supplies operBackCode and is left
						// out, and every later row is added whatever its keyFlag. For example
						// actions A, B(key), C(key) give operateList [A, C] and operBackCode B.
						// operBackCode stays 0 when no row has keyFlag set, and a key row whose
						// code is 0 leaves the search open.
						List<Integer> operateList = new ArrayList<Integer>();
						int operBackCode = 0;
						if (ListUtils.isNotEmpty(list)) {
							for (int i = 0; i < list.size(); i++) {
								if(operBackCode == 0){
									if(list.get(i).keyFlag){
										operBackCode = list.get(i).orderActionCode;
									}else {
										operateList.add(list.get(i).orderActionCode);
									}
								}else {
									operateList.add(list.get(i).orderActionCode);
								}
							}
						}

						 if(hasView()){
						 	getView().operateResult(operateList, operBackCode);
						 }

					}
				}));


	}

	/**
	 * 转译操作码
	 */
	public GIQuestionOperateEnum transOperate(int operateCode){
		// Checks FY, WCZG, XGCYR, XGZGR, XGZGSX, ZFWT and SS in that order, so if two constants
		// share a code the earlier one wins; any other code yields DEFUALT.
		if(operateCode == GIQuestionOperateEnum.FY.getCode()){
			return GIQuestionOperateEnum.FY;
		}else if(operateCode == GIQuestionOperateEnum.WCZG.getCode()){
			return GIQuestionOperateEnum.WCZG;
		}else if(operateCode == GIQuestionOperateEnum.XGCYR.getCode()){
			return GIQuestionOperateEnum.XGCYR;
		}else if(operateCode == GIQuestionOperateEnum.XGZGR.getCode()){
			return GIQuestionOperateEnum.XGZGR;
		}else if(operateCode == GIQuestionOperateEnum.XGZGSX.getCode()){
			return GIQuestionOperateEnum.XGZGSX;
		}else if(operateCode == GIQuestionOperateEnum.ZFWT.getCode()){
			return GIQuestionOperateEnum.ZFWT;
		}else if(operateCode == GIQuestionOperateEnum.SS.getCode()){
			return GIQuestionOperateEnum.SS;
		}else {
			return GIQuestionOperateEnum.DEFUALT;
		}

	}

	/**
	 * 保存停止整改操作
	 */
	public void saveTZZG(Context mContext, final GIQuestionTab questionTab, final GIQuestionOperateTab oprateTab){
		Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> e) {
				// && short-circuits, so the operate record is saved only when the question update
				// changed at least one row; otherwise, or when that save fails, the view receives
				// false.
				e.onNext(questionTab.update(questionTab.id) > 0 &&
						oprateTab.save());
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
					@Override
					public void onNext(Boolean result) {
						if(hasView()){
							getView().saveTZZGResult(result);
						}
					}
				}, mContext));
	}


	/**
	 * 获取当前检查项的状态
	 */
	public void getCheckItem(Context mContext, String id){
		// Selects check items by busCheckItemId and hands the list to the view, empty when nothing
		// matches.
		GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
			@Override
			public void onNext(List<GICheckItemTab> checkItemTabList) {
				if(hasView()){
					getView().getCheckItemResult(checkItemTabList);
				}
			}
		}, mContext), "busCheckItemId = ?", id);
	}


	/**
	 * 删除整改问题
	 */
	public void deleteQusiton(Context mContext, final GIQuestionTab data, final String type){
		Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
				List<GIQuestionOperateTab> operateList = new ArrayList<>();
				// The DELETE record is built from the question before the question row is removed,
				// stamped with the current time and user.
				GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
				operateTab.initData(data);
				operateTab.operateCode = GIQuestionOperateEnum.DELETE.getCode();
				operateTab.updateTime = DateUtils.getCurrentTimeMillis();
				operateTab.updateUserId = UserMgr.getInstance().getUserIdStr();

				// questionOrderId is copied only when isAdd is not 1; for isAdd 1 the record keeps
				// whatever initData set.
				if(data.isAdd != 1){
					operateTab.questionOrderId = data.questionOrderId;
				}

				// get(0) takes the first match and needs at least one; the same holds for the
				// check item and its parent below, so all three rows must exist or the emitter
				// never reaches onNext.
				GITemplateTab templateData = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1,
						"groupInspectBatchId = ? and groupInspectTemplateId = ?",
						data.groupInspectBatchId,  data.groupInspectTemplateId).get(0);

				GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?",
						data.busCheckItemId).get(0);
				GIAccreditedCheckItemTab accreditedData;
				// An existing accreditation row is reused; otherwise a new one is filled with the
				// item, the batch and the current project id, and saveAndUpdata at the end writes
				// either case.
				List<GIAccreditedCheckItemTab> accreditedList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
						"groupInspectBatchId = ? and busCheckItemId = ?",
						checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
				if(ListUtils.isNotEmpty(accreditedList)){
					accreditedData = accreditedList.get(0);
				}else {
					accreditedData = new GIAccreditedCheckItemTab();
					accreditedData.busCheckItemId = checkItemTab.busCheckItemId;
					accreditedData.groupInspectBatchId = checkItemTab.groupInspectBatchId;
					accreditedData.busProjectId = UserMgr.getInstance().getProjectId();
				}
				// Operation record for the item itself with the JC result code; its scores are
				// filled in by the loop below.
				GICheckOperateTab itemOperate = new GICheckOperateTab();
				itemOperate.busCheckItemId = checkItemTab.busCheckItemId;
				itemOperate.groupInspectBatchId = checkItemTab.groupInspectBatchId;
				itemOperate.operateCode = GICheckResultEnum.JC.getCode();

				// The parent is found through parentCheckItemId and gets the same accreditation
				// and JC operation handling as the item.
				GICheckItemTab parentItem = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?",
						checkItemTab.parentCheckItemId).get(0);
				GIAccreditedCheckItemTab parentAccreditedTab;
				List<GIAccreditedCheckItemTab> parentAccreditedList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
						"groupInspectBatchId = ? and busCheckItemId = ?",
						parentItem.groupInspectBatchId, parentItem.busCheckItemId);
				if(ListUtils.isNotEmpty(parentAccreditedList)){
					parentAccreditedTab = parentAccreditedList.get(0);
				}else {
					parentAccreditedTab = new GIAccreditedCheckItemTab();
					parentAccreditedTab.busCheckItemId = parentItem.busCheckItemId;
					parentAccreditedTab.groupInspectBatchId = parentItem.groupInspectBatchId;
					parentAccreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
				}
				GICheckOperateTab parentOperate = new GICheckOperateTab();
				parentOperate.busCheckItemId = parentItem.busCheckItemId;
				parentOperate.groupInspectBatchId = parentItem.groupInspectBatchId;
				parentOperate.operateCode = GICheckResultEnum.JC.getCode();


				// The template record copies status and dates from templateData and uses the PC
				// code; its totals are set after the loop.
				GICheckOperateTab templateOperate = new GICheckOperateTab();
				templateOperate.groupInspectTemplateId = templateData.groupInspectTemplateId;
				templateOperate.groupInspectBatchId = templateData.groupInspectBatchId;
				templateOperate.inspectTemplateStatus = templateData.templateStatus;
				templateOperate.templateStrDt = templateData.templateStrDt;
				templateOperate.templateEndDt = templateData.templateEndDt;
				templateOperate.operateCode = GICheckResultEnum.PC.getCode();
				//删除问题。
				data.delete();

//				获取数据库中该模板下的所有检查项
				List<GICheckScoreBean> dataList = GroupInspectionMgr.getInstance().getTemplateScore(type, templateData.groupInspectTemplateId);

//				条目得分（应）累加
				Double deservedScore = 0.0;
//				条目扣分累加
				Double deductionScore = 0.0;
//				实得分累加
				Double realGainScore = 0.0;
//				目录检查项总共件数
				int checkAll = 0;
//				已检查项件数
				int checkNum = 0;
//				目录计分方式得分率累加
				Double directoryScoringRate = 0.0;
				//	准备转化点保留n位小数的工具
				DecimalFormat df = new DecimalFormat("#0.0");
//				准备计算目录检查项
				List<GICheckItemListBean.ListBean> itemList = new ArrayList<GICheckItemListBean.ListBean>();
				// dataList is fetched after data.delete(), so it reflects the template without the
				// removed question. One pass copies the item's scores, counts the parent's checked
				// children, collects directory rows and accumulates the totals.
				if (ListUtils.isNotEmpty(dataList)) {
					for (int i = 0; i < dataList.size(); i++){
//							当该检查项为当前 条目 的检查项时
						if (StringUtils.equalsStr(checkItemTab.busCheckItemId, dataList.get(i).busCheckItemId)) {
							itemOperate.deservedScore = dataList.get(i).itemDeservedScore;
							itemOperate.deductionScore = dataList.get(i).deductionScore;
							itemOperate.itemInvolveFlag = dataList.get(i).itemInvolveFlag;
							itemOperate.questionNum = dataList.get(i).questionNum;
						}
//							当当前检查项为父亲节点时
						if (StringUtils.equalsStr(parentItem.busCheckItemId, dataList.get(i).busCheckItemId)) {
							// Counts the parent's children whose checkFlag is 1; children with
							// flags 1, 0, 1 give checkNum 2.
							int num = 0;
							for (int j = 0; j < dataList.size(); j++) {
								if (StringUtils.equalsStr(parentItem.busCheckItemId, dataList.get(j).parentCheckItemId)
										&& dataList.get(j).checkFlag == 1) {
									num++;
								}
							}
							parentOperate.directoryScoringRate = dataList.get(i).directoryScoringRate;
							parentOperate.checkNum = num;
						}
//							筛选目录
						if (dataList.get(i).itemDirectoryFlag == 1) {
							GICheckItemListBean.ListBean bean = new GICheckItemListBean.ListBean();
							bean.busCheckItemId = dataList.get(i).busCheckItemId;
							bean.itemInvolveFlag = dataList.get(i).itemInvolveFlag;
							bean.childList = new ArrayList<GICheckItemTab>();
							// Sums deductionScore over every child of this directory, checked or
							// not.
							double itemCodeScoreAll = 0.0;
							for (int j = 0; j < dataList.size(); j++) {
								if (StringUtils.equalsStr(bean.busCheckItemId, dataList.get(j).parentCheckItemId)) {
									GICheckItemTab childTab = new GICheckItemTab();
									childTab.checkFlag = dataList.get(j).checkFlag;
									bean.childList.add(childTab);
									itemCodeScoreAll += dataList.get(j).deductionScore;
								}
							}

							if(StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())){
								// For ZBGLXW and JLGLXW each directory earns its deserved score
								// minus its children's deductions, floored at zero: deserved 10
								// with 4 deducted adds 6, and with 12 deducted it adds 0.
								double score1 = dataList.get(i).itemDeservedScore - itemCodeScoreAll > 0 ? dataList.get(i).itemDeservedScore - itemCodeScoreAll : 0;
								realGainScore = realGainScore + score1;
							}
							itemList.add(bean);
						}
						if(!StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) || !StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())){
							// Rows with itemInvolveFlag 1 add nothing. Other rows add their
							// deserved score, and add deduction only when checkFlag is 1; earned
							// score is added here only outside ZBGLXW and JLGLXW, whose directories
							// already added it above. For example, deserved 5 with 2 deducted adds
							// 3 to realGainScore.
							if (dataList.get(i).itemInvolveFlag != 1) {
								deservedScore = deservedScore + dataList.get(i).itemDeservedScore;
								if (dataList.get(i).checkFlag == 1) {
									if(!StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())){
										realGainScore = realGainScore + dataList.get(i).itemDeservedScore - dataList.get(i).deductionScore;
									}
									deductionScore = deductionScore + dataList.get(i).deductionScore;
								}
							}
						}

						// Every row's directoryScoringRate is summed whatever its flags, and the
						// sum is passed to getRate.
						directoryScoringRate = directoryScoringRate + dataList.get(i).directoryScoringRate;
					}
				}
				// A directory counts as checked only when none of its children has checkFlag 0;
				// one without children counts only if its itemInvolveFlag is 1. Children with
				// flags 1, 1, 0 do not count.
				for (int i = 0; i < itemList.size(); i++) {
					boolean b;
					if(ListUtils.isNotEmpty(itemList.get(i).childList)){
						b = true;
						for (int j = 0; j < itemList.get(i).childList.size(); j++) {
							if(itemList.get(i).childList.get(j).checkFlag == 0){
								b = false;
							}
						}
					}else {
						b = itemList.get(i).itemInvolveFlag == 1;
					}

					if(b){
						checkNum++;
					}
				}
				// checkAll is the number of directory rows, and checkNum counts a subset of them,
				// so it cannot exceed checkAll.
				checkAll = itemList.size();
				templateOperate.checkNum = checkNum;
				templateOperate.checkAll = checkAll;
				templateOperate.deservedScore = deservedScore;
				templateOperate.deductionScore = deductionScore;
				templateOperate.realGainScore = realGainScore;
				// getRate combines the totals according to the template type; the operate record
				// keeps the raw double, while templateData stores strings formatted with df.
				templateOperate.scoringRate = GroupInspectionMgr.getInstance().getRate(type, deservedScore, deductionScore, realGainScore, directoryScoringRate);

				templateData.checkNum = checkNum;
				templateData.checkAll = checkAll;
				// The "#0.0" pattern gives one decimal and at least one integer digit, for example
				// 3.14 becomes "3.1" and 0.06 becomes "0.1".
				templateData.deservedScore = df.format(deservedScore);
				templateData.deductionScore = df.format(deductionScore);
				templateData.realGainScore = df.format(realGainScore);
				templateData.scoringRate = df.format(templateOperate.scoringRate);

				// The writes run in this order and && stops at the first failure, so the later
				// records are not written and the view receives false, while the earlier writes
				// and the deleted question remain.
				boolean flag = operateTab.save() &&
						itemOperate.save() && parentOperate.save() && templateOperate.save()
						&& templateData.update(templateData.id) > 0 && accreditedData.saveAndUpdata(accreditedData.id) && parentAccreditedTab.saveAndUpdata(parentAccreditedTab.id);
				e.onNext(flag);
					e.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if(hasView()){
                            getView().deleteResult(result);
                        }
                    }
                }, mContext));

	}

}
