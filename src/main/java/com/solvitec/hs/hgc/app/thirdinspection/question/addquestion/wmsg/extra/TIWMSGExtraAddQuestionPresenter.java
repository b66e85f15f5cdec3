/*
 * Loads check-item and deduction-standard rows for the add-question screen and, on submit, saves a
 * question and rolls its effects up through the local inspection tables. Both lookups query
 * ThirdInspectionMgr through a ProgressSubscriber and pass the rows to the view only while
 * hasView() is true. submitQuestion runs on an io thread. It saves the question, bumps the item's
 * accredited counter, deletes the item's TICheckQualifiedTab rows, advances batch and template
 * status and recomputes the template score from getTemplateScore. It then writes batch, template,
 * operate and accredited rows in one short-circuiting chain whose Boolean reaches submitSuccess on
 * the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.extra;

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
 * Keeps no fields; every method reads and writes through ThirdInspectionMgr and the table classes,
 * so calls may come in any order.
 */
public class TIWMSGExtraAddQuestionPresenter extends BasePresenter<ITIWMSGExtraAddQuestionView> {

    /**
     * 获取检查项数据
     *
     * @param checkItemId 检查项id
     */
    public void getCheckItemData(Context context, String checkItemId) {
        // Rows are matched on busCheckItemId, and the list is passed on as returned, whether it is
        // empty or holds several rows.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> bean) {
                // The result is dropped if the view has detached before the query finishes.
                if (hasView()) getView().getCheckItemDataResult(bean);
            }
        }, context), "busCheckItemId = ?", checkItemId);
    }


    /**
     * Same pattern as getCheckItemData, but it filters TIEductionStandardTab on
     * thirdEductionStandardId and reports through getEductionStandardResult.
     */
    public void getEductionStandard(Context context, String thirdEductionStandardId) {
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> bean) {
                if (hasView()) getView().getEductionStandardResult(bean);
            }
        }, context), "thirdEductionStandardId = ?", thirdEductionStandardId);
    }


    /**
     * 提交问题
     */
    public void submitQuestion(Context context, TIQuestionTab questionTab) {
        // All database work runs inside subscribe on Schedulers.io(). An exception thrown here,
        // such as get(0) on an empty lookup, goes to the subscriber's onError, so submitSuccess is
        // not called.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If the question itself cannot be saved, false is emitted and no other table is
                // touched.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                // The batch, template and check item must each exist locally, because get(0)
                // throws when the query returns no rows.
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", questionTab.thirdInspectBatchId).get(0);
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId).get(0);
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);
                // Keyed on the check item's own batch id and busCheckItemId, not on the question's
                // fields.
                List<TIAccreditedCheckItemTab> accreditedItemTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                TIAccreditedCheckItemTab accreditedItemTab;
                if (ListUtils.isNotEmpty(accreditedItemTabList))
                    accreditedItemTab = accreditedItemTabList.get(0);
                else {
                    // When there is no accredited row yet, a new one is filled in with the item
                    // keys and the current project id from UserMgr.
                    accreditedItemTab = new TIAccreditedCheckItemTab();
                    accreditedItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedItemTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                //修改检查项关注度
                accreditedItemTab.questionNum++;

                // Saved here before any score fields are set, and saved again in the final chain.
                // That later save stores the questionNum parsed from the score list whenever a
                // matching score entry exists, replacing this incremented value.
                accreditedItemTab.saveAndUpdata(accreditedItemTab.id);

                //修改检查项结果
                TICheckOperateTab checkItemOperateTab = new TICheckOperateTab();
                // A fresh operate row is made for each submit and saved in the final chain;
                // item-level rows use the JC code, while template and batch rows use PC.
                checkItemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkItemOperateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                checkItemOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                // Any qualified mark for this item in this batch is deleted, since the item now
                // has a question.
                if (ListUtils.isNotEmpty(ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId)))
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                //修改上级检查项结果
                TICheckItemTab parentCheckItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);
                //修改上级检查项关注度
                List<TIAccreditedCheckItemTab> parentAccreditedItemTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", parentCheckItemTab.thirdInspectBatchId, parentCheckItemTab.busCheckItemId);
                // Built like the item's accredited row, but its questionNum is not incremented;
                // only its directoryScoringRate and checkNum are set, later, from the score list.
                TIAccreditedCheckItemTab parentAccreditedItemTab;
                if (ListUtils.isNotEmpty(parentAccreditedItemTabList))
                    parentAccreditedItemTab = parentAccreditedItemTabList.get(0);
                else {
                    parentAccreditedItemTab = new TIAccreditedCheckItemTab();
                    parentAccreditedItemTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    parentAccreditedItemTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                    parentAccreditedItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // Operate row for the parent item, whose rate and check count are filled in inside
                // the score loop.
                TICheckOperateTab parentCheckItemOperateTab = new TICheckOperateTab();
                parentCheckItemOperateTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentCheckItemOperateTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                parentCheckItemOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                //修改模板结果
                TICheckOperateTab templateOperateTab = new TICheckOperateTab();
                // The template operate row takes its status and dates from the branches below and
                // its totals from the score pass.
                templateOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateOperateTab.operateCode = TICheckResultEnum.PC.getCode();
                //如果批次状态是未开始则变为进行中
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    // Only a batch at WKS changes, to JXZ. Its operate row is saved at once,
                    // outside the final result chain, so it stays written even if a later save
                    // fails.
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();
                    TICheckOperateTab batchOperateTab = new TICheckOperateTab();
                    batchOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    batchOperateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchOperateTab.operateCode = TICheckResultEnum.PC.getCode();
                    batchOperateTab.save();
                }
                //进行中模板数量加一
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode()))
                    batchTab.checkNum++;

                // This must run after the count above, because that reads the template's WKS
                // status before it changes to PFZ here. Otherwise batch checkNum would never be
                // raised.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // First question on a WKS template: it gets a start time and PFZ status, and
                    // the operate row records the same.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    // Otherwise the operate row copies the template's current start time and
                    // status.
                    templateOperateTab.templateStrDt = templateTab.templateStrDt;
                    templateOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }
                //如果为细则下最后一个检查项则完成模板
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    // Runs after the start branch, so a WKS template whose item is the last one
                    // gets a start time and is then set straight to YWC with an end time.
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                //查询模板内评分信息
                List<TICheckScoreBean> checkScoreBeans = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.WMSG.getCode(), questionTab.thirdInspectTemplateId);
                // Accumulators for the template totals; they stay 0.0 when the score list is
                // empty.
                Double totalDeservedScore = 0.0;
                Double totalDeductionScore = 0.0;
                Double totalRealGainScore = 0.0;
                Double totalItemDirectoryScoringRate = 0.0;
                // Used only for the template's string fields, with one decimal: 12 becomes "12.0"
                // and 0.456 becomes "0.5".
                DecimalFormat df = new DecimalFormat("#0.0");
                List<TICheckItemListBean.ListBean> directoryList = new ArrayList<>();
                // An empty score list leaves directoryList empty, so checkAll and checkNum are
                // both 0.
                if (ListUtils.isNotEmpty(checkScoreBeans)) {
                    for (int i = 0; i < checkScoreBeans.size(); i++) {
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, checkScoreBeans.get(i).busCheckItemId)) {
                            // Copies the matching entry's score fields onto the item's operate row
                            // and its accredited row.
                            checkItemOperateTab.deservedScore = checkScoreBeans.get(i).itemDeservedScore;
                            checkItemOperateTab.deductionScore = checkScoreBeans.get(i).deductionScore;
                            checkItemOperateTab.itemInvolveFlag = checkScoreBeans.get(i).itemInvolveFlag;
                            checkItemOperateTab.questionNum = checkScoreBeans.get(i).questionNum;

                            accreditedItemTab.deservedScore = checkScoreBeans.get(i).itemDeservedScore;
                            accreditedItemTab.deductionScore = checkScoreBeans.get(i).deductionScore;
                            accreditedItemTab.itemInvolveFlag = checkScoreBeans.get(i).itemInvolveFlag;
                            // The accredited row needs an int, so the string count is parsed here,
                            // and a non-numeric value throws NumberFormatException. The operate
                            // row keeps the string as is.
                            accreditedItemTab.questionNum = Integer.parseInt(checkScoreBeans.get(i).questionNum);
                        }
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, checkScoreBeans.get(i).busCheckItemId)) {
                            // Counts the parent's children that have checkFlag 1. With children
                            // flagged 1, 0 and 1, the parent's checkNum is 2.
                            int parentCheckItemNum = 0;
                            for (int j = 0; j < checkScoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, checkScoreBeans.get(j).parentCheckItemId))
                                    if (checkScoreBeans.get(j).checkFlag == 1)
                                        parentCheckItemNum++;
                            }

                            parentCheckItemOperateTab.directoryScoringRate = checkScoreBeans.get(i).directoryScoringRate;
                            parentCheckItemOperateTab.checkNum = parentCheckItemNum;

                            parentAccreditedItemTab.directoryScoringRate = checkScoreBeans.get(i).directoryScoringRate;
                            parentAccreditedItemTab.checkNum = parentCheckItemNum;
                        }
                        // Directory entries (itemDirectoryFlag 1) are gathered with just their
                        // children's checkFlag values, for the completion count below.
                        if (checkScoreBeans.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean bean = new TICheckItemListBean.ListBean();
                            bean.busCheckItemId = checkScoreBeans.get(i).busCheckItemId;
                            bean.itemInvolveFlag = checkScoreBeans.get(i).itemInvolveFlag;
                            bean.childList = new ArrayList<>();
                            for (int j = 0; j < checkScoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, checkScoreBeans.get(j).parentCheckItemId)) {
                                    TICheckItemTab checkItem = new TICheckItemTab();
                                    checkItem.checkFlag = checkScoreBeans.get(j).checkFlag;
                                    bean.childList.add(checkItem);
                                }
                            }

                            directoryList.add(bean);
                        }
                        // Only checked entries with itemInvolveFlag other than 1 count. An entry
                        // with deserved 10 and deduction 2 adds 10, 2 and 8; one with
                        // itemInvolveFlag 1 adds nothing.
                        if (checkScoreBeans.get(i).checkFlag == 1 && checkScoreBeans.get(i).itemInvolveFlag != 1) {
                            totalRealGainScore += checkScoreBeans.get(i).itemDeservedScore - checkScoreBeans.get(i).deductionScore;
                            totalDeservedScore += checkScoreBeans.get(i).itemDeservedScore;
                            totalDeductionScore += checkScoreBeans.get(i).deductionScore;
                        }
                        // Summed over every entry, whether checked or not.
                        totalItemDirectoryScoringRate += checkScoreBeans.get(i).directoryScoringRate;
                    }
                }

                //计算模板检查项是否检查完成
                int checkAllNum = directoryList.size();
                // A directory counts as done when all its children have a checkFlag other than 0,
                // or, with no children, when its itemInvolveFlag is 1. Children 1,1,0 make it not
                // done; a childless directory with itemInvolveFlag 1 is done.
                int checkNum = 0;
                for (int i = 0; i < directoryList.size(); i++) {
                    boolean anwserFlag = false;
                    if (ListUtils.isNotEmpty(directoryList.get(i).childList)) {
                        anwserFlag = true;
                        for (int j = 0; j < directoryList.get(i).childList.size(); j++) {
                            if (directoryList.get(i).childList.get(j).checkFlag == 0)
                                anwserFlag = false;
                        }
                    } else {
                        if (directoryList.get(i).itemInvolveFlag == 1)
                            anwserFlag = true;
                    }

                    if (anwserFlag) checkNum++;
                }

                templateOperateTab.checkNum = checkNum;
                templateOperateTab.checkAll = checkAllNum;
                templateOperateTab.deservedScore = totalDeservedScore;
                templateOperateTab.deductionScore = totalDeductionScore;
                templateOperateTab.realGainScore = totalRealGainScore;
                // The rate comes from getRate with the WMSG type code and all four totals; the
                // operate row keeps the number and the template stores it formatted.
                templateOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.WMSG.getCode(), totalDeservedScore, totalDeductionScore, totalRealGainScore, totalItemDirectoryScoringRate);

                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAllNum;
                templateTab.deservedScore = df.format(totalDeservedScore);
                templateTab.deductionScore = df.format(totalDeductionScore);
                templateTab.realGainScore = df.format(totalRealGainScore);
                templateTab.scoringRate = df.format(templateOperateTab.scoringRate);
                // The && chain short-circuits in this order, so if the batch update returns 0
                // rows, nothing after it is written. It emits true only when every step succeeds.
                emitter.onNext(batchTab.update(batchTab.id) > 0
                        && templateTab.update(templateTab.id) > 0
                        && checkItemOperateTab.save()
                        && parentCheckItemOperateTab.save()
                        && templateOperateTab.save()
                        && accreditedItemTab.saveAndUpdata(accreditedItemTab.id)
                        && parentAccreditedItemTab.saveAndUpdata(parentAccreditedItemTab.id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean bean) {
                // Reports the Boolean result only if the view is still attached.
                if (hasView()) getView().submitSuccess(bean);
            }
        }, context));
    }
}
