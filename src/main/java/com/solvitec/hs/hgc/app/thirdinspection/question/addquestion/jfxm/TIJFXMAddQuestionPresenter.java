/*
 * Adds a question to a scored inspection and keeps the related inspection records in step. Two
 * lookups load check item and deduction standard rows and hand them to the view. submitQuestion
 * saves the question on an io thread. It then updates the batch, the template, accredited check
 * item records and operation log rows, and recomputes the template's totals from the
 * getTemplateScore rows. A single Boolean result goes back to the view on the main thread. Each
 * view callback runs only while a view is attached, checked through hasView.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfxm;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckScoreBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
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
 * Every public method here is asynchronous and reports back only through the view callbacks, so
 * callers must not expect a return value.
 */
public class TIJFXMAddQuestionPresenter extends BasePresenter<ITIJFXMAddQuestionView> {

    /**
     * Queries TICheckItemTab rows by busCheckItemId through ThirdInspectionMgr with a
     * ProgressSubscriber built on the given context, and passes the whole list, empty or not, to
     * getCheckItemDataResult.
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
                    @Override
                    public void onNext(List<TICheckItemTab> result) {
                        // Guards against a view that was detached while the query ran.
                        if (hasView()){
                            getView().getCheckItemDataResult(result);
                        }
                    }
                }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * Same pattern as getCheckItemData, but filtered on thirdEductionStandardId and delivered
     * through getEductionStandardResult.
     */
    public void getEductionStandard(Context context, String thirdEductionStandardId) {
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<TIEductionStandardTab> result) {
                        if (hasView()){
                            getView().getEductionStandardResult(result);
                        }
                    }
                }, context), new String[]{"thirdEductionStandardId = ?", thirdEductionStandardId});
    }

    /**
     * The whole write sequence runs inside Observable.create on Schedulers.io. A RuntimeException
     * thrown in subscribe, such as get(0) on an empty list, is routed by RxJava to the error path
     * rather than to onNext.
     */
    public void submitQuestion(final Context context, final TIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If the question row cannot be saved, false is emitted and nothing else is
                // touched, so no dependent record changes for a question that was not stored.
                if (!questionTab.saveAndUpdata(questionTab.id)){
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                //处理批次 打开模板 检查项 计算评分
                TIBatchTab batch = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class,
                        -1, new String[]{"thirdInspectBatchId = ?", questionTab.thirdInspectBatchId}).get(0);
                // The batch, template, check item and parent check item lookups each take get(0),
                // so each assumes its query returns at least one row.
                TITemplateTab template = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class,
                        -1, new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId,
                        questionTab.thirdInspectTemplateId}).get(0);
                TICheckItemTab checkItem = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class,
                        -1, new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);
                //认证检查项
                List<TIAccreditedCheckItemTab> accreditedCheckItemTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class,
                        -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItem.thirdInspectBatchId, checkItem.busCheckItemId});
                TIAccreditedCheckItemTab accreditedTab;
                // Reuses the first accredited record for this batch and item, or builds a new one
                // keyed by the item's batch and id plus the current project id from UserMgr.
                if (ListUtils.isNotEmpty(accreditedCheckItemTabList)){
                    accreditedTab = accreditedCheckItemTabList.get(0);
                } else {
                    accreditedTab = new TIAccreditedCheckItemTab();
                    accreditedTab.busCheckItemId = checkItem.busCheckItemId;
                    accreditedTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                    accreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The count is persisted right away, before getTemplateScore runs. If this item
                // appears in the score list, questionNum is later replaced by the parsed count
                // from that list and saved again in the final chain.
                accreditedTab.questionNum ++;
                accreditedTab.saveAndUpdata(accreditedTab.id);

                //检查项操作
                TICheckOperateTab checkItemOperate = new TICheckOperateTab();
                // Log row for the check item, tagged with the JC operate code. Its score fields
                // are filled inside the score loop, and it is saved only in the final chain.
                checkItemOperate.busCheckItemId = checkItem.busCheckItemId;
                checkItemOperate.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                checkItemOperate.operateCode = TICheckResultEnum.JC.getCode();
                //删除检查项合格记录
                List<TICheckQualifiedTab> qualifiedTabList = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class,
                        -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItem.thirdInspectBatchId, checkItem.busCheckItemId});
                // Any qualified record for this item in this batch is deleted immediately. The
                // deletion is not part of the final success chain.
                if (ListUtils.isNotEmpty(qualifiedTabList)) {
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class,
                            "thirdInspectBatchId = ? and busCheckItemId = ?", checkItem.thirdInspectBatchId, checkItem.busCheckItemId);
                }

                //父检查项操作
                TICheckItemTab parentCheckItem = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class,
                        -1, new String[]{"busCheckItemId = ?", checkItem.parentCheckItemId}).get(0);
                //认证父检查项
                List<TIAccreditedCheckItemTab> accreditedTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class,
                        -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", parentCheckItem.thirdInspectBatchId, parentCheckItem.busCheckItemId});
                TIAccreditedCheckItemTab parentAccreditedTab;
                // Same reuse-or-create rule as the child accredited record, except that the
                // parent's questionNum is not incremented and the record is saved only at the end.
                if (ListUtils.isNotEmpty(accreditedTabList)){
                    parentAccreditedTab = accreditedTabList.get(0);
                } else {
                    parentAccreditedTab = new TIAccreditedCheckItemTab();
                    parentAccreditedTab.busCheckItemId = parentCheckItem.busCheckItemId;
                    parentAccreditedTab.thirdInspectBatchId = parentCheckItem.thirdInspectBatchId;
                    parentAccreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // Parent log row. Its directoryScoringRate and checkNum come from the parent's
                // entry in the score list.
                TICheckOperateTab parentCheckItemOperate = new TICheckOperateTab();
                parentCheckItemOperate.busCheckItemId = parentCheckItem.busCheckItemId;
                parentCheckItemOperate.thirdInspectBatchId = parentCheckItem.thirdInspectBatchId;
                parentCheckItemOperate.operateCode = TICheckResultEnum.JC.getCode();

                //模板操作
                TICheckOperateTab templateOperate = new TICheckOperateTab();
                // Template log row tagged with the PC code. Status, dates and totals are filled in
                // below before it is saved.
                templateOperate.thirdInspectTemplateId = template.thirdInspectTemplateId;
                templateOperate.thirdInspectBatchId = template.thirdInspectBatchId;
                templateOperate.operateCode = TICheckResultEnum.PC.getCode();

                //批次如果是未开始 改成进行中 修改批次状态和批次日志
                if (StringUtils.equalsStr(batch.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    batch.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batch.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab batchOperate = new TICheckOperateTab();
                    batchOperate.thirdInspectBatchId = template.thirdInspectBatchId;
                    batchOperate.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchOperate.operateCode = TICheckResultEnum.PC.getCode();
                    batchOperate.save();
                }

                //模板未开始时 批次的检查数加一
                if (StringUtils.equalsStr(template.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    batch.checkNum++;
                }

                //模板如果是未开始 改成进行中 修改状态和模板日志
                if (StringUtils.equalsStr(template.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // The start time is recorded on the template and again on its log row, through
                    // two separate getCurrentTimeMillis calls.
                    template.templateStrDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    template.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    templateOperate.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperate.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    // For a template that has already started, the log row copies its existing
                    // start time and status.
                    templateOperate.templateStrDt = template.templateStrDt;
                    templateOperate.inspectTemplateStatus = template.templateStatus;
                }

                //是否是模板下的最后一个检查项 如果是 更改模板 修改状态和模板日志
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    template.templateEndDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    template.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    templateOperate.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperate.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                // 查询模板得分列表
                List<TICheckScoreBean> templateScore = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.JFXMGL.getCode(), questionTab.thirdInspectTemplateId);

                Double totalDeservedScore = 0.0;        //总应得分
                Double totalDeductionScore = 0.0;       //总扣减分
                Double totalRealGainScore = 0.0;        //总实得分
                Double totalScoringRate = 0.0;          //评定比率合计
                // Formats with exactly one decimal and at least one integer digit, so 15 becomes
                // "15.0" and 0.06 becomes "0.1".
                DecimalFormat df = new DecimalFormat("#0.0");
                List<TICheckItemListBean.ListBean> checkItemList = new ArrayList<>();
                if (ListUtils.isNotEmpty(templateScore)) {
                    for (int i = 0; i < templateScore.size(); i++) {
                        //如果是本条检查项 更新检查项得分状态
                        if (StringUtils.equalsStr(checkItem.busCheckItemId, templateScore.get(i).busCheckItemId)) {
                            checkItemOperate.deservedScore = templateScore.get(i).itemDeservedScore;
                            checkItemOperate.deductionScore = templateScore.get(i).deductionScore;
                            checkItemOperate.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            checkItemOperate.questionNum = templateScore.get(i).questionNum;
                            //更新认证检查项
                            accreditedTab.deservedScore = templateScore.get(i).itemDeservedScore;
                            accreditedTab.deductionScore = templateScore.get(i).deductionScore;
                            accreditedTab.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            accreditedTab.questionNum = Integer.parseInt(templateScore.get(i).questionNum);
                        }
                        //如果是本条所属的父检查项 更新父检查项得分状态
                        if (StringUtils.equalsStr(parentCheckItem.busCheckItemId, templateScore.get(i).busCheckItemId)) {
                            //计算父检查项下已检查的子项数
                            int checkNum = 0;
                            for (int j = 0; j < templateScore.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItem.busCheckItemId, templateScore.get(j).parentCheckItemId)) {
                                    if (templateScore.get(j).checkFlag == 1) {
                                        checkNum ++;
                                    }
                                }
                            }
                            parentCheckItemOperate.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                            parentCheckItemOperate.checkNum = checkNum;

                            parentAccreditedTab.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                            parentAccreditedTab.checkNum = checkNum;
                        }
                        //是否是目录
                        if (templateScore.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean checkItemListBean = new TICheckItemListBean.ListBean();
                            checkItemListBean.busCheckItemId = templateScore.get(i).busCheckItemId;
                            checkItemListBean.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;    //是否涉及
                            checkItemListBean.childList = new ArrayList<>();
                            for (int j = 0; j < templateScore.size(); j++) {
                                if (StringUtils.equalsStr(checkItemListBean.busCheckItemId, templateScore.get(j).parentCheckItemId)) {
                                    TICheckItemTab child = new TICheckItemTab();
                                    child.checkFlag = templateScore.get(j).checkFlag;
                                    checkItemListBean.childList.add(child);
                                }
                            }
                            checkItemList.add(checkItemListBean);
                        }

                        //已检查且itemInvolveFlag不为1时累计得分
                        if (templateScore.get(i).checkFlag == 1 && templateScore.get(i).itemInvolveFlag != 1) {
                            totalRealGainScore = totalRealGainScore + templateScore.get(i).itemDeservedScore - templateScore.get(i).deductionScore;   //总实得分
                            totalDeservedScore += templateScore.get(i).itemDeservedScore;                               //总应得分
                            totalDeductionScore += templateScore.get(i).deductionScore;                                 //总扣减分
                        }
                        totalScoringRate += templateScore.get(i).directoryScoringRate;                                  //总评定比率
                    }
                }
                //统计目录完成条数
                int checkNum = 0;
                // checkAll is the number of directory rows, whatever their state.
                int checkAll = checkItemList.size();
                for (int i = 0; i < checkItemList.size(); i++) {
                    boolean isCheckAll = false;
                    // A directory with children counts as done only when none of its children has
                    // checkFlag 0, so children flagged 1, 1, 0 leave it undone. A childless
                    // directory counts only when its itemInvolveFlag is 1.
                    if (ListUtils.isNotEmpty(checkItemList.get(i).childList)) {
                        isCheckAll = true;
                        for (int j = 0; j < checkItemList.get(i).childList.size(); j++) {
                            if (checkItemList.get(i).childList.get(j).checkFlag == 0) {
                                isCheckAll = false;
                            }
                        }
                    } else {
                        if (checkItemList.get(i).itemInvolveFlag == 1) {
                            isCheckAll = true;
                        }
                    }
                    if (isCheckAll) {
                        checkNum ++;
                    }
                }

                //计算模板得分 更新模板各项统计字段信息
                templateOperate.checkNum = checkNum;
                templateOperate.checkAll = checkAll;
                templateOperate.deservedScore = totalDeservedScore;
                templateOperate.deductionScore = totalDeductionScore;
                templateOperate.realGainScore = totalRealGainScore;
                templateOperate.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.JFXMGL.getCode(), totalDeservedScore, totalDeductionScore, totalRealGainScore, totalScoringRate);

                // The template row stores the same counts, but its scores are strings rounded to
                // one decimal, and its scoringRate is taken from the log row's computed rate.
                template.checkNum = checkNum;
                template.checkAll = checkAll;
                template.deservedScore = df.format(totalDeservedScore);
                template.deductionScore = df.format(totalDeductionScore);
                template.realGainScore = df.format(totalRealGainScore);
                template.scoringRate = df.format(templateOperate.scoringRate);

                // 提交所有的结果
                boolean result = (batch.update(batch.id) > 0)
                        && (template.update(template.id) > 0)
                        && checkItemOperate.save()
                        && parentCheckItemOperate.save()
                        && templateOperate.save()
                        && accreditedTab.saveAndUpdata(accreditedTab.id)
                        && parentAccreditedTab.saveAndUpdata(parentAccreditedTab.id);
                // One Boolean is emitted and the stream completes, so the view receives exactly
                // one result per successful run of subscribe.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Runs on the main thread because of observeOn, and reaches submitSuccess
                        // only while a view is still attached.
                        if (hasView()){
                            getView().submitSuccess(result);
                        }
                    }
                }, context));
    }
}
