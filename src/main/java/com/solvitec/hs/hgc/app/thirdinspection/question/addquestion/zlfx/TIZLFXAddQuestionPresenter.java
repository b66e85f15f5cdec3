/*
 * Handles adding a question to a check item: it loads check-item and standard rows for the view
 * and, on submit, saves the question and rebuilds the bookkeeping around it. Both loaders query
 * ThirdInspectionMgr with a one-column where clause and pass the list to the attached view through
 * a ProgressSubscriber. Submission runs on an IO thread. It touches the question, batch and
 * template rows, the accredited rows of the item and its parent, the item's qualified rows and
 * several operate-log rows, then reports one boolean on the main thread. Template totals are
 * recomputed from the full score list on every submit rather than adjusted step by step.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zlfx;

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
 * <pre>
 *     desc   : 新增问题
 * </pre>
 */

public class TIZLFXAddQuestionPresenter extends BasePresenter<ITIZLFXAddQuestionView> {

    /**
     * 获取检查项目数据
     *
     * @param context
     * @param busCheckItemId
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        // Selects the check item rows whose busCheckItemId matches; the list, possibly empty, goes
        // to the view as it is.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> data) {
                // The query finishes asynchronously, so the view may have been detached by then;
                // in that case the result is dropped.
                if (hasView()) {
                    getView().getCheckItemDataResult(data);
                }
            }
        }, context), "busCheckItemId = ?", busCheckItemId);
    }

    /**
     * 获取依据标准
     *
     * @param context
     * @param thirdEductionStandardId
     */
    public void getEductionStandard(Context context, String thirdEductionStandardId) {
        // Same pattern as getCheckItemData, keyed by thirdEductionStandardId instead.
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> data) {
                if (hasView()) {
                    getView().getEductionStandardResult(data);
                }
            }
        }, context), "thirdEductionStandardId = ?", thirdEductionStandardId);
    }

    /**
     * 提交
     *
     * @param context
     * @param questionTab
     */
    public void submitQuestion(Context context, TIQuestionTab questionTab) {
        // All database work happens inside this emitter, so it runs on the IO scheduler chosen
        // below; RxJava routes an exception thrown here to onError rather than onNext.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The question itself is written first; if that write fails, nothing else is
                // touched and false is reported.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                // Each of these lookups takes get(0), so the batch, template and check item rows
                // must already exist locally; an empty result throws IndexOutOfBoundsException.
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", questionTab.thirdInspectBatchId).get(0);
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId).get(0);
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);
                TIAccreditedCheckItemTab accreditedCheckItemTab;
                List accreditedCheckItemList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                // Reuses the accredited row for this batch and item if one exists, otherwise
                // starts a new one tagged with the current project id.
                if (ListUtils.isNotEmpty(accreditedCheckItemList)) {
                    accreditedCheckItemTab = (TIAccreditedCheckItemTab) accreditedCheckItemList.get(0);
                } else {
                    accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                    accreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The count is bumped and saved at once, but questionNum is overwritten later from
                // the score list before the final save.
                accreditedCheckItemTab.questionNum++;
                accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);
                //批次项目操作记录
                TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                // Item-level log entry; its score fields are filled from the score list and it is
                // saved only in the final write chain.
                checkOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkOperateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                // Recording a question removes any qualified marks stored for this item in this
                // batch.
                if (ListUtils.isNotEmpty(ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId))) {
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                }

                //父项
                TICheckItemTab parentItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);
                TIAccreditedCheckItemTab parentAccreditedTab;
                List parentAccreditedList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", parentItemTab.thirdInspectBatchId, parentItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(parentAccreditedList)) {
                    parentAccreditedTab = (TIAccreditedCheckItemTab) parentAccreditedList.get(0);
                } else {
                    parentAccreditedTab = new TIAccreditedCheckItemTab();
                    parentAccreditedTab.busCheckItemId = parentItemTab.busCheckItemId;
                    parentAccreditedTab.thirdInspectBatchId = parentItemTab.thirdInspectBatchId;
                    parentAccreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //父项操作记录
                TICheckOperateTab parentOperateTab = new TICheckOperateTab();
                parentOperateTab.busCheckItemId = parentItemTab.busCheckItemId;
                parentOperateTab.thirdInspectBatchId = parentItemTab.thirdInspectBatchId;
                parentOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                //模板操作记录
                TICheckOperateTab templatecheckOperateTab = new TICheckOperateTab();
                templatecheckOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templatecheckOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templatecheckOperateTab.operateCode = TICheckResultEnum.PC.getCode();

                // A batch whose status is WKS moves to JXZ on this question; the status-change log
                // record is saved immediately, apart from the final result flag.
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab operateTab = new TICheckOperateTab();
                    operateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    operateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    operateTab.operateCode = TICheckResultEnum.PC.getCode();
                    operateTab.save();
                }

                // This test runs before the template status is changed below, so the batch
                // check count rises when this template is still not started.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    batchTab.checkNum += 1;
                }
                // A template with status WKS gets its start time and PFZ status here; otherwise
                // the log record copies the template's existing start time and status.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    templatecheckOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templatecheckOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    templatecheckOperateTab.templateStrDt = templateTab.templateStrDt;
                    templatecheckOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }
                /**
                 *是否是最后一项
                 */
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    templatecheckOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templatecheckOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                // Score entries for the template, one pass over which fills the item and parent
                // records, the directory summaries and the template totals.
                List<TICheckScoreBean> checkScoreBeanList = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.ZLFXJC.getCode(), questionTab.thirdInspectTemplateId);

                // Template-wide accumulators filled during that single pass.
                Double temDeservedScore = 0.0;
                Double temDeductionScore = 0.0;
                Double temRealGainScore = 0.0;
                Double temDirectoryScoringRate = 0.0;
                // The pattern keeps one decimal and at least one integer digit, e.g. 12.36 becomes
                // "12.4" and 0.5 stays "0.5".
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");

                // Collects one summary per directory entry for the completed-directory count
                // below.
                List<TICheckItemListBean.ListBean> noInvolveList = new ArrayList<>();
                TICheckItemListBean.ListBean bean;
                TICheckItemTab childItem;
                if (ListUtils.isNotEmpty(checkScoreBeanList)) {
                    for (int i = 0; i < checkScoreBeanList.size(); i++) {
                        // Copies the current item's scores onto its log record and accredited row;
                        // questionNum arrives as text and is parsed, so a non-numeric value throws
                        // NumberFormatException.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, checkScoreBeanList.get(i).busCheckItemId)) {
                            checkOperateTab.deservedScore = checkScoreBeanList.get(i).itemDeservedScore;
                            checkOperateTab.deductionScore = checkScoreBeanList.get(i).deductionScore;
                            checkOperateTab.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            checkOperateTab.questionNum = checkScoreBeanList.get(i).questionNum;

                            accreditedCheckItemTab.deservedScore = checkScoreBeanList.get(i).itemDeservedScore;
                            accreditedCheckItemTab.deductionScore = checkScoreBeanList.get(i).deductionScore;
                            accreditedCheckItemTab.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            accreditedCheckItemTab.questionNum = Integer.parseInt(checkScoreBeanList.get(i).questionNum);
                        }

                        /**
                         * 父项
                         */
                        if (StringUtils.equalsStr(parentItemTab.busCheckItemId, checkScoreBeanList.get(i).busCheckItemId)) {
                            // For the parent's entry, counts entries naming the parent as
                            // parentCheckItemId with checkFlag 1; e.g. children flagged 1, 0, 1
                            // give checkNum 2, stored with the parent's directoryScoringRate on
                            // its log and accredited rows.
                            int checkNum = 0;
                            for (int j = 0; j < checkScoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(parentItemTab.busCheckItemId, checkScoreBeanList.get(j).parentCheckItemId)) {
                                    if (checkScoreBeanList.get(j).checkFlag == 1) {
                                        checkNum++;
                                    }
                                }
                            }

                            //父项-操作记录
                            parentOperateTab.directoryScoringRate = checkScoreBeanList.get(i).directoryScoringRate;
                            parentOperateTab.checkNum = checkNum;

                            //目录打分
                            parentAccreditedTab.directoryScoringRate = checkScoreBeanList.get(i).directoryScoringRate;
                            parentAccreditedTab.checkNum = checkNum;
                        }

                        //目录项及其子项勾选状态
                        if (checkScoreBeanList.get(i).itemDirectoryFlag == 1) {
                            // Directory entries get a summary bean whose childList holds fresh
                            // TICheckItemTab objects carrying only each child's checkFlag, which
                            // is all the completion count reads.
                            bean = new TICheckItemListBean.ListBean();
                            bean.busCheckItemId = checkScoreBeanList.get(i).busCheckItemId;
                            bean.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;

                            bean.childList = new ArrayList<>();
                            for (int j = 0; j < checkScoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, checkScoreBeanList.get(j).parentCheckItemId)) {
                                    childItem = new TICheckItemTab();
                                    childItem.checkFlag = checkScoreBeanList.get(j).checkFlag;
                                    bean.childList.add(childItem);
                                }
                            }

                            noInvolveList.add(bean);
                        }

                        // Only entries whose itemInvolveFlag is not 1 add to the totals, and only
                        // checked ones add to real and deducted score; e.g. A (10 due, 2 off,
                        // checked) and B (5 due, unchecked) give due 15, real 8, deducted 2.
                        if (checkScoreBeanList.get(i).itemInvolveFlag != 1) {
                            temDeservedScore += checkScoreBeanList.get(i).itemDeservedScore;
                            if (checkScoreBeanList.get(i).checkFlag == 1) {
                                temRealGainScore += checkScoreBeanList.get(i).itemDeservedScore - checkScoreBeanList.get(i).deductionScore;
                                temDeductionScore += checkScoreBeanList.get(i).deductionScore;
                            }
                        }

                        // The directory scoring rate is summed over every entry regardless of
                        // flags and is passed to getRate below.
                        temDirectoryScoringRate += checkScoreBeanList.get(i).directoryScoringRate;
                    }
                }

                //已完成的目录数
                int checkAll = 0;
                // checkNum here counts completed directories and is separate from the parent's
                // count computed inside the loop.
                int checkNum = 0;
                boolean isCheckComplete;
                // A directory is complete when it has children and none has checkFlag 0, or, with
                // no children, when its itemInvolveFlag is 1; e.g. children [1,1], children [1,0]
                // and a childless entry flagged 1 give checkNum 2.
                for (int i = 0; i < noInvolveList.size(); i++) {
                    isCheckComplete = false;
                    if (ListUtils.isNotEmpty(noInvolveList.get(i).childList)) {
                        isCheckComplete = true;
                        for (int j = 0; j < noInvolveList.get(i).childList.size(); j++) {
                            if (noInvolveList.get(i).childList.get(j).checkFlag == 0) {
                                isCheckComplete = false;
                            }
                        }
                    } else {
                        if (noInvolveList.get(i).itemInvolveFlag == 1) {
                            isCheckComplete = true;
                        }
                    }
                    if (isCheckComplete) {
                        checkNum++;
                    }

                    // checkAll is set to the list size on each pass, so it stays 0 when there are
                    // no directory entries; in the example above it becomes 3.
                    checkAll = noInvolveList.size();
                }

                //模板-操作记录
                templatecheckOperateTab.checkNum = checkNum;
                templatecheckOperateTab.checkAll = checkAll;
                templatecheckOperateTab.deservedScore = temDeservedScore;
                templatecheckOperateTab.deductionScore = temDeductionScore;
                templatecheckOperateTab.realGainScore = temRealGainScore;
                // getRate receives the raw, unrounded totals for this template type; rounding is
                // applied only to the template's copies below.
                templatecheckOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.ZLFXJC.getCode(), temDeservedScore, temDeductionScore, temRealGainScore, temDirectoryScoringRate);

                //检查模板计数
                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;

                // The template stores the totals as formatted strings, while the log record keeps
                // them as numbers.
                templateTab.deservedScore = decimalFormat.format(temDeservedScore);
                templateTab.deductionScore = decimalFormat.format(temDeductionScore);
                templateTab.realGainScore = decimalFormat.format(temRealGainScore);
                templateTab.scoringRate = decimalFormat.format(templatecheckOperateTab.scoringRate);

                // The && chain short-circuits: once one write reports failure, the remaining
                // writes are skipped, while earlier writes in this method stay as they are. These
                // are the question, the accredited count, the deleted qualified rows and any
                // batch-status record.
                boolean flag = batchTab.update(batchTab.id) > 0
                        && templateTab.update(templateTab.id) > 0
                        && checkOperateTab.save()
                        && parentOperateTab.save()
                        && templatecheckOperateTab.save()
                        && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id)
                        && parentAccreditedTab.saveAndUpdata(parentAccreditedTab.id);

                // Exactly one boolean is emitted, followed by completion.
                emitter.onNext(flag);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                // The result arrives on the main thread; as with the loaders, it is passed on only
                // while a view is attached.
                if (hasView()) {
                    getView().submitSuccess(data);
                }
            }
        }, context));
    }
}
