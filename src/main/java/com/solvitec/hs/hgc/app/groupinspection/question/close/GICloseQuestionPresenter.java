/*
 * Persists the voiding of an inspection question off the main thread and recomputes the affected
 * scores. It records a question-operation row and reloads the template, the question's check item
 * and that item's parent. From GroupInspectionMgr.getTemplateScore it rebuilds item, directory and
 * template totals, then saves operation rows and updates the template and accredited item rows.
 * The boolean outcome reaches the attached IGICloseQuestionView on the main thread. The caller
 * must set the question's status and cancel fields first, since questionTab is written back as
 * passed.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.close;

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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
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

public class GICloseQuestionPresenter extends BasePresenter<IGICloseQuestionView> {
    /**
     * content becomes the operation's remark; questionTab must carry its id and the batch,
     * template and check item ids used in the lookups below.
     */
    public void submitAudit(final Context mContext, final String content, final GIQuestionTab questionTab) {
        // The whole read, compute and save sequence runs in subscribe on an io thread; it emits
        // one Boolean and completes, unless an exception is thrown first.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                GIQuestionOperateTab questionOperateTab = new GIQuestionOperateTab();
                // initData fills the operation from the question before the operation code, remark
                // and time are overridden.
                questionOperateTab.initData(questionTab);
                questionOperateTab.operateCode = GIQuestionOperateEnum.ZFWT.getCode();
                questionOperateTab.updateRemark = content;
                questionOperateTab.updateTime = DateUtils.getCurrentTimeMillis();

                // Writes the caller's changes on questionTab to its stored row by id; the same
                // write is repeated further down.
                questionTab.update(questionTab.id);

                // Each get(0) lookup needs at least one matching row; an empty result throws
                // IndexOutOfBoundsException inside subscribe before any operation row is saved.
                GITemplateTab updateTemplate = GroupInspectionMgr.getInstance().
                        getList(GITemplateTab.class, -1, new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId}).get(0);
                GICheckItemTab updateCheckItemTab = GroupInspectionMgr.getInstance().
                        getList(GICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);
                // Reuses the existing accredited row for this item in this batch, or builds a new
                // one keyed by item, batch and current project.
                List checkItemTabs = GroupInspectionMgr.getInstance().
                        getList(GIAccreditedCheckItemTab.class, -1, new String[]{"groupInspectBatchId = ? and busCheckItemId = ?", updateCheckItemTab.groupInspectBatchId, updateCheckItemTab.busCheckItemId});
                GIAccreditedCheckItemTab itemTab;
                if (ListUtils.isNotEmpty(checkItemTabs)) {
                    itemTab = (GIAccreditedCheckItemTab) checkItemTabs.get(0);
                } else {
                    itemTab = new GIAccreditedCheckItemTab();
                    itemTab.busCheckItemId = updateCheckItemTab.busCheckItemId;
                    itemTab.groupInspectBatchId = updateCheckItemTab.groupInspectBatchId;
                    itemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                // New operation row for the item itself; its score fields are filled in the loop
                // below.
                GICheckOperateTab updateCheckOperateTab = new GICheckOperateTab();
                updateCheckOperateTab.busCheckItemId = updateCheckItemTab.busCheckItemId;
                updateCheckOperateTab.groupInspectBatchId = updateCheckItemTab.groupInspectBatchId;
                updateCheckOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                // The parent is the item whose busCheckItemId equals this item's
                // parentCheckItemId; its directory rate and checked count are refreshed the same
                // way as the item's.
                GICheckItemTab updateParentCheckItemTab = GroupInspectionMgr.getInstance().
                        getList(GICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", updateCheckItemTab.parentCheckItemId}).get(0);
                List parentCheckItemTabs = GroupInspectionMgr.getInstance().
                        getList(GIAccreditedCheckItemTab.class, -1, new String[]{"groupInspectBatchId = ? and busCheckItemId = ?", updateParentCheckItemTab.groupInspectBatchId, updateParentCheckItemTab.busCheckItemId});
                GIAccreditedCheckItemTab parentItemTab;
                if (ListUtils.isNotEmpty(parentCheckItemTabs)) {
                    parentItemTab = (GIAccreditedCheckItemTab) parentCheckItemTabs.get(0);
                } else {
                    parentItemTab = new GIAccreditedCheckItemTab();
                    parentItemTab.busCheckItemId = updateParentCheckItemTab.busCheckItemId;
                    parentItemTab.groupInspectBatchId = updateParentCheckItemTab.groupInspectBatchId;
                    parentItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                GICheckOperateTab directoryOperateTab = new GICheckOperateTab();
                directoryOperateTab.busCheckItemId = updateParentCheckItemTab.busCheckItemId;
                directoryOperateTab.groupInspectBatchId = updateParentCheckItemTab.groupInspectBatchId;
                directoryOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                // Template-level operation row, keyed by template and batch rather than by item;
                // it receives the totals computed after the loop.
                GICheckOperateTab templateOperateTab = new GICheckOperateTab();
                templateOperateTab.groupInspectTemplateId = updateTemplate.groupInspectTemplateId;
                templateOperateTab.groupInspectBatchId = updateTemplate.groupInspectBatchId;
                templateOperateTab.operateCode = GICheckResultEnum.PC.getCode();

                questionTab.update(questionTab.id);

                // Score rows for the template's items; each row below is checked as a match for
                // the item, as a match for the parent, as a possible directory, and for the
                // running totals.
                List<GICheckScoreBean> sumCheckScore = GroupInspectionMgr.getInstance().getTemplateScore(updateCheckItemTab.inspectTemplateType, questionTab.groupInspectTemplateId);

                // These totals accumulate over every row, directories and children alike.
                Double sumDeservedScore = 0.00;
                Double sumDeductionScore = 0.00;
                Double sumRealScore = 0.00;
                Double sumDirectoryRate = 0.00;
                // The pattern keeps one decimal and at least one integer digit, so 12.34 formats
                // as "12.3" and 0 as "0.0".
                DecimalFormat df = new DecimalFormat("#0.0");

                //目录的合计
                List<GICheckItemListBean.ListBean> directoryList = new ArrayList<>();

                if (ListUtils.isNotEmpty(sumCheckScore)) {
                    for (int i = 0; i < sumCheckScore.size(); i++) {
                        // The matching row's scores go to both the operation row and the
                        // accredited row; questionNum is parsed for the accredited row, so it must
                        // be a numeric string or parseInt throws.
                        if (StringUtils.equalsStr(updateCheckItemTab.busCheckItemId, sumCheckScore.get(i).busCheckItemId)) {
                            updateCheckOperateTab.deservedScore = sumCheckScore.get(i).itemDeservedScore;
                            updateCheckOperateTab.deductionScore = sumCheckScore.get(i).deductionScore;
                            updateCheckOperateTab.itemInvolveFlag = sumCheckScore.get(i).itemInvolveFlag;
                            updateCheckOperateTab.questionNum = sumCheckScore.get(i).questionNum;

                            itemTab.deservedScore = sumCheckScore.get(i).itemDeservedScore;
                            itemTab.deductionScore = sumCheckScore.get(i).deductionScore;
                            itemTab.itemInvolveFlag = sumCheckScore.get(i).itemInvolveFlag;
                            itemTab.questionNum = Integer.parseInt(sumCheckScore.get(i).questionNum);
                        }
                        if (StringUtils.equalsStr(updateParentCheckItemTab.busCheckItemId, sumCheckScore.get(i).busCheckItemId)) {
                            // Counts rows whose parent is this parent item and whose checkFlag is
                            // 1; children flagged 1, 0, 1 give checkNum 2.
                            int checkNum = 0;
                            //统计目录下已检查的子条目
                            for (int j = 0; j < sumCheckScore.size(); j++) {
                                if (StringUtils.equalsStr(updateParentCheckItemTab.busCheckItemId, sumCheckScore.get(j).parentCheckItemId)) {
                                    if (sumCheckScore.get(j).checkFlag == 1)
                                        checkNum++;
                                }
                            }

                            directoryOperateTab.directoryScoringRate = sumCheckScore.get(i).directoryScoringRate;
                            directoryOperateTab.checkNum = checkNum;

                            parentItemTab.directoryScoringRate = sumCheckScore.get(i).directoryScoringRate;
                            parentItemTab.checkNum = checkNum;
                        }

                        //计算目录
                        if (sumCheckScore.get(i).itemDirectoryFlag == 1) {
                            // For a directory row, collects its children's check flags for the
                            // template's checked count and sums their deductions.
                            GICheckItemListBean.ListBean bean = new GICheckItemListBean.ListBean();
                            bean.busCheckItemId = sumCheckScore.get(i).busCheckItemId;
                            bean.itemInvolveFlag = sumCheckScore.get(i).itemInvolveFlag;
                            bean.childList = new ArrayList<>();

                            double sumScore = 0.00;

                            for (int j = 0; j < sumCheckScore.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, sumCheckScore.get(j).parentCheckItemId)) {
                                    GICheckItemTab checkItemTab = new GICheckItemTab();
                                    checkItemTab.checkFlag = sumCheckScore.get(j).checkFlag;
                                    bean.childList.add(checkItemTab);

                                    sumScore += sumCheckScore.get(j).deductionScore;

                                }
                            }

                            // For ZBGLXW and JLGLXW templates each directory adds its deserved
                            // score minus its children's deductions, floored at zero: deserved 10
                            // with deductions 3 and 4 adds 3, while deductions 8 and 5 add 0.
                            if (StringUtils.equalsStr(updateCheckItemTab.inspectTemplateType, GITemplateTypeEnum.ZBGLXW.getCode())
                                    || StringUtils.equalsStr(updateCheckItemTab.inspectTemplateType, GITemplateTypeEnum.JLGLXW.getCode())) {
                                sumRealScore += (sumCheckScore.get(i).itemDeservedScore - sumScore) > 0 ? sumCheckScore.get(i).itemDeservedScore - sumScore : 0;
                            }

                            directoryList.add(bean);
                        }

                        // For any other template type, each row with checkFlag 1 adds deserved
                        // minus deduction with no floor, so 5 and 2 add 3; rows with other flags
                        // add nothing.
                        if (!StringUtils.equalsStr(updateCheckItemTab.inspectTemplateType, GITemplateTypeEnum.ZBGLXW.getCode())
                                && !StringUtils.equalsStr(updateCheckItemTab.inspectTemplateType, GITemplateTypeEnum.JLGLXW.getCode())) {
                            if (sumCheckScore.get(i).checkFlag == 1) {
                                sumRealScore = sumRealScore + sumCheckScore.get(i).itemDeservedScore - sumCheckScore.get(i).deductionScore;
                            }
                        }

                        // These three totals take every row, checked or not.
                        sumDeservedScore = sumDeservedScore + sumCheckScore.get(i).itemDeservedScore;
                        sumDeductionScore = sumDeductionScore + sumCheckScore.get(i).deductionScore;
                        sumDirectoryRate = sumDirectoryRate + sumCheckScore.get(i).directoryScoringRate;
                    }
                }

                int checkNum = 0;
                int totalDirectory = directoryList.size();
                // A directory counts as checked when it has children and none has checkFlag 0, or
                // when it has no children and its itemInvolveFlag is 1; children flagged 1, 1, 0
                // leave it unchecked.
                for (int i = 0; i < directoryList.size(); i++) {
                    boolean isCheck = false;
                    if (ListUtils.isNotEmpty(directoryList.get(i).childList)) {
                        isCheck = true;
                        for (int j = 0; j < directoryList.get(i).childList.size(); j++) {
                            if (directoryList.get(i).childList.get(j).checkFlag == 0) {
                                isCheck = false;
                            }
                        }
                    } else {
                        if (directoryList.get(i).itemInvolveFlag == 1) {
                            isCheck = true;
                        }
                    }

                    if (isCheck) {
                        checkNum++;
                    }
                }

                // Both counts come from directoryList, so checkNum never exceeds checkAll.
                templateOperateTab.checkNum = checkNum;
                templateOperateTab.checkAll = totalDirectory;
                templateOperateTab.deservedScore = sumDeservedScore;
                templateOperateTab.deductionScore = sumDeductionScore;
                templateOperateTab.realGainScore = sumRealScore;
                // getRate receives all four totals together with the template type and returns the
                // scoring rate.
                templateOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(updateCheckItemTab.inspectTemplateType, sumDeservedScore, sumDeductionScore, sumRealScore, sumDirectoryRate);

                updateTemplate.checkNum = checkNum;
                updateTemplate.checkAll = totalDirectory;
                // The template row stores the totals as one-decimal strings, while the operation
                // row keeps the unrounded doubles.
                updateTemplate.deservedScore = df.format(sumDeservedScore);
                updateTemplate.deductionScore = df.format(sumDeductionScore);
                updateTemplate.realGainScore = df.format(sumRealScore);
                updateTemplate.scoringRate = df.format(templateOperateTab.scoringRate);

                // 依次保存，任一步失败即停止
                boolean isSucess = questionOperateTab.save()
                        && updateTemplate.update(updateTemplate.id) > 0
                        && updateCheckOperateTab.save()
                        && directoryOperateTab.save()
                        && templateOperateTab.save()
                        && itemTab.saveAndUpdata(itemTab.id)
                        && parentItemTab.saveAndUpdata(parentItemTab.id);
                // isSucess turns false at the first save in the chain that returns false, and the
                // rest are skipped; rows already written, including both questionTab updates, stay
                // written.
                e.onNext(isSucess);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    // Runs on the main thread because of observeOn, so the view may show toasts
                    // and finish.
                    @Override
                    public void onNext(Boolean isSucess) {
                        // If the view has detached while the work ran, the result is dropped.
                        if (hasView()) {
                            getView().submitSucess(isSucess);
                        }
                    }
                }, mContext));
    }
}
