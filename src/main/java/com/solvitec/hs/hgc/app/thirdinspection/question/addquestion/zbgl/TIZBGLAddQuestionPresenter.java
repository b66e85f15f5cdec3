/*
 * Drives the add-question screen for the ZBGL inspection type. Two lookups read local check-item
 * and deduction-standard rows and hand them to the view. submitQuestion records a new question and
 * brings the related local records up to date. On an IO thread it saves the question, raises the
 * sub-item's question count, clears its qualified marks, moves the batch and template out of their
 * not-started states, recomputes template scores from getTemplateScore, and writes log rows for
 * the item, its parent and the template. A single Boolean then reaches the view's submitSuccess on
 * the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zbgl;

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
 * Holds no state of its own; each call builds its query or Rx chain fresh and reports back through
 * the attached view.
 */
public class TIZBGLAddQuestionPresenter extends BasePresenter<ITIZBGLAddQuestionView> {
    /**
     * Loads the check items with the given busCheckItemId asynchronously and passes the list
     * through unfiltered, possibly empty. The ProgressSubscriber is bound to the given context.
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<TICheckItemTab>>() {
                    @Override
                    public void onNext(List<TICheckItemTab> list) {
                        // Results can arrive after the screen has gone, so the view is called only
                        // while one is attached.
                        if (hasView())
                            getView().getCheckItemDataResult(list);
                    }
                }, context), "busCheckItemId = ?", busCheckItemId);
    }

    /**
     * Same pattern as getCheckItemData, keyed on thirdEductionStandardId, returning the matching
     * deduction-standard rows.
     */
    public void getEductionStandard(Context context, String thirdEductionStandardId) {
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<TIEductionStandardTab> tiEductionStandardTabs) {
                        if (hasView())
                            getView().getEductionStandardResult(tiEductionStandardTabs);
                    }
                }, context), "thirdEductionStandardId = ?", thirdEductionStandardId);
    }

    /**
     * The whole submission runs in one emitter body, so its steps execute strictly in order on an
     * IO thread. Rows are read through the getList overload that returns a list directly, and each
     * get(0) assumes the lookup found a row. An empty result throws inside subscribe, which
     * Observable.create routes to the subscriber's error path instead of emitting a Boolean.
     */
    public void submitQuestion(Context context, final TIQuestionTab questionTab) {
        /*问题填报+
         * 问题列表+
         * 批次状态变更
         * 批次动态表+
         * 检查指标变更+
         * 检查项变更+
         * 抽检项变更
         * 抽检项,指标动态表+*/
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // If the question itself cannot be saved, false is emitted and nothing else is
                // touched, so no counters, statuses or log rows change.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }
                // The batch and template rows are only edited in memory from here on and are
                // written back in the final combined step.
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", questionTab.thirdInspectBatchId).get(0);//批次
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId).get(0);//指标
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);//抽检项
                List<TIAccreditedCheckItemTab> checkItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?",
                        checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                TIAccreditedCheckItemTab accreditedCheckItemTab;
                // An item with no accredited row yet gets a fresh one scoped to the same batch,
                // the same item and the current project.
                if (ListUtils.isNotEmpty(checkItemTabs))
                    accreditedCheckItemTab = checkItemTabs.get(0);
                else {
                    accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                    accreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // This count is raised and saved at once. The score loop later sets questionNum
                // again from the score list, and the row is saved once more at the end.
                accreditedCheckItemTab.questionNum++;
                accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);
                // The item's log row is built here, but its score fields are filled in the score
                // loop and it is saved only in the final step.
                TICheckOperateTab operateTab = new TICheckOperateTab();//子抽检项指标动态表
                operateTab.busCheckItemId = checkItemTab.busCheckItemId;
                operateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                operateTab.operateCode = TICheckResultEnum.JC.getCode();

                List<TICheckQualifiedTab> qualifiedTabs = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1,
                        "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                // A new question removes any qualified marks stored for this batch and item; the
                // deletion runs only when such rows exist.
                if (ListUtils.isNotEmpty(qualifiedTabs))
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class,
                            "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);//删除合格标记

                // The parent is found through the sub-item's parentCheckItemId, so an item without
                // a stored parent row fails at get(0).
                TICheckItemTab parentItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);//父级抽检项
                List<TIAccreditedCheckItemTab> parentCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?",
                        parentItemTab.thirdInspectBatchId, parentItemTab.busCheckItemId);
                TIAccreditedCheckItemTab parentAccredited;
                // Built the same way as the child's accredited row, but its questionNum is not
                // raised; it is saved only in the final step.
                if (ListUtils.isNotEmpty(parentCheckItemTabs))
                    parentAccredited = parentCheckItemTabs.get(0);
                else {
                    parentAccredited = new TIAccreditedCheckItemTab();
                    parentAccredited.busCheckItemId = parentItemTab.busCheckItemId;
                    parentAccredited.thirdInspectBatchId = parentItemTab.thirdInspectBatchId;
                    parentAccredited.busProjectId = UserMgr.getInstance().getProjectId();
                }

                TICheckOperateTab parentOperate = new TICheckOperateTab();//父级子抽检项指标动态表
                parentOperate.busCheckItemId = parentItemTab.busCheckItemId;
                parentOperate.thirdInspectBatchId = parentItemTab.thirdInspectBatchId;
                parentOperate.operateCode = TICheckResultEnum.JC.getCode();

                // The template log uses the PC code, while the item and parent logs use JC.
                TICheckOperateTab templateOperate = new TICheckOperateTab();//指标动态表
                templateOperate.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateOperate.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateOperate.operateCode = TICheckResultEnum.PC.getCode();

                // Only the first question in a not-started batch moves it to in progress and adds
                // a batch log row. That log row is saved immediately, whatever the final result
                // turns out to be.
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab commonOperate = new TICheckOperateTab();//批次动态表
                    commonOperate.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    commonOperate.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    commonOperate.operateCode = TICheckResultEnum.PC.getCode();
                    commonOperate.save();
                }
                // This test must run before the template block below moves templateStatus away
                // from WKS, so the batch checkNum rises once for each template started.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode()))
                    batchTab.checkNum++;

                // Starting the template stamps the start time on both the row and its log. For a
                // template that has already started, the log copies the row's existing start time
                // and status.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {//未开始则开始
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    templateOperate.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperate.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    templateOperate.templateStrDt = templateTab.templateStrDt;
                    templateOperate.inspectTemplateStatus = templateTab.templateStatus;
                }
                // This runs after the start block, so a not-started template whose last item
                // receives this question goes straight to completed within one call, with both
                // start and end times set.
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {//检查完成
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    templateOperate.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperate.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                // Score rows for the template's items. The loop copies the rows that match this
                // item and its parent into their records, and sums all rows into template totals.
                List<TICheckScoreBean> listItems = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.ZBGLXW.getCode(), questionTab.thirdInspectTemplateId);
                double deservedScore = 0;
                double deductionScore = 0;
                double realGainScore = 0;
                double directoryScoringRate = 0;
                // Totals become text with at least one integer digit and exactly one decimal, e.g.
                // 8 becomes 8.0 and 0.5 stays 0.5.
                DecimalFormat format = new DecimalFormat("#0.0");
                List<TICheckItemListBean.ListBean> itemTabs = new ArrayList<>();
                if (ListUtils.isNotEmpty(listItems)) {
                    for (int i = 0; i < listItems.size(); i++) {
                        // This sub-item's score row overrides the scores, involve flag and
                        // question count on its log and accredited rows. questionNum arrives as
                        // text and is parsed for the accredited row, so a non-integer value throws
                        // there.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, listItems.get(i).busCheckItemId)) {
                            operateTab.deservedScore = listItems.get(i).itemDeservedScore;
                            operateTab.deductionScore = listItems.get(i).deductionScore;
                            operateTab.itemInvolveFlag = listItems.get(i).itemInvolveFlag;
                            operateTab.questionNum = listItems.get(i).questionNum;

                            accreditedCheckItemTab.deservedScore = listItems.get(i).itemDeservedScore;
                            accreditedCheckItemTab.deductionScore = listItems.get(i).deductionScore;
                            accreditedCheckItemTab.itemInvolveFlag = listItems.get(i).itemInvolveFlag;
                            accreditedCheckItemTab.questionNum = Integer.parseInt(listItems.get(i).questionNum);
                        }
                        // The parent's checkNum counts children whose checkFlag is 1; children
                        // flagged 1, 0 and 1 give 2.
                        if (StringUtils.equalsStr(parentItemTab.busCheckItemId, listItems.get(i).busCheckItemId)) {
                            int checkNum = 0;
                            for (int j = 0; j < listItems.size(); j++) {
                                if (StringUtils.equalsStr(parentItemTab.busCheckItemId, listItems.get(j).parentCheckItemId)) {//判断关联的子抽检项是否已检查
                                    if (listItems.get(j).checkFlag == 1)
                                        checkNum++;
                                }
                            }
                            parentOperate.directoryScoringRate = listItems.get(i).directoryScoringRate;
                            parentOperate.checkNum = checkNum;

                            parentAccredited.directoryScoringRate = listItems.get(i).directoryScoringRate;
                            parentAccredited.checkNum = checkNum;
                        }
                        // Only rows flagged as item groups feed points and real gain. Each group
                        // records its children's check flags for the done count below.
                        if (listItems.get(i).itemDirectoryFlag == 1) {//抽检项组
                            TICheckItemListBean.ListBean itemTab = new TICheckItemListBean.ListBean();
                            itemTab.busCheckItemId = listItems.get(i).busCheckItemId;
                            itemTab.itemInvolveFlag = listItems.get(i).itemInvolveFlag;
                            itemTab.childList = new ArrayList<>();
                            double childDeductionScore = 0;
                            for (int j = 0; j < listItems.size(); j++) {
                                if (StringUtils.equalsStr(itemTab.busCheckItemId, listItems.get(j).parentCheckItemId)) {//判断关联的子抽检项是否已检查
                                    TICheckItemTab itemTab1 = new TICheckItemTab();
                                    itemTab1.checkFlag = listItems.get(j).checkFlag;
                                    itemTab.childList.add(itemTab1);
                                    childDeductionScore += listItems.get(j).deductionScore;
                                }
                            }
                            // A group's real score is its deserved score minus its children's
                            // summed deductions, floored at zero. Deserved 10 with child
                            // deductions 4 and 8 adds 0, not -2.
                            double realItem = listItems.get(i).itemDeservedScore - childDeductionScore;
                            realGainScore += realItem > 0 ? realItem : 0;
                            itemTabs.add(itemTab);
                        }
                        // These totals take every row in the list, group or not, unlike real gain,
                        // which comes from groups only.
                        deservedScore += listItems.get(i).itemDeservedScore;
                        deductionScore += listItems.get(i).deductionScore;
                        directoryScoringRate += listItems.get(i).directoryScoringRate;
                    }
                }
                // points is the number of groups. A group counts as done when it has children and
                // none has checkFlag 0, or when it has no children and its itemInvolveFlag is 1.
                // Groups with child flags 1,1 and 1,0, plus a childless group with involve flag 1,
                // give points 3 and a done count of 2.
                int points = itemTabs.size();
                int userlessItem = 0;
                for (int i = 0; i < itemTabs.size(); i++) {
                    boolean isUseless = false;
                    if (ListUtils.isNotEmpty(itemTabs.get(i).childList)) {
                        isUseless = true;
                        for (int j = 0; j < itemTabs.get(i).childList.size(); j++) {
                            if (itemTabs.get(i).childList.get(j).checkFlag == 0)
                                isUseless = false;
                        }
                    } else {
                        if (itemTabs.get(i).itemInvolveFlag == 1)
                            isUseless = true;
                    }
                    if (isUseless)
                        userlessItem++;
                }
                templateOperate.checkNum = userlessItem;
                templateOperate.checkAll = points;
                templateOperate.deservedScore = deservedScore;
                templateOperate.deductionScore = deductionScore;
                templateOperate.realGainScore = realGainScore;
                // getRate gets the raw totals. The log keeps the unrounded rate, while the
                // template row stores it as text rounded to one decimal.
                double scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.ZBGLXW.getCode(), deservedScore, deductionScore, realGainScore, directoryScoringRate);
                templateOperate.scoringRate = scoringRate;
                templateTab.checkNum = userlessItem;
                templateTab.checkAll = points;
                templateTab.deservedScore = format.format(deservedScore);
                templateTab.deductionScore = format.format(deductionScore);
                templateTab.realGainScore = format.format(realGainScore);
                templateTab.scoringRate = format.format(scoringRate);
                // The writes are chained with &&, so they stop at the first failure and leave the
                // rest unwritten. An update counts only when it affects at least one row. Earlier
                // writes stay in place when this yields false: the question, the first accredited
                // save, the qualified deletion and any batch log.
                e.onNext(batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 &&
                        operateTab.save() && parentOperate.save() && templateOperate.save()
                        && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id)
                        && parentAccredited.saveAndUpdata(parentAccredited.id));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Runs on the main thread through observeOn. The view gets true only when
                        // every final write succeeded.
                        if (hasView())
                            getView().submitSuccess(aBoolean);
                    }
                }, context));
    }
}
