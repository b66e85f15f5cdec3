/*
 * Presenter for adding a question to a WMSG-type third-party inspection template: it reads
 * check-item and deduction-standard rows for its view, and it saves a submitted question together
 * with everything that depends on it. A submission saves the question, then loads the batch,
 * template, check item and parent item and updates their records. It writes operation log rows for
 * the item, its parent and the template, and recomputes the template's counts and scores from the
 * score entries. The database work runs on the io scheduler, and one Boolean comes back to the
 * view on the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.template;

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
 * Every public method starts one asynchronous query or write and passes its outcome to the view
 * callback, but only while a view is attached according to hasView.
 */
public class TIWMSGTemplateAddQuestionPresenter extends BasePresenter<ITIWMSGTemplateAddQuestionView> {

    /**
     * Queries the check-item rows whose busCheckItemId matches the argument and hands the whole
     * list, possibly empty, to getCheckItemDataResult; the context only feeds the
     * ProgressSubscriber.
     */
    public void getCheckItemData(final Context context, String busCheckItemId) {
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> list) {
                // The query finishes asynchronously, so the view may already be gone; in that case
                // the list is dropped.
                if (hasView()) {
                    getView().getCheckItemDataResult(list);
                }
            }
        }, context), "busCheckItemId = ?", busCheckItemId);
    }

    /**
     * Same pattern as getCheckItemData, filtered on thirdEductionStandardId and delivered to
     * getEductionStandardResult.
     */
    public void getEductionStandard(final Context context, String thirdEductionStandardId) {
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> list) {
                if (hasView()) {
                    getView().getEductionStandardResult(list);
                }
            }
        }, context), "thirdEductionStandardId = ?", thirdEductionStandardId);
    }

    /**
     * 提交问题
     *
     * @param questionTab 要保存的问题
     */
    public void submitQuestion(final Context context, final TIQuestionTab questionTab) {
        // All the reads and writes sit in one emitter body, so they run in sequence on the io
        // thread chosen below and produce exactly one Boolean.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                // When saveAndUpdata reports false for the question itself, false is emitted and
                // none of the related rows below are read or changed.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                //更新数据（汇总表）
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", questionTab.thirdInspectBatchId).get(0);
                //更新数据（巡检单）
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId).get(0);
                //查询检查项
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);
                //查询要检查项（获取检查项）
                TIAccreditedCheckItemTab accreditedTab;
                // The get(0) calls above expect each query to find at least one row. Here an empty
                // result is allowed instead: a new accredited row is built, keyed by batch and
                // check item and tied to the current project id.
                List<TIAccreditedCheckItemTab> itemTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(itemTabList)) {
                    accreditedTab = itemTabList.get(0);
                } else {
                    accreditedTab = new TIAccreditedCheckItemTab();
                    accreditedTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The counter is raised and stored at once. If a matching score entry exists, it
                // is set again further down from that entry's questionNum.
                accreditedTab.questionNum++;//问题数
                accreditedTab.saveAndUpdata(accreditedTab.id);
                //生成操作记录（检查项目）
                TICheckOperateTab checkItemOperateTab = new TICheckOperateTab();
                checkItemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkItemOperateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                // The item-level and parent-level logs use the JC operate code, while the template
                // and batch logs use PC.
                checkItemOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                //如果提交问题，需要删除对应的合格项
                List<TICheckQualifiedTab> qualifiedTabs = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                // A question and a qualified mark for the same item in the same batch are not kept
                // together, so existing qualified rows are deleted; the list query only decides
                // whether the delete runs.
                if (ListUtils.isNotEmpty(qualifiedTabs)) {
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                }
                //更新数据（检查项）
                TICheckItemTab parentCheckItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);
                // 查询要检查项（获取检查项）
                TIAccreditedCheckItemTab parentAccreditedTab;
                // The parent item is found through the child's parentCheckItemId, and its
                // accredited row is loaded or created the same way as the child's.
                List<TIAccreditedCheckItemTab> parentItemTabList = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", parentCheckItemTab.thirdInspectBatchId, parentCheckItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(parentItemTabList)) {
                    parentAccreditedTab = parentItemTabList.get(0);
                } else {
                    parentAccreditedTab = new TIAccreditedCheckItemTab();
                    parentAccreditedTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    parentAccreditedTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                    parentAccreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //生成操作记录（检查项）
                TICheckOperateTab parentCheckItemOperateTab = new TICheckOperateTab();
                parentCheckItemOperateTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentCheckItemOperateTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                parentCheckItemOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                //生成操作记录（巡检单）
                TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                checkOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                checkOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                checkOperateTab.operateCode = TICheckResultEnum.PC.getCode();
                //批次未开始时改为进行中，并生成批次操作记录
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();
                    TICheckOperateTab batchOperateTab = new TICheckOperateTab();
                    batchOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    batchOperateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchOperateTab.operateCode = TICheckResultEnum.PC.getCode();
                    batchOperateTab.save();
                }
                // This check must run before the block below changes templateStatus. The batch
                // checkNum goes up when this template is still not started.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    batchTab.checkNum++;
                }
                //更新数据（修改开始时间）
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // The first question on a not-started template records the start time and
                    // moves the template to PFZ; the log row gets the same status.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();
                    checkOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    checkOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    // A template that has already started passes its existing start time and
                    // status to the log unchanged.
                    checkOperateTab.templateStrDt = templateTab.templateStrDt;
                    checkOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }
                //结束巡检单
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();
                    checkOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    checkOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }
                //计算分数（相关联）
                List<TICheckScoreBean> scoreBeans = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.WMSG.getCode(), questionTab.thirdInspectTemplateId);
                // Running totals over the entries that are checked and not flagged as involved;
                // directoryScoringRate_temp sums directoryScoringRate over every entry.
                Double itemActualScore = 0.0;
                Double deductionScore = 0.0;
                Double itemDeservedScore = 0.0;
                Double directoryScoringRate_temp = 0.0;
                // Keeps one decimal place and at least one integer digit; with the default
                // HALF_EVEN rounding, 7.25 prints as 7.2 and 0.04 prints as 0.0.
                DecimalFormat df = new DecimalFormat("#0.0");
                //获取检查项对应list的item
                List<TICheckItemListBean.ListBean> listBeans = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreBeans)) {
                    for (int i = 0; i < scoreBeans.size(); i++) {
                        //当前检查项的分数
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, scoreBeans.get(i).busCheckItemId)) {
                            checkItemOperateTab.deservedScore = scoreBeans.get(i).itemDeservedScore;
                            checkItemOperateTab.deductionScore = scoreBeans.get(i).deductionScore;
                            checkItemOperateTab.itemInvolveFlag = scoreBeans.get(i).itemInvolveFlag;
                            checkItemOperateTab.questionNum = scoreBeans.get(i).questionNum;

                            accreditedTab.deservedScore = scoreBeans.get(i).itemDeservedScore;
                            accreditedTab.deductionScore = scoreBeans.get(i).deductionScore;
                            accreditedTab.itemInvolveFlag = scoreBeans.get(i).itemInvolveFlag;
                            accreditedTab.questionNum = Integer.parseInt(scoreBeans.get(i).questionNum);
                        }
                        //计算汇总的记录（父检查项）
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, scoreBeans.get(i).busCheckItemId)) {
                            int checkedChildNum = 0;
                            for (int j = 0; j < scoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, scoreBeans.get(j).parentCheckItemId)) {
                                    if (scoreBeans.get(j).checkFlag == 1) {
                                        checkedChildNum++;
                                    }
                                }
                            }
                            parentCheckItemOperateTab.directoryScoringRate = scoreBeans.get(i).directoryScoringRate;
                            parentCheckItemOperateTab.checkNum = checkedChildNum;

                            parentAccreditedTab.directoryScoringRate = scoreBeans.get(i).directoryScoringRate;
                            parentAccreditedTab.checkNum = checkedChildNum;
                        }
                        //获取目录下检查项
                        if (scoreBeans.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean parentListBean = new TICheckItemListBean.ListBean();
                            parentListBean.busCheckItemId = scoreBeans.get(i).busCheckItemId;
                            parentListBean.itemInvolveFlag = scoreBeans.get(i).itemInvolveFlag;
                            parentListBean.childList = new ArrayList<>();
                            //获取目录下检查项
                            for (int j = 0; j < scoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(parentListBean.busCheckItemId, scoreBeans.get(j).parentCheckItemId)) {
                                    TICheckItemTab checkItemParentTab = new TICheckItemTab();
                                    checkItemParentTab.checkFlag = scoreBeans.get(j).checkFlag;
                                    parentListBean.childList.add(checkItemParentTab);
                                }
                            }
                            listBeans.add(parentListBean);
                        }
                        //计算底部的分数
                        if (scoreBeans.get(i).checkFlag == 1) {//是否检查
                            //计算实际分数
                            if (scoreBeans.get(i).itemInvolveFlag != 1) {//是否涉及
                                itemActualScore = itemActualScore + scoreBeans.get(i).itemDeservedScore - scoreBeans.get(i).deductionScore;
                                itemDeservedScore = itemDeservedScore + scoreBeans.get(i).itemDeservedScore;
                                deductionScore = deductionScore + scoreBeans.get(i).deductionScore;
                            }
                        }
                        //项目检查汇总的总得分率
                        directoryScoringRate_temp += scoreBeans.get(i).directoryScoringRate;
                    }
                }
                //计算已检查的目录条数：有子项时，子项都检查->1，有子项未检查->0；没有子项时，涉及->1
                int allNum = listBeans.size();
                int checkNum = 0;
                // A directory counts as checked when it has children and none of them has
                // checkFlag 0, or when it has no children and itemInvolveFlag is 1. Children with
                // flags 1, 1, 0 count 0, and a childless directory with flag 1 counts 1.
                for (int j = 0; j < listBeans.size(); j++) {
                    boolean checkFlag = false;
                    if (ListUtils.isNotEmpty(listBeans.get(j).childList)){//如果是有子项，判断所有子项是否检查
                        checkFlag = true;
                        for (int k = 0; k < listBeans.get(j).childList.size(); k++) {
                            if (listBeans.get(j).childList.get(k).checkFlag == 0){
                                checkFlag = false;
                            }
                        }
                    }else {//如果是没有子项，判断该实体是否涉及，涉及：该项是检查的
                        if (listBeans.get(j).itemInvolveFlag == 1){
                            checkFlag = true;
                        }
                    }
                    if (checkFlag){
                        checkNum++;
                    }
                }

                // The template log keeps the checked and total directory counts and the unrounded
                // score totals; getRate receives all four sums.
                checkOperateTab.checkNum = checkNum;
                checkOperateTab.checkAll = allNum;
                //应得分数
                checkOperateTab.deservedScore = itemDeservedScore;
                //扣减分数
                checkOperateTab.deductionScore = deductionScore;
                //实际得分
                checkOperateTab.realGainScore = itemActualScore;
                //得分率
                checkOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.WMSG.getCode(), itemDeservedScore, deductionScore, itemActualScore, directoryScoringRate_temp);

                //单据
                templateTab.checkNum = checkNum;
                // The template row repeats these values, but its scores are stored as strings
                // rounded to one decimal, and the rate is formatted from the value already
                // computed for the log.
                templateTab.checkAll = allNum;
                templateTab.deservedScore = df.format(itemDeservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(itemActualScore);
                templateTab.scoringRate = df.format(checkOperateTab.scoringRate);

                //更新数据库
                boolean result = (batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 && checkItemOperateTab.save() && parentCheckItemOperateTab.save() && checkOperateTab.save() && accreditedTab.saveAndUpdata(accreditedTab.id) && parentAccreditedTab.saveAndUpdata(parentAccreditedTab.id));
                // Only the combined result is emitted; an exception thrown above, such as get(0)
                // on an empty result, is not turned into false here.
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // The outcome, true or false, is passed to submitSuccess on the main
                        // thread.
                        if (hasView()) {
                            getView().submitSuccess(result);
                        }
                    }

                }, context));
    }

}
