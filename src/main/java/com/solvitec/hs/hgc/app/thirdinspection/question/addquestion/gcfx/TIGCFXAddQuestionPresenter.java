/*
 * Presenter for adding a question during a GCFX inspection: it reads check item, deduction
 * standard and risk level rows for the view, then saves a new question and updates the stored
 * statistics. Each lookup goes through ThirdInspectionMgr with a ProgressSubscriber and reaches
 * the attached view only if hasView() is true. submitQuestion does every database step on an IO
 * thread inside one Observable. It saves the question, loads the batch, template, item and parent
 * item, and updates their statistics and status rows. It then recomputes template totals from
 * getTemplateScore and emits one Boolean that goes to submitSuccess on the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.gcfx;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;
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

public class TIGCFXAddQuestionPresenter extends BasePresenter<ITIGCFXAddQuestionView> {

    /**
     * Loads the check item rows whose busCheckItemId matches and hands the list to
     * getCheckItemDataResult; if the view has been detached when the data arrives, the result is
     * dropped.
     */
    public void getCheckItemData(final Context context, String busCheckItemId) {
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> data) {
                if (hasView()) {
                    getView().getCheckItemDataResult(data);
                }
            }
        }, context), "busCheckItemId = ?", busCheckItemId);
    }

    /**
     * Same pattern as getCheckItemData, filtered by thirdEductionStandardId and delivered to
     * getEductionStandardResult.
     */
    public void getEductionStandard(final Context context, String thirdEductionStandardId) {
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> data) {
                if (hasView()) {
                    getView().getEductionStandardResult(data);
                }
            }
        }, context), "thirdEductionStandardId = ?", thirdEductionStandardId);
    }

    /**
     * Both ids must match in the query, so a risk level is looked up within one template; the list
     * goes to getRiskLevelResult.
     */
    public void getRiskLevel(final Context context, String riskLevelId, String thirdInspectTemplateId) {
        ThirdInspectionMgr.getInstance().getList(TIRiskLevelTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIRiskLevelTab>>() {
            @Override
            public void onNext(List<TIRiskLevelTab> data) {
                if (hasView()) {
                    getView().getRiskLevelResult(data);
                }
            }
        }, context), "riskLevelId = ? and thirdInspectTemplateId = ?", riskLevelId, thirdInspectTemplateId);
    }


    /**
     * Saves questionTab and then updates the statistics and status of its item, parent item,
     * template and batch. It emits false at once if the question itself cannot be saved. Otherwise
     * it emits true only if every final write succeeds.
     */
    public void submitQuestion(final Context context, final TIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //保存问题
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    // Stops before any statistics are touched, so a failed question save leaves
                    // the other tables unchanged.
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                //获取批次
                List<TIBatchTab> batchTabs = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", questionTab.thirdInspectBatchId);
                // The batch, template, item and parent lookups each take element 0, so each must
                // return at least one row. An empty list throws inside subscribe, which RxJava
                // passes to the subscriber's error path instead of onNext.
                TIBatchTab batchTab = batchTabs.get(0);


                //获取模块
                List<TITemplateTab> templateTabs = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId);
                TITemplateTab templateTab = templateTabs.get(0);

                //获取事项
                List<TICheckItemTab> checkItemTabs = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId);
                TICheckItemTab checkItemTab = checkItemTabs.get(0);

                //事项统计
                List<TIAccreditedCheckItemTab> accreditedCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                // Reuses the stored statistics row for this item in this batch, or builds a new
                // one keyed by item, batch and the current user's project.
                TIAccreditedCheckItemTab accreditedCheckItemTab;
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs)) {
                    accreditedCheckItemTab = accreditedCheckItemTabs.get(0);
                } else {
                    accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                    accreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The count is incremented and saved right away. It is set again from the score
                // rows later in this method when one of them matches this item.
                accreditedCheckItemTab.questionNum += 1;
                accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);

                //记录事项
                TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                checkOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkOperateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                // Any qualified mark for this item in this batch is removed, since the item now
                // has a question.
                if (ListUtils.isNotEmpty(ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId))) {
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                }
                //获取父级事项
                List<TICheckItemTab> parentCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId);
                TICheckItemTab parentCheckItemTab = parentCheckItemTabs.get(0);
                //事项统计
                List<TIAccreditedCheckItemTab> accreditedParentCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", parentCheckItemTab.thirdInspectBatchId, parentCheckItemTab.busCheckItemId);
                TIAccreditedCheckItemTab accreditedParentCheckItemTab;
                if (ListUtils.isNotEmpty(accreditedParentCheckItemTabs)) {
                    accreditedParentCheckItemTab = accreditedParentCheckItemTabs.get(0);
                } else {
                    accreditedParentCheckItemTab = new TIAccreditedCheckItemTab();
                    accreditedParentCheckItemTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    accreditedParentCheckItemTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                    accreditedParentCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //记录父级事项
                TICheckOperateTab parentCheckOperateTab = new TICheckOperateTab();
                parentCheckOperateTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentCheckOperateTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                parentCheckOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                //模块统计
                TICheckOperateTab templateCheckOperateTab = new TICheckOperateTab();
                templateCheckOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateCheckOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateCheckOperateTab.operateCode = TICheckResultEnum.PC.getCode();


                // Only a batch still in WKS moves to JXZ. Its operate row is saved here at once,
                // apart from the combined save at the end, so that row is kept even if a later
                // write fails.
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    //记录检查批次
                    TICheckOperateTab batchCheckOperateTab = new TICheckOperateTab();
                    batchCheckOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;

                    batchCheckOperateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchCheckOperateTab.operateCode = TICheckResultEnum.PC.getCode();
                    batchCheckOperateTab.save();
                }

                // This must run before the template block below, which moves templateStatus
                // off WKS. The batch checkNum grows when this template was still WKS, so it counts
                // once per template started.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    batchTab.checkNum += 1;
                }

                // A template still in WKS moves to PFZ and gets a start time on both the template
                // and its operate row. Otherwise the operate row copies the existing start time
                // and status.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    templateCheckOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateCheckOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    templateCheckOperateTab.templateStrDt = templateTab.templateStrDt;
                    templateCheckOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }

                // Runs after the WKS check, so a template whose first and last item are both
                // reached in this submission ends in YWC. Its operate row then carries both the
                // start and end times.
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    templateCheckOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateCheckOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }
                // Score rows for every item of this template, each carrying flags, scores and the
                // id of its parent. The loop below reads them in three ways: for this item, for
                // its parent, and for template totals.
                List<TICheckScoreBean> itemScoreBeans = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.GCFXJC.getCode(), questionTab.thirdInspectTemplateId);
                Double itemDeservedScore = 0d;
                Double itemDeductionScore = 0d;
                Double itemRealGainScore = 0d;
                Double itemScoringRate = 0d;

                // Formats to one decimal place, for example 12.34 becomes "12.3" and 0 becomes
                // "0.0". It is used only for the string fields written on the template.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                List<TICheckItemListBean.ListBean> itemList = new ArrayList<>();
                if (ListUtils.isNotEmpty(itemScoreBeans)) {
                    for (int i = 0; i < itemScoreBeans.size(); i++) {
                        //当前事项得分
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, itemScoreBeans.get(i).busCheckItemId)) {
                            // Copies the row for this item onto its operate row. questionNum is
                            // kept as the row's value here but parsed to int for the statistics
                            // row, so a non-numeric value throws NumberFormatException.
                            checkOperateTab.deservedScore = itemScoreBeans.get(i).itemDeservedScore;
                            checkOperateTab.deductionScore = itemScoreBeans.get(i).deductionScore;
                            checkOperateTab.itemInvolveFlag = itemScoreBeans.get(i).itemInvolveFlag;
                            checkOperateTab.questionNum = itemScoreBeans.get(i).questionNum;

                            accreditedCheckItemTab.deservedScore = itemScoreBeans.get(i).itemDeservedScore;
                            accreditedCheckItemTab.deductionScore = itemScoreBeans.get(i).deductionScore;
                            accreditedCheckItemTab.itemInvolveFlag = itemScoreBeans.get(i).itemInvolveFlag;
                            accreditedCheckItemTab.questionNum = Integer.parseInt(itemScoreBeans.get(i).questionNum);
                        }
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, itemScoreBeans.get(i).busCheckItemId)) {
                            // Counts rows under this parent that have checkFlag 1. For example,
                            // children with flags 1, 0 and 1 give a checkNum of 2 on both parent
                            // records.
                            int parentCheckNum = 0;
                            for (int j = 0; j < itemScoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, itemScoreBeans.get(j).parentCheckItemId) && itemScoreBeans.get(j).checkFlag == 1) {
                                    parentCheckNum++;
                                }
                            }

                            parentCheckOperateTab.directoryScoringRate = itemScoreBeans.get(i).directoryScoringRate;
                            parentCheckOperateTab.checkNum = parentCheckNum;

                            accreditedParentCheckItemTab.directoryScoringRate = itemScoreBeans.get(i).directoryScoringRate;
                            accreditedParentCheckItemTab.checkNum = parentCheckNum;
                        }

                        // Each row with itemDirectoryFlag 1 becomes one entry whose children hold
                        // only their checkFlag. This is all the counting loop after this one
                        // needs.
                        if (itemScoreBeans.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean listBean = new TICheckItemListBean.ListBean();
                            listBean.busCheckItemId = itemScoreBeans.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = itemScoreBeans.get(i).itemInvolveFlag;
                            listBean.childList = new ArrayList<>();
                            for (int j = 0; j < itemScoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, itemScoreBeans.get(j).parentCheckItemId)) {
                                    TICheckItemTab childCheckItemTab = new TICheckItemTab();
                                    childCheckItemTab.checkFlag = itemScoreBeans.get(j).checkFlag;
                                    listBean.childList.add(childCheckItemTab);
                                }
                            }
                            itemList.add(listBean);
                        }

                        // Only checked rows with itemInvolveFlag other than 1 add to the totals.
                        // For example, deserved 10 and deduction 2 add 10, 2 and 8 to deserved,
                        // deduction and real gain.
                        if (itemScoreBeans.get(i).checkFlag == 1 && itemScoreBeans.get(i).itemInvolveFlag != 1) {
                            itemRealGainScore = itemRealGainScore + itemScoreBeans.get(i).itemDeservedScore - itemScoreBeans.get(i).deductionScore;
                            itemDeservedScore += itemScoreBeans.get(i).itemDeservedScore;
                            itemDeductionScore += itemScoreBeans.get(i).deductionScore;
                        }
                        // The rate sum takes directoryScoringRate from every row, whatever its
                        // flags.
                        itemScoringRate += itemScoreBeans.get(i).directoryScoringRate;
                    }
                }

                // checkAll is the number of directory rows.
                int checkAll = itemList.size();


                int checkNum = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    boolean isChecked;
                    // A directory with children counts as checked only if none of them has
                    // checkFlag 0, so flags 1, 1 and 0 leave it unchecked. A directory with no
                    // children counts as checked when its itemInvolveFlag is 1.
                    if (ListUtils.isNotEmpty(itemList.get(i).childList)) {
                        isChecked = true;
                        for (int j = 0; j < itemList.get(i).childList.size(); j++) {
                            if (itemList.get(i).childList.get(j).checkFlag == 0) {
                                isChecked = false;
                            }
                        }
                    } else {
                        isChecked = itemList.get(i).itemInvolveFlag == 1;
                    }
                    if (isChecked) {
                        checkNum++;
                    }
                }

                //记录模块综合
                templateCheckOperateTab.checkNum = checkNum;
                templateCheckOperateTab.checkAll = checkAll;
                templateCheckOperateTab.deservedScore = itemDeservedScore;
                templateCheckOperateTab.deductionScore = itemDeductionScore;
                templateCheckOperateTab.realGainScore = itemRealGainScore;
                // The rate comes from the manager using the GCFXJC type and the four totals. The
                // numeric value is stored on the operate row and then reused, formatted, for the
                // template.
                templateCheckOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.GCFXJC.getCode(), itemDeservedScore,
                        itemDeductionScore, itemRealGainScore, itemScoringRate);


                //模块
                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;
                templateTab.deservedScore = decimalFormat.format(itemDeservedScore);
                templateTab.deductionScore = decimalFormat.format(itemDeductionScore);
                templateTab.realGainScore = decimalFormat.format(itemRealGainScore);
                templateTab.scoringRate = decimalFormat.format(templateCheckOperateTab.scoringRate);

                // The && chain stops at the first write that returns 0 or false, and later writes
                // do not run. The emitted value is true only when the batch and template updates,
                // the three operate rows and both statistics rows all succeed.
                boolean save = batchTab.update(batchTab.id) > 0 &&
                        templateTab.update(templateTab.id) > 0 && checkOperateTab.save() && parentCheckOperateTab.save() && templateCheckOperateTab.save()
                        && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id)
                        && accreditedParentCheckItemTab.saveAndUpdata(accreditedParentCheckItemTab.id);
                emitter.onNext(save);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                if (hasView()) {
                    getView().submitSuccess(data);
                }
            }
        }, context));
    }
}
