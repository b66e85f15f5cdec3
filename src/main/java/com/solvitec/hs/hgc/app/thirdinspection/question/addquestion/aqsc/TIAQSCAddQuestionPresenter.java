/*
 * Loads check items and education standards for the add-question screen, and saves a new question
 * along with the progress and score totals that depend on it. The two lookups query local tables
 * by id and pass the rows to the attached view. submitQuestion runs on an IO thread. It saves the
 * question, updates the inspection records of the item and its parent, removes the item's
 * qualified rows, and moves the batch and template statuses forward. It then rebuilds
 * template-wide counts and scores from getTemplateScore, writes operation records, and reports one
 * Boolean to the view on the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.aqsc;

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
 * Every result reaches the view only through hasView(), so work that finishes after the view has
 * detached is dropped instead of calling a missing view.
 */
public class TIAQSCAddQuestionPresenter extends BasePresenter<ITIAQSCAddQuestionView> {
    /**
     * 查询检查项列表
     * @param context
     * @param busCheckItemId
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        // The filter array holds the selection first and its arguments after it, so this returns
        // every check item whose busCheckItemId equals the given id.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> resultList) {
                // The query finishes asynchronously, and the view may be gone by then.
                if (hasView()) {
                    getView().getCheckItemDataResult(resultList);
                }
            }
        }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * 查询教育整改标准列表
     * @param context
     * @param thirdEductionStandardId
     */
    public void getEductionStandard(Context context, String thirdEductionStandardId) {
        // Uses the same selection-plus-arguments form to list education standard rows for one
        // thirdEductionStandardId.
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> resultList) {
                if (hasView()) {
                    getView().getEductionStandardResult(resultList);
                }
            }
        }, context), new String[]{"thirdEductionStandardId = ?", thirdEductionStandardId});
    }

    /**
     * 保存问题
     * @param context
     * @param questionTab
     */
    public void submitQuestion(Context context, TIQuestionTab questionTab) {
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        // The question is written first. If that write fails, false is emitted and
                        // nothing else is touched, so no counts or statuses change for an unsaved
                        // question.
                        if (!questionTab.saveAndUpdata(questionTab.id)) {
                            e.onNext(false);
                            e.onComplete();
                            return;
                        }
                        // These lookups with -1 return lists directly and take element 0, so a
                        // batch, a template and a check item must each exist. An empty list throws
                        // here, and RxJava routes that to the subscriber's onError, not to onNext.
                        TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, new String[]{"thirdInspectBatchId = ?", questionTab
                                .thirdInspectBatchId}).get(0);//批次对象
                        TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId}).get(0);//巡检记录对象
                        TICheckItemTab itemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);//最后一级检查项
                        TIAccreditedCheckItemTab accreditedCheckItemTab;//最后一级检查项的检查记录
                        List<TIAccreditedCheckItemTab> accreditedCheckItemTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", itemTab.thirdInspectBatchId, itemTab
                                .busCheckItemId});
                        // Reuses the item's inspection record for this batch if one exists.
                        // Otherwise it builds a new one bound to the current project, which
                        // saveAndUpdata later writes.
                        if (ListUtils.isNotEmpty(accreditedCheckItemTabList)) {
                            accreditedCheckItemTab = accreditedCheckItemTabList.get(0);
                        } else {
                            accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                            accreditedCheckItemTab.busCheckItemId = itemTab.busCheckItemId;
                            accreditedCheckItemTab.thirdInspectBatchId = itemTab.thirdInspectBatchId;
                            accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                        }
                        accreditedCheckItemTab.questionNum++;
                        accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);

                        // The operation record for the item carries the JC code. Its score fields
                        // are filled in the loop below, and it is saved only in the final combined
                        // write.
                        TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                        checkOperateTab.busCheckItemId = itemTab.busCheckItemId;
                        checkOperateTab.thirdInspectBatchId = itemTab.thirdInspectBatchId;
                        checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                        List<TICheckQualifiedTab> qualifiedTabList = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", itemTab.thirdInspectBatchId, itemTab.busCheckItemId});
                        if (ListUtils.isNotEmpty(qualifiedTabList)) {
                            // Any qualified rows for this item in this batch are deleted, so the
                            // item stops counting as qualified once a question is recorded against
                            // it.
                            ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", itemTab.thirdInspectBatchId, itemTab.busCheckItemId);
                        }

                        // The parent is found through itemTab.parentCheckItemId, and element 0 is
                        // taken, so the item must have a parent row in the table.
                        TICheckItemTab parentCheckItem = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", itemTab.parentCheckItemId}).get(0);//上一级检查项
                        TIAccreditedCheckItemTab parentAccreditedCheckItem;//上一级检查项的检查记录
                        List<TIAccreditedCheckItemTab> parentAccreditedCheckItemList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", parentCheckItem.thirdInspectBatchId, parentCheckItem
                                .busCheckItemId});
                        // Same reuse-or-create rule as the item's record, applied to the parent.
                        // Unlike the child, the parent's questionNum is not changed.
                        if (ListUtils.isNotEmpty(parentAccreditedCheckItemList)) {
                            parentAccreditedCheckItem = parentAccreditedCheckItemList.get(0);
                        } else {
                            parentAccreditedCheckItem = new TIAccreditedCheckItemTab();
                            parentAccreditedCheckItem.busCheckItemId = parentCheckItem.busCheckItemId;
                            parentAccreditedCheckItem.thirdInspectBatchId = parentCheckItem.thirdInspectBatchId;
                            parentAccreditedCheckItem.busProjectId = UserMgr.getInstance().getProjectId();
                        }

                        TICheckOperateTab parentCheckOperateTab = new TICheckOperateTab();
                        parentCheckOperateTab.busCheckItemId = parentCheckItem.busCheckItemId;
                        parentCheckOperateTab.thirdInspectBatchId = parentCheckItem.thirdInspectBatchId;
                        parentCheckOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                        // The template-level operation record uses the PC code and is keyed by
                        // template and batch, not by check item.
                        TICheckOperateTab templateOperateTab = new TICheckOperateTab();
                        templateOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                        templateOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                        templateOperateTab.operateCode = TICheckResultEnum.PC.getCode();

                        // A not-started batch becomes in-progress. Its operation record is saved
                        // immediately, outside the final combined result, so it stays even if a
                        // later write fails.
                        if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                            batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                            batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();
                            //添加批次操作记录
                            TICheckOperateTab batchOperateTab = new TICheckOperateTab();
                            batchOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;//批次Id
                            batchOperateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                            batchOperateTab.operateCode = TICheckResultEnum.PC.getCode();//批次操作
                            batchOperateTab.save();
                        }
                        // The batch check count rises when this template is not started yet; the
                        // template leaves that state just below.
                        if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                            batchTab.checkNum++;
                        }
                        //更新巡检记录
                        if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                            templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                            templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                            templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();
                            //操作记录
                            templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                            templateOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                        } else {    //操作记录
                            templateOperateTab.templateStrDt = templateTab.templateStrDt;
                            templateOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                        }
                        // When this question is on the last check item, the template moves to
                        // finished (YWC). That overrides the PFZ status set just above, so one
                        // question can take a template straight from not-started to finished.
                        if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                            templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                            templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                            templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();
                            //操作记录
                            templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                            templateOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                        }
                        // These sums start at zero. If the template has no score rows, all
                        // template totals below stay 0.0 and both counts stay 0.
                        Double childWaitNumber = 0.0;
                        Double childIssueNumber = 0.0;
                        Double childScoreNumber = 0.0;
                        Double parentWaitNumber = 0.0;
                        // The pattern keeps one decimal and at least one integer digit, e.g. 7 →
                        // "7.0" and 12.34 → "12.3".
                        DecimalFormat format = new DecimalFormat("#0.0");

                        List<TICheckScoreBean> dataList = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.AQSCJC.getCode(), questionTab.thirdInspectTemplateId);//巡检记录下所有检查项数据
                        List<TICheckItemListBean.ListBean> serviceList = new ArrayList<>();
                        if (ListUtils.isNotEmpty(dataList)) {
                            for (int i = 0; i < dataList.size(); i++) {
                                if (StringUtils.equalsStr(itemTab.busCheckItemId, dataList.get(i).busCheckItemId)) {
                                    // The item's score row copies into both records. questionNum
                                    // is parsed to int for the inspection record, so a non-numeric
                                    // value throws NumberFormatException and ends in onError.
                                    checkOperateTab.deservedScore = dataList.get(i).itemDeservedScore;
                                    checkOperateTab.deductionScore = dataList.get(i).deductionScore;
                                    checkOperateTab.itemInvolveFlag = dataList.get(i).itemInvolveFlag;
                                    checkOperateTab.questionNum = dataList.get(i).questionNum;

                                    accreditedCheckItemTab.deservedScore = dataList.get(i).itemDeservedScore;
                                    accreditedCheckItemTab.deductionScore = dataList.get(i).deductionScore;
                                    accreditedCheckItemTab.itemInvolveFlag = dataList.get(i).itemInvolveFlag;
                                    accreditedCheckItemTab.questionNum = Integer.parseInt(dataList.get(i).questionNum);
                                }
                                // When the row is the parent, its checkNum counts the parent's
                                // children with checkFlag 1. For example, children with flags 1,
                                // 0, 1 give checkNum 2 on both the parent's operation record and
                                // its inspection record.
                                if (StringUtils.equalsStr(parentCheckItem.busCheckItemId, dataList.get(i).busCheckItemId)) {
                                    int checkItemNum = 0;
                                    for (int j = 0; j < dataList.size(); j++) {
                                        if (StringUtils.equalsStr(parentCheckItem.busCheckItemId, dataList.get(j).parentCheckItemId) && dataList.get(j)
                                                .checkFlag == 1) {
                                            checkItemNum++;
                                        }
                                    }
                                    parentCheckOperateTab.directoryScoringRate = dataList.get(i).directoryScoringRate;
                                    parentCheckOperateTab.checkNum = checkItemNum;
                                    parentAccreditedCheckItem.directoryScoringRate = dataList.get(i).directoryScoringRate;
                                    parentAccreditedCheckItem.checkNum = checkItemNum;
                                }
                                // Each directory row becomes a ListBean. Its childList holds stub
                                // items that carry only checkFlag, which is all the completion
                                // pass below reads.
                                if (dataList.get(i).itemDirectoryFlag == 1) { //目录
                                    TICheckItemListBean.ListBean listBean = new TICheckItemListBean.ListBean();
                                    listBean.busCheckItemId = dataList.get(i).busCheckItemId;
                                    listBean.itemInvolveFlag = dataList.get(i).itemInvolveFlag;
                                    listBean.childList = new ArrayList<>();
                                    for (int j = 0; j < dataList.size(); j++) {//遍历巡检记录检查项
                                        //所有目录下的子检查项
                                        if (StringUtils.equalsStr(listBean.busCheckItemId, dataList.get(j).parentCheckItemId)) {
                                            TICheckItemTab checkItemTab = new TICheckItemTab();
                                            checkItemTab.checkFlag = dataList.get(j).checkFlag;
                                            listBean.childList.add(checkItemTab);
                                        }
                                    }
                                    serviceList.add(listBean);
                                }
                                //已检查且涉及的检查项累计分数
                                if (dataList.get(i).checkFlag == 1 && dataList.get(i).itemInvolveFlag != 1) {
                                    childScoreNumber += dataList.get(i).itemDeservedScore - dataList.get(i).deductionScore;//得分=应得-扣分
                                    childWaitNumber += dataList.get(i).itemDeservedScore;//应得=原始值进行累加
                                    childIssueNumber += dataList.get(i).deductionScore;//扣分=进行累加
                                }
                                //得分率
                                parentWaitNumber += dataList.get(i).directoryScoringRate;
                            }
                        }

                        int maxNum = serviceList.size();//所有目录数量
                        int realNum = 0;//所有完成目录数量
                        // A directory counts as complete when it has children and none has
                        // checkFlag 0. With no children, it counts only if itemInvolveFlag is 1.
                        // For example, directories with children [1,1], [1,0], none and flag 1,
                        // and none and flag 0 give realNum 2 and maxNum 4.
                        for (int i = 0; i < serviceList.size(); i++) {
                            boolean directoryCheckFlag = false;//目录是否检查完成
                            if (ListUtils.isNotEmpty(serviceList.get(i).childList)) {
                                directoryCheckFlag = true;
                                for (int j = 0; j < serviceList.get(i).childList.size(); j++) {
                                    if (serviceList.get(i).childList.get(j).checkFlag == 0) {
                                        directoryCheckFlag = false;//有一个检查项没有完成即为目录没有完成
                                    }
                                }
                            } else {
                                directoryCheckFlag = serviceList.get(i).itemInvolveFlag == 1 ? true : false;
                            }
                            if (directoryCheckFlag) {
                                realNum++;
                            }
                        }
                        templateOperateTab.checkNum = realNum;
                        templateOperateTab.checkAll = maxNum;
                        templateOperateTab.deservedScore = childWaitNumber;
                        templateOperateTab.deductionScore = childIssueNumber;
                        templateOperateTab.realGainScore = childScoreNumber;
                        // The rate comes from getRate using the three child sums and the summed
                        // directory rates. The template stores it as text formatted with the same
                        // one-decimal pattern as its other scores.
                        templateOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.AQSCJC.getCode(), childWaitNumber,
                                childIssueNumber, childScoreNumber, parentWaitNumber);
                        //更新巡检记录
                        templateTab.checkNum = realNum;
                        templateTab.checkAll = maxNum;
                        templateTab.deservedScore = format.format(childWaitNumber);
                        templateTab.deductionScore = format.format(childIssueNumber);
                        templateTab.realGainScore = format.format(childScoreNumber);
                        templateTab.scoringRate = format.format(templateOperateTab.scoringRate);

                        // The writes run in order with short-circuit &&. The first failing update
                        // or save skips the rest and makes the result false. Writes done earlier
                        // in this method stay as they are.
                        boolean result = (batchTab.update(batchTab.id) > 0) && (templateTab.update(templateTab.id) > 0) && checkOperateTab.save() &&
                                parentCheckOperateTab.save() && templateOperateTab.save() && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id) &&
                                parentAccreditedCheckItem.saveAndUpdata(parentAccreditedCheckItem.id);
                        // A single Boolean is emitted per submission, and the view gets it through
                        // submitSuccess.
                        e.onNext(result);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        // The view may have detached while the background work ran.
                        if (hasView()) {
                            getView().submitSuccess(data);
                        }
                    }
                }, context));
    }
}
