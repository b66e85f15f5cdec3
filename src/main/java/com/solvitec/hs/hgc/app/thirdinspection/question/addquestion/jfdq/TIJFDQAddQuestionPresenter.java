/*
 * Presents the add-question screen for the template type whose code comes from
 * TITemplateTypeEnum.JFDQGL. Two lookups pass check-item and deduction-standard rows to the view.
 * submitQuestion records a question and rolls its effect up through the check item, its parent,
 * the template and the batch. Each query goes through ThirdInspectionMgr and reports back through
 * a ProgressSubscriber that forwards to the view only while one is attached. The submit work runs
 * on an io thread inside one Observable: it reloads the rows named by the question, updates
 * statuses, recomputes scores from the template score list, and emits one boolean on the main
 * thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfdq;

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
 * Holds no fields of its own. The view comes from BasePresenter and is checked with hasView before
 * every callback, because results can arrive after the screen has gone.
 */
public class TIJFDQAddQuestionPresenter extends BasePresenter<ITIJFDQAddQuestionView> {
    /**
     * 获取检查内容集合
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        // Loads the check-item rows whose busCheckItemId equals the argument. The selection array
        // is the where clause followed by its bound value, and the resulting list goes to the view
        // unchanged.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
                    @Override
                    public void onNext(List<TICheckItemTab> list) {
                        if (hasView()) {
                            getView().getCheckItemDataResult(list);
                        }
                    }
                }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * 获取扣分标准
     */
    public void getEductionStandard(Context context, String thirdEductionStandardId) {
        // Same pattern as getCheckItemData, filtering deduction-standard rows by
        // thirdEductionStandardId and handing the whole list to getEductionStandardResult.
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<TIEductionStandardTab> list) {
                        if (hasView()) {
                            getView().getEductionStandardResult(list);
                        }
                    }
                }, context), new String[]{"thirdEductionStandardId = ?", thirdEductionStandardId});
    }

    /**
     * 提交隐患信息
     */
    public void submitQuestion(Context context, TIQuestionTab questionTab) {
        // All database reads and writes below run on an io thread, set by subscribeOn at the end
        // of the chain. The boolean result is delivered on the main thread, where the view is
        // touched.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                /** 保存隐患信息 */
                boolean isQuestionResult = questionTab.saveAndUpdata(questionTab.id);
                // When the question itself cannot be saved, false is emitted at once and no status
                // or score rows are touched.
                if (!isQuestionResult) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                /** 更改批次及模板状态 */
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, new String[]{"thirdInspectBatchId = ?", questionTab.thirdInspectBatchId}).get(0);
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId}).get(0);
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);

                /** 保存子目录所属检查要点中间表 */
                TIAccreditedCheckItemTab checkItemTab_me;

                /** 检查要点Id */
                List<TIAccreditedCheckItemTab> checkItemsTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId});
                // Reuses the existing link row for this batch and check item, or builds a new one
                // tagged with the current project. Either way its question count goes up by one
                // and it is written immediately, ahead of the score query further down.
                if (ListUtils.isNotEmpty(checkItemsTabList)) {
                    checkItemTab_me = checkItemsTabList.get(0);
                } else {
                    checkItemTab_me = new TIAccreditedCheckItemTab();
                    checkItemTab_me.busCheckItemId = checkItemTab.busCheckItemId;
                    checkItemTab_me.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    checkItemTab_me.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The count set here is later overwritten from the score list's questionNum and
                // saved again in the final write chain.
                checkItemTab_me.questionNum++;
                checkItemTab_me.saveAndUpdata(checkItemTab_me.id);

                /** 检查要点操作记录表 */
                TICheckOperateTab itemTab_me = new TICheckOperateTab();
                // A fresh operation record for the check item is created on every submit, marked
                // with the JC result code. Its scores are filled in by the loop below, and it is
                // saved only at the end.
                itemTab_me.busCheckItemId = checkItemTab.busCheckItemId;
                itemTab_me.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                itemTab_me.operateCode = TICheckResultEnum.JC.getCode();
                // 判断检查要点是否有合格
                if (ListUtils.isNotEmpty(ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId}))) {
                    // Recording a question removes any qualified marks stored for this check item
                    // in this batch. The existence query before it only avoids issuing the delete
                    // when nothing matches.
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                }

                /** 保存子目录所属检查要点中间表(上一级) */
                TICheckItemTab checkItemTab_me_up = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", checkItemTab.parentCheckItemId}).get(0);
                // The parent check item is looked up by parentCheckItemId and must exist. Its link
                // row is found or created the same way as the child's, but its question count is
                // left unchanged.
                TIAccreditedCheckItemTab checkItemTab_me_up_itemTab;
                List<TIAccreditedCheckItemTab> checkItemsTabList_up_itemTab = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab_me_up.thirdInspectBatchId, checkItemTab_me_up.busCheckItemId});
                if (ListUtils.isNotEmpty(checkItemsTabList_up_itemTab)) {
                    checkItemTab_me_up_itemTab = checkItemsTabList_up_itemTab.get(0);
                } else {
                    checkItemTab_me_up_itemTab = new TIAccreditedCheckItemTab();
                    checkItemTab_me_up_itemTab.busCheckItemId = checkItemTab_me_up.busCheckItemId;
                    checkItemTab_me_up_itemTab.thirdInspectBatchId = checkItemTab_me_up.thirdInspectBatchId;
                    checkItemTab_me_up_itemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                /** 检查要点操作记录表(上一级) */
                TICheckOperateTab itemTab_me_up = new TICheckOperateTab();
                // The parent gets its own JC operation record. Its check count and score sums are
                // set only when the parent appears in the template score list.
                itemTab_me_up.busCheckItemId = checkItemTab_me_up.busCheckItemId;
                itemTab_me_up.thirdInspectBatchId = checkItemTab_me_up.thirdInspectBatchId;
                itemTab_me_up.operateCode = TICheckResultEnum.JC.getCode();

                /** 模板操作记录表 */
                TICheckOperateTab tabItem_me = new TICheckOperateTab();
                // One PC operation record for the template captures its status, dates, check
                // counts and score totals after this submit.
                tabItem_me.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                tabItem_me.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                tabItem_me.operateCode = TICheckResultEnum.PC.getCode();

                // 批次状态为 [未开始] 设置为 [进行中], 检查批次次数累加
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    // A batch still at WKS moves to JXZ on this submit. Its batch operation record
                    // is saved straight away, outside the final write chain.
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab batchTabMe = new TICheckOperateTab();
                    batchTabMe.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    batchTabMe.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTabMe.operateCode = TICheckResultEnum.PC.getCode();
                    batchTabMe.save();
                }
                // 判断模板是否为 [未开始], 如果为未开始, 则累计次数加1
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode()))
                    batchTab.checkNum++;

                // 模板状态为 [未开始] 设置为 [排查中], 达到模板开始时间
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // This block must stay after the checkNum increment above. It moves
                    // templateStatus away from WKS, and run earlier it would stop the batch check
                    // count from ever being bumped.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    tabItem_me.templateStrDt = DateUtils.getCurrentTimeMillis();
                    tabItem_me.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    // Otherwise the record copies the template's current start time and status, so
                    // each operation record carries a complete status and date set.
                    tabItem_me.templateStrDt = templateTab.templateStrDt;
                    tabItem_me.inspectTemplateStatus = templateTab.templateStatus;
                }

                // 判断是否最后一个检查要点, 模板状态改为【已完成】, 达到模板结束时间
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    // Checked after the start block, so a template whose last check item is this
                    // one can go from WKS through PFZ to YWC in a single submit, getting both
                    // start and end times. isLastCheckItem decides from the question's check item
                    // and template ids.
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();


                    tabItem_me.templateEndDt = DateUtils.getCurrentTimeMillis();
                    tabItem_me.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                // 从数据库中查询本模板所有有效的检查内容集合, 处理某个参数值
                List<TICheckScoreBean> list = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.JFDQGL.getCode(), questionTab.thirdInspectTemplateId);
                // Running totals over the template score list. The deserved, deducted and
                // real-gain sums count only checked entries whose itemInvolveFlag is not 1, while
                // the rate sum adds directoryScoringRate from every entry.
                Double itemTab_me_deservedScoreSum = 0.0; //  应得分
                Double itemTab_me_deductionScoreSum = 0.0; //  应扣分
                Double itemTab_me_realGainScoreSum = 0.0; //  实得分
                Double itemTab_me_scoringRateSum = 0.0; //  总加减分
                // The pattern "#0.0" keeps one decimal and a leading zero, so 15 becomes "15.0"
                // and 0.36 becomes "0.4". It is used only for the template row's string fields.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                // Directory entries collected for the completion count after the loop. Each
                // carries only its involve flag and a child list holding the children's check
                // flags.
                List<TICheckItemListBean.ListBean> lists = new ArrayList<>();
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // The entry for the submitted check item supplies its scores and involve
                        // flag to both the operation record and the link row. questionNum stays as
                        // text on the record but is parsed to int for the link row, so it must
                        // hold a plain integer.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, list.get(i).busCheckItemId)) {
                            itemTab_me.deservedScore = list.get(i).itemDeservedScore;
                            itemTab_me.deductionScore = list.get(i).deductionScore;
                            itemTab_me.itemInvolveFlag = list.get(i).itemInvolveFlag;

                            itemTab_me.questionNum = list.get(i).questionNum;


                            checkItemTab_me.deservedScore = list.get(i).itemDeservedScore;
                            checkItemTab_me.deductionScore = list.get(i).deductionScore;
                            checkItemTab_me.itemInvolveFlag = list.get(i).itemInvolveFlag;
                            checkItemTab_me.questionNum = Integer.parseInt(list.get(i).questionNum);
                        }

                        // 找出所有检查要点中排查中的个数 和总共 应得分 和 应扣分
                        if (StringUtils.equalsStr(checkItemTab_me_up.busCheckItemId, list.get(i).busCheckItemId)) {
                            // For the parent entry, counts the children whose checkFlag is 1 and
                            // sums their deserved and deducted scores. For children A (checked,
                            // 10, 2), B (unchecked) and C (checked, 5, 1), the result is checkNum
                            // 2, deserved 15 and deduction 3. The parent's link row receives only
                            // the rate and the count, not the sums.
                            int checkNum = 0;
                            double itemTab_me_up_itemTab_deservedScoreSum = 0.0;
                            double itemTab_me_up_itemTab_deductionScoreSum = 0.0;
                            for (int j = 0; j < list.size(); j++) {
                                if (StringUtils.equalsStr(checkItemTab_me_up.busCheckItemId, list.get(j).parentCheckItemId) && list.get(j).checkFlag == 1) {
                                    checkNum++;

                                    itemTab_me_up_itemTab_deservedScoreSum += list.get(j).itemDeservedScore;
                                    itemTab_me_up_itemTab_deductionScoreSum += list.get(j).deductionScore;
                                }
                            }
                            // 设置总应得分和总应扣分
                            itemTab_me_up.directoryScoringRate = list.get(i).directoryScoringRate;
                            itemTab_me_up.checkNum = checkNum;
                            itemTab_me_up.deservedScore = itemTab_me_up_itemTab_deservedScoreSum;
                            itemTab_me_up.deductionScore = itemTab_me_up_itemTab_deductionScoreSum;

                            checkItemTab_me_up_itemTab.directoryScoringRate = list.get(i).directoryScoringRate;
                            checkItemTab_me_up_itemTab.checkNum = checkNum;

                        }

                        // Entries with itemDirectoryFlag 1 are directories. Their children are
                        // found by parentCheckItemId across the whole list, so the order of
                        // entries does not matter.
                        if (list.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean listBean = new TICheckItemListBean.ListBean();
                            listBean.busCheckItemId = list.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = list.get(i).itemInvolveFlag;

                            listBean.childList = new ArrayList<>();
                            for (int j = 0; j < list.size(); j++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, list.get(j).parentCheckItemId)) {
                                    TICheckItemTab checkItem = new TICheckItemTab();
                                    checkItem.checkFlag = list.get(j).checkFlag;
                                    listBean.childList.add(checkItem);
                                }
                            }
                            lists.add(listBean);
                        }

                        // 计算已检查项的得分
                        if (list.get(i).checkFlag == 1) {
                            // itemInvolveFlag 为 1 的项不计入
                            if (list.get(i).itemInvolveFlag != 1) {
                                // Each counted entry adds deserved minus deduction to the
                                // real-gain total. For example, deserved 10 and deduction 3 add 7
                                // to real gain, 10 to deserved and 3 to deduction.
                                itemTab_me_realGainScoreSum = itemTab_me_realGainScoreSum + list.get(i).itemDeservedScore - list.get(i).deductionScore;
                                itemTab_me_deservedScoreSum += list.get(i).itemDeservedScore;
                                itemTab_me_deductionScoreSum += list.get(i).deductionScore;
                            }
                        }

                        // Unlike the sums above, the rate is added for every entry, whether
                        // checked or not and whatever its involve flag.
                        itemTab_me_scoringRateSum += list.get(i).directoryScoringRate;

                    }
                }

                // A directory counts as checked when it has children and none has checkFlag 0, or
                // when it has no children and its itemInvolveFlag is 1. Directories with child
                // flags [1,1], [1,0] and a childless one with flag 1 give checkNum 2 of
                // directoryAll 3. An empty score list gives 0 of 0.
                int directoryAll = lists.size();
                int checkNum = 0;
                for (int i = 0; i < lists.size(); i++) {
                    boolean ifCheck = false;
                    if (ListUtils.isNotEmpty(lists.get(i).childList)) {
                        ifCheck = true;
                        for (int j = 0; j < lists.get(i).childList.size(); j++) {
                            if (lists.get(i).childList.get(j).checkFlag == 0) {
                                ifCheck = false;
                            }
                        }
                    } else {
                        if (lists.get(i).itemInvolveFlag == 1) {
                            ifCheck = true;
                        }
                    }

                    if (ifCheck) {
                        checkNum++;
                    }
                }

                // 模板操作记录表 检查数
                tabItem_me.checkNum = checkNum;
                // The template record and the template row get the same counts. The record keeps
                // raw doubles, while the template row below stores formatted strings.
                tabItem_me.checkAll = directoryAll;
                // 设置总应得分和总应扣分, 总加减分
                tabItem_me.deservedScore = itemTab_me_deservedScoreSum;
                tabItem_me.deductionScore = itemTab_me_deductionScoreSum;
                tabItem_me.realGainScore = itemTab_me_realGainScoreSum;
                // getRate receives the type code and all four totals, and its result becomes the
                // template's scoring rate as well.
                tabItem_me.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.JFDQGL.getCode(), itemTab_me_deservedScoreSum, itemTab_me_deductionScoreSum, itemTab_me_realGainScoreSum, itemTab_me_scoringRateSum);

                //  模板表检查数
                templateTab.checkNum = checkNum;
                templateTab.checkAll = directoryAll;
                templateTab.deservedScore = decimalFormat.format(itemTab_me_deservedScoreSum);
                templateTab.deductionScore = decimalFormat.format(itemTab_me_deductionScoreSum);
                templateTab.realGainScore = decimalFormat.format(itemTab_me_realGainScoreSum);
                // Reads the rate from the operation record rather than recomputing it, so this
                // line depends on the getRate call above having run first.
                templateTab.scoringRate = decimalFormat.format(tabItem_me.scoringRate);



                // The writes run left to right joined by &&, so the first update returning 0 or
                // save returning false skips the rest and false is emitted. Rows written earlier
                // in this method stay as they are: the question, the child link row, any deleted
                // qualified marks and any batch operation record.
                boolean isTabScore = batchTab.update(batchTab.id) > 0 &&
                        templateTab.update(templateTab.id) > 0 &&
                        itemTab_me.save() &&
                        itemTab_me_up.save() &&
                        tabItem_me.save() &&
                        checkItemTab_me.saveAndUpdata(checkItemTab_me.id) &&
                        checkItemTab_me_up_itemTab.saveAndUpdata(checkItemTab_me_up_itemTab.id);
                emitter.onNext(isTabScore);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // submitSuccess is called with false as well as true, so the view receives both
                // outcomes through one callback.
                if (hasView()) {
                    getView().submitSuccess(aBoolean);
                }
            }
        }, context));
    }
}
