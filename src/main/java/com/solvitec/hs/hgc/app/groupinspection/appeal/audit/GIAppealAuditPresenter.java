/*
 * Applies the outcome of an appeal audit on an inspection question to the local database off the
 * main thread, then reports one success flag to the view. Accepting an appeal does several things:
 * it stores the question, adjusts the accredited rows of its check item and parent item, and
 * records operation rows for the item, the parent and the template. It then rebuilds the
 * template's counts and scores from the template score list. Rejecting only updates the appeal and
 * question rows. Both methods do their writes on the io scheduler and deliver the result on the
 * Android main thread through submitResult, and only while a view is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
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
 * Presenter for the appeal audit screen; it keeps no state of its own, so each call works only on
 * the rows passed in and the rows it loads.
 */
public class GIAppealAuditPresenter extends BasePresenter<IGIAppealAuditView> {

    /**
     * Callers set the accepted values on questionTab, appealTab and operateTab before calling;
     * this method persists them and rebuilds the derived scores. inspectType picks both the score
     * query and the way the real gained score is summed.
     */
    public void submitAgree(final Context context, final String inspectType, final GIQuestionTab questionTab, final GIQuestionAppealTab appealTab, final GIQuestionOperateTab operateTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            // Runs on an io thread. Any exception here goes to the subscriber's error path and no
            // result flag is emitted; this includes get(0) on an empty template, item or parent
            // query.
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //模板
                GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1, "groupInspectBatchId = ? and groupInspectTemplateId = ?", questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId).get(0);

                //检测项
                GICheckItemTab itemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);
                // The accredited row for the item may not exist yet. When the batch has none, a
                // fresh one is built with the item's keys and the current project id, so the later
                // saveAndUpdata call can store it.
                GIAccreditedCheckItemTab itemAccreditedCheckItemTab;
                List<GIAccreditedCheckItemTab> itemAccreditedCheckItemList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?", itemTab.groupInspectBatchId, itemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(itemAccreditedCheckItemList)){
                    itemAccreditedCheckItemTab = itemAccreditedCheckItemList.get(0);
                }else {
                    itemAccreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    itemAccreditedCheckItemTab.busCheckItemId = itemTab.busCheckItemId;
                    itemAccreditedCheckItemTab.groupInspectBatchId = itemTab.groupInspectBatchId;
                    itemAccreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // A new operation row is built for each accepted appeal; it is saved only at the
                // end, after the score loop fills in its scores.
                GICheckOperateTab itemCheckOperateTab = new GICheckOperateTab();
                itemCheckOperateTab.busCheckItemId = itemTab.busCheckItemId;
                itemCheckOperateTab.groupInspectBatchId = itemTab.groupInspectBatchId;
                itemCheckOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                //上级检测项
                GICheckItemTab parentItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?", itemTab.parentCheckItemId).get(0);
                // Same lookup-or-create as for the item, applied to the parent that the question's
                // item sits under.
                GIAccreditedCheckItemTab parentItemAccreditedCheckItemTab;
                List<GIAccreditedCheckItemTab> parentItemAccreditedCheckItemList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?", parentItemTab.groupInspectBatchId, parentItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(parentItemAccreditedCheckItemList)){
                    parentItemAccreditedCheckItemTab = parentItemAccreditedCheckItemList.get(0);
                }else {
                    parentItemAccreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    parentItemAccreditedCheckItemTab.busCheckItemId = parentItemTab.busCheckItemId;
                    parentItemAccreditedCheckItemTab.groupInspectBatchId = parentItemTab.groupInspectBatchId;
                    parentItemAccreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                GICheckOperateTab parentItemCheckOperateTab = new GICheckOperateTab();
                parentItemCheckOperateTab.busCheckItemId = parentItemTab.busCheckItemId;
                parentItemCheckOperateTab.groupInspectBatchId = parentItemTab.groupInspectBatchId;
                parentItemCheckOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                //当前检查表
                GICheckOperateTab templateCheckOperateTab = new GICheckOperateTab();
                // The template operation row copies the template's keys, dates and status; its
                // counts and scores are filled in after the loop.
                templateCheckOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                templateCheckOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                templateCheckOperateTab.templateStrDt = templateTab.templateStrDt;
                templateCheckOperateTab.templateEndDt = templateTab.templateEndDt;
                templateCheckOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                templateCheckOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                // The question row is written here, before any score work, and its update result
                // is not part of isSuccess.
                questionTab.update(questionTab.id);
                //对应检测项问题数-1
                itemAccreditedCheckItemTab.questionNum = itemAccreditedCheckItemTab.questionNum -1;
                // The decremented count is stored at once. If the item appears in the score list,
                // the loop below sets questionNum again from that list, and the final
                // saveAndUpdata writes that value.
                itemAccreditedCheckItemTab.update(itemAccreditedCheckItemTab.id);
                //加载question
                GIQuestionTab preQuestionTab = GroupInspectionMgr.getInstance().getFirstList(GIQuestionTab.class, "questionOrderId = ?", questionTab.questionOrderId);

                //加载检查评分信息
                List<GICheckScoreBean> itemScoreList = GroupInspectionMgr.getInstance().getTemplateScore(inspectType, questionTab.groupInspectTemplateId);
                // Running totals over every score row; they feed the template operation row and,
                // once formatted, the template row.
                Double deservedScoreCount = 0.0;
                Double deductionScoreCount = 0.0;
                Double realGainScoreCount = 0.0;
                Double scoringRateCount = 0.0;
                // One decimal place with at least one integer digit: 12.34 becomes "12.3" and 3
                // becomes "3.0".
                DecimalFormat df = new DecimalFormat("#0.0");
                // Holds one entry per directory row, each with its child rows, for the checked
                // count below.
                List<GICheckItemListBean.ListBean> itemList = new ArrayList<>();
                if (ListUtils.isNotEmpty(itemScoreList)) {
                    for (int i = 0; i < itemScoreList.size(); i++) {
                        // Copies the score row of the question's own item onto both its operation
                        // row and its accredited row. questionNum is kept as a string on one and
                        // parsed to int on the other, so a non-numeric value throws.
                        if (StringUtils.equalsStr(itemTab.busCheckItemId, itemScoreList.get(i).busCheckItemId)) {
                            itemCheckOperateTab.deservedScore = itemScoreList.get(i).itemDeservedScore;
                            itemCheckOperateTab.deductionScore = itemScoreList.get(i).deductionScore;
                            itemCheckOperateTab.itemInvolveFlag = itemScoreList.get(i).itemInvolveFlag;
                            itemCheckOperateTab.questionNum = itemScoreList.get(i).questionNum;
                            itemAccreditedCheckItemTab.deservedScore = itemScoreList.get(i).itemDeservedScore;
                            itemAccreditedCheckItemTab.deductionScore = itemScoreList.get(i).deductionScore;
                            itemAccreditedCheckItemTab.itemInvolveFlag = itemScoreList.get(i).itemInvolveFlag;
                            itemAccreditedCheckItemTab.questionNum = Integer.parseInt(itemScoreList.get(i).questionNum);
                        }
                        // Matches the parent item's own score row.
                        if (StringUtils.equalsStr(parentItemTab.busCheckItemId, itemScoreList.get(i).busCheckItemId)) {
                            //统计关联项检查数
                            int thisCheckedNum = 0;
                            // Counts the parent's children whose checkFlag is 1; children flagged
                            // 1, 0, 1 give a checkNum of 2.
                            for (int j = 0; j < itemScoreList.size(); j++){
                                if (StringUtils.equalsStr(parentItemTab.busCheckItemId, itemScoreList.get(j).parentCheckItemId)){
                                    if (itemScoreList.get(j).checkFlag == 1){
                                        thisCheckedNum++;
                                    }
                                }
                            }
                            // The parent's rate comes straight from its score row, while checkNum
                            // is the count just computed; both go onto its operation and
                            // accredited rows.
                            parentItemCheckOperateTab.directoryScoringRate = itemScoreList.get(i).directoryScoringRate;
                            parentItemCheckOperateTab.checkNum = thisCheckedNum;
                            parentItemAccreditedCheckItemTab.directoryScoringRate = itemScoreList.get(i).directoryScoringRate;
                            parentItemAccreditedCheckItemTab.checkNum = thisCheckedNum;
                        }
                        // Directory rows become entries in itemList; their children are found by
                        // matching parentCheckItemId against the directory's busCheckItemId.
                        if (itemScoreList.get(i).itemDirectoryFlag == 1) {
                            GICheckItemListBean.ListBean itemListBean = new GICheckItemListBean.ListBean();
                            itemListBean.busCheckItemId = itemScoreList.get(i).busCheckItemId;
                            itemListBean.itemInvolveFlag = itemScoreList.get(i).itemInvolveFlag;
                            itemListBean.childList = new ArrayList<>();
                            // Sum of the deductions of this directory's direct children only.
                            Double thisDeductionScore = 0.0;
                            for (int j = 0; j < itemScoreList.size(); j++){
                                if (StringUtils.equalsStr(itemListBean.busCheckItemId, itemScoreList.get(j).parentCheckItemId)){
                                    GICheckItemTab cTab = new GICheckItemTab();
                                    cTab.checkFlag = itemScoreList.get(j).checkFlag;
                                    itemListBean.childList.add(cTab);
                                    thisDeductionScore = thisDeductionScore + itemScoreList.get(j).deductionScore;
                                }
                            }
                            // For the ZBGLXW and JLGLXW types, each directory earns its deserved
                            // score minus its children's deductions, floored at zero. With
                            // deserved 10, deductions of 4 and 3 add 3, and deductions of 4 and 8
                            // add 0.
                            if (StringUtils.equalsStr(inspectType,GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(inspectType,GITemplateTypeEnum.JLGLXW.getCode())) {
                                realGainScoreCount += itemScoreList.get(i).itemDeservedScore - thisDeductionScore > 0 ? (itemScoreList.get(i).itemDeservedScore - thisDeductionScore) : 0;
                            }

                            itemList.add(itemListBean);
                        }
                        // For every other type, each row adds deserved minus deduction with no
                        // floor, so a row whose deduction exceeds its deserved score lowers the
                        // total.
                        if (!StringUtils.equalsStr(inspectType,GITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(inspectType,GITemplateTypeEnum.JLGLXW.getCode())) {
                            realGainScoreCount += itemScoreList.get(i).itemDeservedScore - itemScoreList.get(i).deductionScore;
                        }
                        // These sums run over all rows, directory and child alike.
                        deservedScoreCount += itemScoreList.get(i).itemDeservedScore;
                        deductionScoreCount += itemScoreList.get(i).deductionScore;
                        scoringRateCount += itemScoreList.get(i).directoryScoringRate;
                    }
                }

                // all is the number of directories. A directory counts as checked when it has
                // children and none of them has checkFlag 0, or, when it has no children, when its
                // itemInvolveFlag is 1.
                int all = itemList.size();
                int checked = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    boolean thisChecked = true;
                    if (ListUtils.isNotEmpty(itemList.get(i).childList)) {
                        for (int j = 0; j < itemList.get(i).childList.size(); j++) {
                            if (itemList.get(i).childList.get(j).checkFlag == 0) {
                                thisChecked = false;
                            }
                        }
                    } else {
                        thisChecked = itemList.get(i).itemInvolveFlag == 1 ? true : false;
                    }
                    if (thisChecked) {
                        checked++;
                    }
                }
                templateCheckOperateTab.checkNum = checked;
                templateCheckOperateTab.checkAll = all;
                templateCheckOperateTab.deservedScore = deservedScoreCount;
                templateCheckOperateTab.deductionScore = deductionScoreCount;
                templateCheckOperateTab.realGainScore = realGainScoreCount;
                // The rate formula lives in GroupInspectionMgr and depends on inspectType; the
                // same value is then formatted onto the template row.
                templateCheckOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(inspectType, deservedScoreCount,
                        deductionScoreCount, realGainScoreCount, scoringRateCount);
                // The template row keeps the counts as numbers but the scores as one-decimal
                // strings.
                templateTab.checkNum = checked;
                templateTab.checkAll = all;
                templateTab.deservedScore = df.format(deservedScoreCount);
                templateTab.deductionScore = df.format(deductionScoreCount);
                templateTab.realGainScore = df.format(realGainScoreCount);
                templateTab.scoringRate = df.format(templateCheckOperateTab.scoringRate);

                // The writes run in this order, and && stops at the first failure, so later rows
                // are left unwritten; nothing here undoes writes already made. An update call
                // counts as success only when it touches at least one row.
                boolean isSuccess = operateTab.save()
                        && appealTab.update(appealTab.id) > 0
                        && templateTab.update(templateTab.id) > 0 && itemCheckOperateTab.save() && parentItemCheckOperateTab.save() && templateCheckOperateTab.save()
                        && itemAccreditedCheckItemTab.saveAndUpdata(itemAccreditedCheckItemTab.id)
                        && parentItemAccreditedCheckItemTab.saveAndUpdata(parentItemAccreditedCheckItemTab.id);

                // One value is emitted and then completion, so the subscriber sees a single
                // result.
                emitter.onNext(isSuccess);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view may have detached while the database work ran; in that case the
                        // result is dropped instead of being delivered.
                        if (hasView()) {
                            getView().submitResult(aBoolean);
                        }
                    }
                }, context));
    }

    /**
     * Rejects the appeal by saving the appeal and question rows the caller has already changed; no
     * scores are recomputed.
     */
    public void submitBack(Context context, final GIQuestionTab questionTab, final GIQuestionAppealTab appealTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Because of &&, the question is updated only when the appeal update changed at
                // least one row; a false result leaves the question as it was.
                boolean isSuccess = (appealTab.update(appealTab.id) > 0) && (questionTab.update(questionTab.id) > 0);
                emitter.onNext(isSuccess);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Same guard as in submitAgree: the result reaches the view only while one
                        // is attached.
                        if (hasView()) {
                            getView().submitResult(aBoolean);
                        }
                    }
                }, context));
    }
}
