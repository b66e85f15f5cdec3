/*
 * Provides the data and the save logic for the screen that adds a question to a leaf check item in
 * a group inspection. The two loader methods read local group-inspection tables through
 * GroupInspectionMgr and pass the rows to the view. submitQuestion runs on an io thread and saves
 * the question. It then updates the accredited counts for the leaf item and its parent, removes
 * the item's qualified marks and moves the batch and template status forward. It also recomputes
 * the template score from getTemplateScore and writes operate-log rows. A single boolean comes
 * back on the main thread. Each result reaches the view only if hasView() still holds when it
 * arrives.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zbgl;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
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
 * Presenter for IGIZBGLAddQuestionView. Every callback checks hasView() before calling the view,
 * so a result that arrives after the view has gone is dropped.
 */
public class GIZBGLAddQuestionPresenter extends BasePresenter<IGIZBGLAddQuestionView> {

    /**
     * 获取末级检查子项
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        // The trailing String array holds the where clause followed by its argument, so only rows
        // whose busCheckItemId matches are loaded; ProgressSubscriber is built with the context it
        // is given.
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> checkItemList) {
                // The list goes to the view as returned, empty or not.
                if (hasView()) getView().getCheckItemDataResult(checkItemList);
            }
        }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * 获取问题条款（可选）
     */
    public void getEductionStandard(Context context, String groupEductionStandardId) {
        // Same pattern as getCheckItemData, filtered on groupEductionStandardId.
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> eductionStandardList) {
                if (hasView()) getView().getEductionStandardResult(eductionStandardList);
            }
        }, context), new String[]{"groupEductionStandardId = ?", groupEductionStandardId});
    }

    /**
     * 提交问题
     */
    public void submitQuestion(Context context, final GIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                // If the question itself cannot be saved, false is emitted and the stream
                // completes at once, so no count, status or log is touched.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }

                // Each get(0) needs at least one matching row; an empty result throws inside
                // Observable.create, and RxJava passes that to the subscriber's onError instead of
                // onNext.
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1,
                        "groupInspectBatchId = ?", questionTab.groupInspectBatchId).get(0);
                GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1,
                        "groupInspectBatchId = ? and groupInspectTemplateId = ?", questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId).get(0);
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        "busCheckItemId = ?", questionTab.busCheckItemId).get(0);
                GICheckOperateTab checkOperateTab;
                //认可的末级检查子项数据
                GIAccreditedCheckItemTab accreditedCheckItemTab;
                // The accredited row for this batch and item is reused if one exists, otherwise a
                // new one is filled with the item, the batch and the current project id.
                List<GIAccreditedCheckItemTab> accreditedCheckItemTabList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1
                        , "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(accreditedCheckItemTabList)) {
                    //原本有直接取出来累加
                    accreditedCheckItemTab = accreditedCheckItemTabList.get(0);
                } else {
                    //原本没有新建
                    accreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    accreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //改动问题数量
                accreditedCheckItemTab.questionNum++;
                // This save happens before any score work, so the increment is kept even if a
                // later write fails; questionNum is overwritten from the score data further down
                // and saved again in the final chain.
                accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);

                //后台需要操作日志
                checkOperateTab = new GICheckOperateTab();
                // Leaf-level operate log with code JC; its scores are filled in the score loop and
                // it is saved only in the final chain.
                checkOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                checkOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                //合格子项去掉
                List<GICheckQualifiedTab> checkQualifiedTabList = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1
                        , "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                // Once a question is added, any qualified rows for this batch and item are
                // deleted; the delete is skipped when none exist.
                if (ListUtils.isNotEmpty(checkQualifiedTabList)) {
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and busCheckItemId = ?",
                            checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                }
                //末级子项的父类
                List<GICheckItemTab> parentCheckItemTabList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class,
                        -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId);
                // The parent is looked up by the leaf's parentCheckItemId and must exist, or
                // get(0) throws.
                GICheckItemTab parentCheckItemTab = parentCheckItemTabList.get(0);
                GIAccreditedCheckItemTab parentAccreditedCheckItemTab;
                // Same reuse-or-create rule as for the leaf, but the parent row is neither
                // incremented nor saved here; it is written only at the end.
                List<GIAccreditedCheckItemTab> accreditedCheckItemTabList2 = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1
                        , "groupInspectBatchId = ? and busCheckItemId = ?", parentCheckItemTab.groupInspectBatchId, parentCheckItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(accreditedCheckItemTabList2)) {
                    parentAccreditedCheckItemTab = accreditedCheckItemTabList2.get(0);
                } else {
                    parentAccreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    parentAccreditedCheckItemTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    parentAccreditedCheckItemTab.groupInspectBatchId = parentCheckItemTab.groupInspectBatchId;
                    parentAccreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // Parent-level log, also JC; it gets directoryScoringRate and checkNum in the
                // score loop.
                GICheckOperateTab parentCheckOperateTab = new GICheckOperateTab();
                parentCheckOperateTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentCheckOperateTab.groupInspectBatchId = parentCheckItemTab.groupInspectBatchId;
                parentCheckOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                //后台需要一个模板操作日志
                GICheckOperateTab templateCheckOperateTab = new GICheckOperateTab();
                // Template-level log with code PC; its status, dates and totals are set below.
                templateCheckOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                templateCheckOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                templateCheckOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                //修改所有对象状态
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    // Only a batch still in WKS moves to JXZ, so only the first question in a
                    // batch changes it.
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                    //后台需要一个批次操作日志
                    GICheckOperateTab batchCheckOperateTab = new GICheckOperateTab();
                    batchCheckOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                    batchCheckOperateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchCheckOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                    // The batch log is saved at once and its result is ignored, so it is not part
                    // of the boolean sent to the view.
                    batchCheckOperateTab.save();
                }
                //模板未开始时批次检查数量加一
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // This test must run before the template status changes to PFZ on the next
                    // lines, or the batch checkNum would never grow. It grows once per template,
                    // on that template's first question.
                    batchTab.checkNum++;
                }
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // The first question starts the template: the start time is stamped and the
                    // status set to PFZ, and the log mirrors both values.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    templateCheckOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateCheckOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    // A template already under way keeps its start time and status, and the log
                    // copies them.
                    templateCheckOperateTab.templateStrDt = templateTab.templateStrDt;
                    templateCheckOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }
                //判断是不是最后一项检查子项
                if (GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.groupInspectTemplateId)) {
                    // Checked after the PFZ step, so a template can go from WKS through PFZ to YWC
                    // in one submission when this is its last check item.
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();
                    templateCheckOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateCheckOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                // The template type is fixed to ZBGLXW, both for the score lookup and for getRate.
                String templateType = GITemplateTypeEnum.ZBGLXW.getCode();
                List<GICheckScoreBean> checkScoreBeanList = GroupInspectionMgr.getInstance().getTemplateScore(templateType, questionTab.groupInspectTemplateId);
                //统计模板的得分信息
                Double totalScore = 0.0;
                // These sums are kept as Double and filled over every score row below.
                Double deductionScore = 0.0;
                Double realGainScore = 0.0;
                Double scoringRate = 0.0;
                //判断检查项有没有被检查，大项的话要看它的子项有没有被检查了，被检查了它就是被检查了
                List<GICheckItemListBean.ListBean> allCheckItemList = new ArrayList<>();//所有检查大项中末级目录，取出来计算是否被检查和实际得分
                // The pattern "#0.0" stores each total with one decimal, for example 7 as "7.0"
                // and 0 as "0.0".
                DecimalFormat df = new DecimalFormat("#0.0");
                int totalNum;
                int checkNum;
                // Each score row goes through three separate checks: whether it is the leaf,
                // whether it is the parent, and whether it is a directory. It is then added to the
                // template totals.
                if (ListUtils.isNotEmpty(checkScoreBeanList)) {
                    for (int i = 0; i < checkScoreBeanList.size(); i++) {
                        // The leaf's scores, involve flag and question count are copied to its log
                        // and its accredited row. The count is a string parsed with
                        // Integer.parseInt, which replaces the value set by the earlier increment.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, checkScoreBeanList.get(i).busCheckItemId)) {
                            //checkItem的分给checkOperateTab
                            checkOperateTab.deservedScore = checkScoreBeanList.get(i).itemDeservedScore;
                            checkOperateTab.deductionScore = checkScoreBeanList.get(i).deductionScore;
                            checkOperateTab.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            checkOperateTab.questionNum = checkScoreBeanList.get(i).questionNum;
                            //汇总数据也是这样
                            accreditedCheckItemTab.deservedScore = checkScoreBeanList.get(i).itemDeservedScore;
                            accreditedCheckItemTab.deductionScore = checkScoreBeanList.get(i).deductionScore;
                            accreditedCheckItemTab.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            accreditedCheckItemTab.questionNum = Integer.parseInt(checkScoreBeanList.get(i).questionNum);
                        }
                        //checkItem的父类的数据给parentCheckOperateTab
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, checkScoreBeanList.get(i).busCheckItemId)) {
                            // Counts the parent's children with checkFlag 1; for three children
                            // with flags 1, 0, 1 the parent's checkNum becomes 2.
                            totalNum = 0;
                            //统计子项中被检查的数量来获取父类的比例
                            for (int j = 0; j < checkScoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, checkScoreBeanList.get(j).parentCheckItemId)) {
                                    if (checkScoreBeanList.get(j).checkFlag == 1) {
                                        totalNum++;
                                    }
                                }
                            }
                            // The parent's scoring rate is taken directly from its own score row
                            // and is not recomputed here.
                            parentCheckOperateTab.directoryScoringRate = checkScoreBeanList.get(i).directoryScoringRate;
                            parentCheckOperateTab.checkNum = totalNum;
                            //汇总数据也是这样
                            parentAccreditedCheckItemTab.directoryScoringRate = checkScoreBeanList.get(i).directoryScoringRate;
                            parentAccreditedCheckItemTab.checkNum = totalNum;
                        }
                        // For a directory row, itemDirectoryFlag is 1. Its children's check flags
                        // are collected for the count below and their deductions are summed.
                        if (checkScoreBeanList.get(i).itemDirectoryFlag == 1) {
                            GICheckItemListBean.ListBean checkItemListBean = new GICheckItemListBean.ListBean();
                            checkItemListBean.busCheckItemId = checkScoreBeanList.get(i).busCheckItemId;
                            checkItemListBean.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            checkItemListBean.childList = new ArrayList<>();
                            double deductionScoreSum = 0;
                            for (int j = 0; j < checkScoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(checkItemListBean.busCheckItemId, checkScoreBeanList.get(j).parentCheckItemId)) {
                                    GICheckItemTab checkItemTab2 = new GICheckItemTab();
                                    checkItemTab2.checkFlag = checkScoreBeanList.get(j).checkFlag;
                                    checkItemListBean.childList.add(checkItemTab2);
                                    deductionScoreSum = deductionScoreSum + checkScoreBeanList.get(j).deductionScore;
                                }
                            }
                            //有被检查的子项才计入实际得分，然后添加进数组
                            if (checkScoreBeanList.get(i).checkNum != 0) {
                                // A directory adds to realGainScore only if its checkNum is not 0,
                                // and never below zero. For example, deserved 10 with child
                                // deductions 3 and 4 adds 3, while deductions 8 and 5 add 0.
                                realGainScore = realGainScore + (checkScoreBeanList.get(i).itemDeservedScore - deductionScoreSum > 0 ? (checkScoreBeanList.get(i).itemDeservedScore - deductionScoreSum) : 0);
                            }
                            // Every directory row is listed, whether or not it added to
                            // realGainScore.
                            allCheckItemList.add(checkItemListBean);
                        }
                        // Every row, whether directory or child, adds its deserved score,
                        // deduction and directory rate to the template totals.
                        totalScore = totalScore + checkScoreBeanList.get(i).itemDeservedScore;
                        deductionScore = deductionScore + checkScoreBeanList.get(i).deductionScore;
                        scoringRate = scoringRate + checkScoreBeanList.get(i).directoryScoringRate;
                    }
                }
                // totalNum is reused here: it now holds the number of directories, which becomes
                // checkAll.
                totalNum = allCheckItemList.size();
                checkNum = 0;
                for (int i = 0; i < allCheckItemList.size(); i++) {
                    boolean hasCheck = false;
                    // A directory with children counts as checked only if none of them has
                    // checkFlag 0, so flags 1, 1, 0 do not count. A directory without children
                    // counts when its itemInvolveFlag is 1.
                    if (ListUtils.isNotEmpty(allCheckItemList.get(i).childList)) {
                        hasCheck = true;
                        for (int j = 0; j < allCheckItemList.get(i).childList.size(); j++) {
                            if (allCheckItemList.get(i).childList.get(j).checkFlag == 0) {
                                hasCheck = false;
                            }
                        }
                    } else if (allCheckItemList.get(i).itemInvolveFlag == 1) {
                        hasCheck = true;
                    }
                    if (hasCheck) {
                        checkNum++;
                    }
                }
                // The template log gets the checked and total directory counts and the raw Double
                // scores.
                templateCheckOperateTab.checkNum = checkNum;
                templateCheckOperateTab.checkAll = totalNum;
                templateCheckOperateTab.deservedScore = totalScore;
                templateCheckOperateTab.deductionScore = deductionScore;
                // The rate comes from GroupInspectionMgr.getRate for this template type, given the
                // three totals and the summed directory rates.
                templateCheckOperateTab.realGainScore = realGainScore;
                //获取得分率
                templateCheckOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(templateType,
                        totalScore, deductionScore, realGainScore, scoringRate);
                //修改总表数据
                templateTab.checkNum = checkNum;
                // The template row keeps the scores as one-decimal strings. The rate is formatted
                // from the log's value, so the row and the log agree.
                templateTab.checkAll = totalNum;
                templateTab.deservedScore = df.format(totalScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(templateCheckOperateTab.scoringRate);
                // The && chain short-circuits: the first write that fails skips every later one.
                // Earlier saves stay in place: the question, the first accredited save, the batch
                // log and the qualified deletion.
                e.onNext(batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 && checkOperateTab.save() && parentCheckOperateTab.save()
                        && templateCheckOperateTab.save() && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id)
                        && parentAccreditedCheckItemTab.saveAndUpdata(parentAccreditedCheckItemTab.id));
                // onComplete follows the single onNext, so the subscriber receives exactly one
                // boolean.
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {

                    // This runs on the main thread because of
                    // observeOn(AndroidSchedulers.mainThread()).
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // false covers both a failed question save and any failed write in the
                        // final chain; the view cannot tell them apart.
                        if (hasView()) getView().submitSuccess(isSuccess);
                    }

                }, context));
    }
}
