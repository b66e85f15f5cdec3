/*
 * Loads check items and basis standards from the local store for the view, and saves a new
 * question on a check item, then updates the records around it. submitQuestion runs as one
 * Observable on an io thread. It saves the question, raises the question count on the item's
 * accredited record and clears the item's qualified records. It then moves the batch and template
 * statuses forward and rescores the template from GroupInspectionMgr's score rows. Last it writes
 * operate log records for the item, its parent directory and the template. Results reach the view
 * only while one is attached, and the submit result arrives on the main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.extra;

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
 * Holds no state of its own: every method reads or writes through GroupInspectionMgr and reports
 * back through the attached IGIWMSGExtraAddQuestionView.
 */
public class GIWMSGExtraAddQuestionPresenter extends BasePresenter<IGIWMSGExtraAddQuestionView> {

    /**
     * 获取检查项数据
     * @param context
     * @param templateId
     */
    public void getCheckItemData(Context context, String templateId) {
        // The value passed as templateId is matched against the busCheckItemId column, so the list
        // holds the rows whose item id equals that argument.
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class,
                new ProgressSubscriber<List<GICheckItemTab>>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
                    @Override
                    public void onNext(List<GICheckItemTab> checkItemTabList) {
                        // The view may have been detached while the query ran, so the result is
                        // dropped in that case.
                        if(hasView()){
                            getView().getCheckItemDataResult(checkItemTabList);
                        }
                    }
                }, context), "busCheckItemId = ?", templateId);
    }

    /**
     * 获取依据
     * @param context
     * @param templateId
     */
    public void getEductionStandard(Context context, String templateId) {
        // Same pattern as the check item query, with the argument matched against
        // groupEductionStandardId.
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class,
                new ProgressSubscriber<List<GIEductionStandardTab>>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<GIEductionStandardTab> eductionStandardTabList) {
                        if(hasView()){
                            getView().getEductionStandardResult(eductionStandardTabList);
                        }
                    }
                }, context), "groupEductionStandardId = ?", templateId);
    }

    /**
     * 提交问题
     *
     * @param context
     * @param groupInspectQuestionTab
     */
    public void submitQuestion(Context context, GIQuestionTab groupInspectQuestionTab) {
        // All the reads and writes below run inside subscribe on Schedulers.io(), and the single
        // Boolean is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // If the question itself can't be saved, false is emitted and nothing else is read
                // or written.
                if (!groupInspectQuestionTab.saveAndUpdata(groupInspectQuestionTab.id)) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }

                //批次TAB
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1,
                        "groupInspectBatchId = ?", groupInspectQuestionTab.groupInspectBatchId)
                        .get(0);
                //模板TAB
                GITemplateTab wmsgTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1,
                        "groupInspectBatchId = ? and groupInspectTemplateId = ?",
                        groupInspectQuestionTab.groupInspectBatchId, groupInspectQuestionTab.groupInspectTemplateId)
                        .get(0);

                //检查项TAB
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        "busCheckItemId = ?", groupInspectQuestionTab.busCheckItemId)
                        .get(0);
                //获得检查项认证TAB
                List<GIAccreditedCheckItemTab> aciList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                        "groupInspectBatchId = ? and busCheckItemId = ?",
                        checkItemTab.groupInspectBatchId,
                        checkItemTab.busCheckItemId);
                // After the lookups above (each takes get(0), so each expects at least one
                // matching row), this holds the first accredited record for this batch and item,
                // or a new one carrying batch, item and current project ids.
                GIAccreditedCheckItemTab accreditedCheckItemTab = null;
                //只获取一条数据，数据库不存在保存一条新数据到本地
                if (ListUtils.isNotEmpty(aciList)) {
                    accreditedCheckItemTab = aciList.get(0);
                } else {
                    accreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    //设置检查项id、关联批次id、项目id
                    accreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                /**
                 * 发现问题，计数+1
                 */
                accreditedCheckItemTab.questionNum += 1;
                // Saved at once, before the template score rows are read below. The count is later
                // overwritten from the score row's questionNum and saved again at the end.
                accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);

                //检查项操作TAB
                GICheckOperateTab checkItemOperateTab = new GICheckOperateTab();
                // A new operate record for this item, coded as checked (JC). Its scores are filled
                // in from the score rows below.
                checkItemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkItemOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                //已检查
                checkItemOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                List<GICheckQualifiedTab> qlist = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class,
                        -1, "groupInspectBatchId = ? and busCheckItemId = ?",
                        checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                //排除合格项删除数据
                if (ListUtils.isNotEmpty(qlist)) {
                    // The item now has a question, so any qualified records for this batch and
                    // item are removed.
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class,
                            "groupInspectBatchId = ? and busCheckItemId = ?",
                            checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                }

                /***
                 * 所属目录检查项更新（父类）
                 */
                //目录检查项
                GICheckItemTab directoryCheckItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        "busCheckItemId = ?", checkItemTab.parentCheckItemId)
                        .get(0);

                // Find-or-create of the accredited record for the parent directory item, keyed the
                // same way as the item's own record.
                List<GIAccreditedCheckItemTab> directoryAciList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                        "groupInspectBatchId = ? and busCheckItemId = ?",
                        directoryCheckItemTab.groupInspectBatchId,
                        directoryCheckItemTab.busCheckItemId);
                GIAccreditedCheckItemTab directoryAccreditedCheckItemTab = null;
                //只获取一条数据，数据库不存在创建一条新数据
                if (ListUtils.isNotEmpty(directoryAciList)) {
                    directoryAccreditedCheckItemTab = directoryAciList.get(0);
                } else {
                    directoryAccreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    //设置检查项id、关联批次id、项目id
                    directoryAccreditedCheckItemTab.busCheckItemId = directoryCheckItemTab.busCheckItemId;
                    directoryAccreditedCheckItemTab.groupInspectBatchId = directoryCheckItemTab.groupInspectBatchId;
                    directoryAccreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                // Operate record for the parent directory. Its rate and checked-child count are
                // set in the score loop below.
                GICheckOperateTab directoryCheckItemOperateTab = new GICheckOperateTab();
                directoryCheckItemOperateTab.busCheckItemId = directoryCheckItemTab.busCheckItemId;
                directoryCheckItemOperateTab.groupInspectBatchId = directoryCheckItemTab.groupInspectBatchId;
                //已检查
                directoryCheckItemOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                /***
                 * 所属目录检查项更新(父类)
                 */

                //模板操作TAB
                GICheckOperateTab templateOperateTab = new GICheckOperateTab();
                // Template operate record coded PC. Its status and start/end times depend on the
                // branches below.
                templateOperateTab.groupInspectTemplateId = wmsgTab.groupInspectTemplateId;
                templateOperateTab.groupInspectBatchId = wmsgTab.groupInspectBatchId;
                templateOperateTab.operateCode = GICheckResultEnum.PC.getCode();

                /***
                 * 批次更新
                 */
                //批次未開始
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    // A not-started batch moves to in progress. Its batch operate record is saved
                    // right away, outside the combined success check at the end.
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                    GICheckOperateTab batchOperateTab = new GICheckOperateTab();
                    batchOperateTab.groupInspectBatchId = wmsgTab.groupInspectBatchId;
                    batchOperateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                    batchOperateTab.save();
                }
                //模板未开始
                if (StringUtils.equalsStr(wmsgTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    //批次检查模板+1
                    batchTab.checkNum += 1;
                }
                /***
                 * 批次更新
                 */

                /***
                 * 模板更新
                 */
                //模板未开始
                if (StringUtils.equalsStr(wmsgTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    //模板开始时间
                    wmsgTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    //模板状态（进行中）
                    wmsgTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    // The batch's checkNum (just above) and this template move both happen only on
                    // the first question for a not-started template. That first question stamps
                    // the start time and sets status PFZ.
                    wmsgTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();

                    //模板操作TAB
                    templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    // Otherwise the operate record copies the template's current start time and
                    // status, so the log reflects its present state.
                    templateOperateTab.templateStrDt = wmsgTab.templateStrDt;
                    templateOperateTab.inspectTemplateStatus = wmsgTab.templateStatus;
                }
                //当前检查项是模板下的最后一个检查项
                if (GroupInspectionMgr.getInstance().isLastCheckItem(groupInspectQuestionTab.busCheckItemId, groupInspectQuestionTab.groupInspectTemplateId)) {
                    //模板结束时间
                    wmsgTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    //模板状态（已完成）
                    wmsgTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    // This overrides the PFZ set above. A not-started template whose last item
                    // gets a question goes straight to YWC, with both start and end times set in
                    // one call.
                    wmsgTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                    //模板操作TAB
                    templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                //获取模板所有的检查项
                List<GICheckScoreBean> wmsgScoreList = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.WMSG.getCode(), groupInspectQuestionTab.groupInspectTemplateId);
                //模板应得分
                Double deservedScore = 0d;
                //模板应扣分
                Double deductionScore = 0d;
                //模板总得分
                Double realGainScore = 0d;
                // Sum of directoryScoringRate over every score row, passed unscaled to getRate.
                Double scoringRate = 0d;
                // One decimal place for the stored strings, e.g. 7 becomes "7.0" and 12.34 becomes
                // "12.3".
                DecimalFormat df = new DecimalFormat("#0.0");

                // One entry per directory row, each listing its children's checkFlag values, used
                // only to count completed directories.
                List<GICheckItemListBean.ListBean> directoryCheckItemList = new ArrayList<>();

                // One pass over the score rows does several jobs. It copies the current item's
                // scores and the parent's rate and checked-child count, and builds directory
                // entries. For each row with checkFlag 1 and itemInvolveFlag not 1, it adds that
                // row's scores to the totals. For example, two such rows with deserved
                // 10/deduction 2 and 5/0 give deserved 15, deduction 2 and real gain 13.
                if (ListUtils.isNotEmpty(wmsgScoreList)) {
                    for (int i = 0; i < wmsgScoreList.size(); i++) {
                        //当前检查项信息
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, wmsgScoreList.get(i).busCheckItemId)) {
                            // The row for the item that got the question supplies its scores,
                            // involve flag and question count to both its operate and accredited
                            // records.
                            checkItemOperateTab.deservedScore = wmsgScoreList.get(i).itemDeservedScore;
                            checkItemOperateTab.deductionScore = wmsgScoreList.get(i).deductionScore;
                            //检查项不参与打分
                            checkItemOperateTab.itemInvolveFlag = wmsgScoreList.get(i).itemInvolveFlag;
                            checkItemOperateTab.questionNum = wmsgScoreList.get(i).questionNum;

                            accreditedCheckItemTab.deservedScore = wmsgScoreList.get(i).itemDeservedScore;
                            accreditedCheckItemTab.deductionScore = wmsgScoreList.get(i).deductionScore;
                            accreditedCheckItemTab.itemInvolveFlag = wmsgScoreList.get(i).itemInvolveFlag;
                            // questionNum is a string here. Integer.parseInt throws on non-numeric
                            // text, which ends the stream with an error instead of a Boolean.
                            accreditedCheckItemTab.questionNum = Integer.parseInt(wmsgScoreList.get(i).questionNum);
                        }

                        //当前检查项父级信息
                        if (StringUtils.equalsStr(directoryCheckItemTab.busCheckItemId, wmsgScoreList.get(i).busCheckItemId)) {
                            // Counts the parent directory's children with checkFlag 1. For
                            // example, children with flags 1, 0, 1 give 2.
                            int childCheckItemSize = 0;
                            for (int ti = 0; ti < wmsgScoreList.size(); ti++) {
                                //总数组中所有子检查项的父类Id等于父类检查项id，并且子类检查项检查类型是已检查
                                if (StringUtils.equalsStr(directoryCheckItemTab.busCheckItemId, wmsgScoreList.get(ti).parentCheckItemId) && wmsgScoreList.get(ti).checkFlag == 1) {
                                    childCheckItemSize += 1;
                                }
                            }
                            //完成百分比
                            directoryCheckItemOperateTab.directoryScoringRate = wmsgScoreList.get(i).directoryScoringRate;
                            //已经检查的子项总数
                            directoryCheckItemOperateTab.checkNum = childCheckItemSize;

                            directoryAccreditedCheckItemTab.directoryScoringRate = wmsgScoreList.get(i).directoryScoringRate;
                            directoryAccreditedCheckItemTab.checkNum = childCheckItemSize;

                        }

                        //父类直接检查项
                        if (wmsgScoreList.get(i).itemDirectoryFlag == 1) {
                            // A directory row becomes an entry whose children are placeholder
                            // GICheckItemTab objects carrying only the child's checkFlag.
                            GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                            listBean.busCheckItemId = wmsgScoreList.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = wmsgScoreList.get(i).itemInvolveFlag;
                            listBean.childList = new ArrayList<>();
                            for (int t = 0; t < wmsgScoreList.size(); t++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, wmsgScoreList.get(t).parentCheckItemId)) {
                                    //待检查项Tab
                                    GICheckItemTab tab = new GICheckItemTab();
                                    //检查类型
                                    tab.checkFlag = wmsgScoreList.get(t).checkFlag;
                                    listBean.childList.add(tab);
                                }
                            }
                            directoryCheckItemList.add(listBean);
                        }

                        //检查项已检查
                        if ((wmsgScoreList.get(i).checkFlag == 1) && wmsgScoreList.get(i).itemInvolveFlag != 1) {
                            //结果
                            realGainScore = realGainScore + wmsgScoreList.get(i).itemDeservedScore - wmsgScoreList.get(i).deductionScore;
                            //总分
                            deservedScore += wmsgScoreList.get(i).itemDeservedScore;
                            //扣分合计
                            deductionScore += wmsgScoreList.get(i).deductionScore;
                        }
                        //完成百分比
                        scoringRate += wmsgScoreList.get(i).directoryScoringRate;
                    }
                }
                //目录检查项总数
                int checkItemSize = directoryCheckItemList.size();
                // Number of directory entries judged complete by the loop below.
                int checkItemSuccess = 0;
                for (int f = 0; f < directoryCheckItemList.size(); f++) {
                    // A directory with children is complete only if no child has checkFlag 0
                    // (flags 1, 1, 0 fail). A childless directory counts only when its
                    // itemInvolveFlag is 1.
                    boolean isSuccess = false;
                    //目录有子项，并且子项存在
                    if (ListUtils.isNotEmpty(directoryCheckItemList.get(f).childList)) {
                        //设置检查项成功或者失败标志
                        isSuccess = true;
                        for (int g = 0; g < directoryCheckItemList.get(f).childList.size(); g++) {
                            if (directoryCheckItemList.get(f).childList.get(g).checkFlag == 0) {
                                isSuccess = false;
                            }
                        }
                    } else if (directoryCheckItemList.get(f).itemInvolveFlag == 1) {
                        isSuccess = true;
                    }
                    //已完成目录检查项总数
                    if (isSuccess) {
                        checkItemSuccess += 1;
                    }
                }
                //模板操作Tab
                templateOperateTab.checkNum = checkItemSuccess;
                // checkNum is completed directories and checkAll is all directories, e.g. 3 of 5.
                // The rate comes from getRate on the WMSG template type and the summed values.
                templateOperateTab.checkAll = checkItemSize;
                templateOperateTab.deservedScore = deservedScore;
                templateOperateTab.deductionScore = deductionScore;
                templateOperateTab.realGainScore = realGainScore;
                templateOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(GITemplateTypeEnum.WMSG.getCode(), deservedScore, deductionScore, realGainScore, scoringRate);
                // The template row gets the same counts, with its scores stored as strings in the
                // one-decimal format.
                wmsgTab.checkNum = checkItemSuccess;
                //检查项总数
                wmsgTab.checkAll = checkItemSize;
                //模板应得分
                wmsgTab.deservedScore = df.format(deservedScore);
                //模板应扣分
                wmsgTab.deductionScore = df.format(deductionScore);
                //模板最终得分
                wmsgTab.realGainScore = df.format(realGainScore);
                //模板完成百分比
                wmsgTab.scoringRate = df.format(templateOperateTab.scoringRate);

                // The && chain stops at the first failed write, so later records are not written.
                // Writes already done, including the question, the earlier accredited save and any
                // batch operate record, stay in place. An update touching zero rows counts as
                // failure.
                boolean isSuccess = (batchTab.update(batchTab.id) > 0) && (wmsgTab.update(wmsgTab.id) > 0) && checkItemOperateTab.save()
                        && directoryCheckItemOperateTab.save() && templateOperateTab.save() && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id)
                        && directoryAccreditedCheckItemTab.saveAndUpdata(directoryAccreditedCheckItemTab.id);
                // A single result is emitted, then the stream completes.
                e.onNext(isSuccess);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // Skipped when the view has already detached.
                if (hasView()) {
                    getView().submitSuccess(isSuccess);
                }
            }
        }, context));
    }
}
