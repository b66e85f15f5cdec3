/*
 * Saves a newly raised question for a check item and then recalculates the stored batch, template,
 * check-item and parent-item records that depend on it. The two lookup methods query the local
 * tables by id and hand the rows to the attached view. submitQuestion does all of its reads and
 * writes inside one Observable on the io scheduler and reports a single boolean on the Android
 * main thread. The question row is written first. Every later step reads rows keyed by the
 * question's batch, template and check-item ids. The presenter keeps no state of its own beyond
 * the view held by BasePresenter.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jlgl;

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
 * 行为类新增问题管理Presenter
 */
public class TIJLGLAddQuestionPresenter extends BasePresenter<ITIJLGLAddQuestionView> {

    public TIJLGLAddQuestionPresenter() {
    }

    /**
     * 查询检查项
     *
     * @param context
     * @param checkItemId
     */
    public void getCheckItemData(Context context, String checkItemId) {
        // Loads the rows whose busCheckItemId matches the given id. The list is passed on only
        // while a view is attached, so a result that arrives after the view is detached is
        // dropped.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<List<TICheckItemTab>>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> list) {
                if (hasView()) {
                    getView().getCheckItemDataResult(list);
                }
            }
        }, context), "busCheckItemId = ?", checkItemId);
    }

    /**
     * 获取规范标准
     *
     * @param context
     * @param eductionStandardId
     */
    public void getEductionStandard(Context context, String eductionStandardId) {
        // Same pattern as getCheckItemData, keyed on thirdEductionStandardId instead.
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber<List<TIEductionStandardTab>>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> list) {
                if (hasView()) {
                    getView().getEductionStandardResult(list);
                }
            }
        }, context), "thirdEductionStandardId = ?", eductionStandardId);
    }

    /**
     * 提交问题
     *
     * @param context
     */
    public void submitQuestion(final Context context, final TIQuestionTab questionTab) {
        // All database work runs in this subscribe body on Schedulers.io(). An exception thrown
        // here, such as from get(0) on an empty query result or from Integer.parseInt, is
        // delivered to the subscriber as an error rather than through onNext.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Stays true unless one of the final writes reports failure.
                boolean success = true;

                // If the question itself cannot be saved, false is emitted and no batch, template
                // or item record is touched.
                boolean result = questionTab.saveAndUpdata(questionTab.id);
                if (!result) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }
                /** 修改批次数据 ***/
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", questionTab.thirdInspectBatchId).get(0);
                /** 修改模板数据 ***/
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?"
                        , questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId).get(0);

                /*** 获取检查项数据 * **/
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);

                /*** 保存认证分项 **/
                List<TIAccreditedCheckItemTab> accreditedCheckItemTab = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?",checkItemTab.thirdInspectBatchId , checkItemTab.busCheckItemId);
                // Reuses the existing accredited record for this batch and item when there is one.
                // Otherwise it builds a new one tied to the current project id. Its question count
                // is bumped and saved straight away. The score loop below replaces that count with
                // the score row's value when a row for this item exists.
                TIAccreditedCheckItemTab accreditedCheckItemTab1 = null;
                if(ListUtils.isNotEmpty(accreditedCheckItemTab)){
                    accreditedCheckItemTab1 = accreditedCheckItemTab.get(0);
                }else{
                    accreditedCheckItemTab1 = new TIAccreditedCheckItemTab();
                    accreditedCheckItemTab1.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab1.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedCheckItemTab1.busProjectId = UserMgr.getInstance().getProjectId();
                }
                accreditedCheckItemTab1.questionNum++;
                accreditedCheckItemTab1.saveAndUpdata(accreditedCheckItemTab1.id);

                /**查询检查项 检查项结果*/
                TICheckOperateTab busCheckItemInfo = new TICheckOperateTab();
                busCheckItemInfo.busCheckItemId = checkItemTab.busCheckItemId;
                busCheckItemInfo.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                busCheckItemInfo.operateCode = TICheckResultEnum.JC.getCode();
                List<TICheckQualifiedTab> quailfiledCheckItemFalg = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?" , checkItemTab.thirdInspectBatchId , checkItemTab.busCheckItemId);
                // Any stored qualified records for this item in this batch are removed, so the
                // item no longer carries a qualified entry once a question exists against it.
                if(ListUtils.isNotEmpty(quailfiledCheckItemFalg)){
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?" , checkItemTab.thirdInspectBatchId , checkItemTab.busCheckItemId);
                }
                /**查询上级检查项 检查项结果*/
                TICheckItemTab parentCheckItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);
                List<TIAccreditedCheckItemTab> accreditedCheckItemTabNew = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?" ,parentCheckItemTab.thirdInspectBatchId , parentCheckItemTab.busCheckItemId);
                TIAccreditedCheckItemTab parentAccreditedCheckItemTab = null;
                if(ListUtils.isNotEmpty(accreditedCheckItemTabNew)){
                    parentAccreditedCheckItemTab = accreditedCheckItemTabNew.get(0);
                }else{
                    parentAccreditedCheckItemTab = new TIAccreditedCheckItemTab();
                    parentAccreditedCheckItemTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    parentAccreditedCheckItemTab.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                    parentAccreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }


                TICheckOperateTab parentCheckItemInfo = new TICheckOperateTab();
                parentCheckItemInfo.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentCheckItemInfo.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                parentCheckItemInfo.operateCode = TICheckResultEnum.JC.getCode();

                // Template-level operate record coded PC. Its status, dates, counts and scores are
                // all set below before it is saved.
                TICheckOperateTab ticTemplateTab = new TICheckOperateTab();
                ticTemplateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                ticTemplateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                ticTemplateTab.operateCode = TICheckResultEnum.PC.getCode();

                /************ 修改批次/模板状态 *************/
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {// 批次状态  未开始 -> 进行中
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab ticBatchTab = new TICheckOperateTab();
                    ticBatchTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    ticBatchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    ticBatchTab.operateCode = TICheckResultEnum.PC.getCode();
                    ticBatchTab.save();

                }
                if(StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())){
                    // The batch checkNum goes up when this call starts the template, whether or
                    // not the batch was already in progress.
                    batchTab.checkNum ++;
                }
                // A template still in WKS gets its start time and PFZ status on both the template
                // row and the operate record. Otherwise the operate record copies the template's
                // existing start time and status, so the saved record mirrors the template either
                // way.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) { // 模板状态  未开始 -> 开始
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    ticTemplateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    ticTemplateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                }else{
                    ticTemplateTab.templateStrDt = templateTab.templateStrDt;
                    ticTemplateTab.inspectTemplateStatus = templateTab.templateStatus;
                }

                //判断是否末级检查项
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    ticTemplateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    ticTemplateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                // One score row per check item of this template. Several rows are read more than
                // once below, matched by busCheckItemId or parentCheckItemId.
                List<TICheckScoreBean> scoreBeanList = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.JLGLXW.getCode(), questionTab.thirdInspectTemplateId);
                Double deservedScore = 0.0;
                Double deductionScore = 0.0;
                Double realGainScore = 0.0;
                Double directoryScoringRate = 0.0; // 目录得分率 和
                // One decimal place, for example 3.14 becomes "3.1" and 12 becomes "12.0". It is
                // only used for the string fields of the template row.
                DecimalFormat df = new DecimalFormat("#0.0");

                List<TICheckItemListBean.ListBean> busCheckItemList = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreBeanList)) {
                    // Each row goes through three independent tests: matching this item, matching
                    // its parent, and being a directory row. Deserved score, deduction and
                    // directory scoring rate are summed over every row, whether or not it is a
                    // directory row.
                    for (int i = 0; i < scoreBeanList.size(); i++) {
                        /***当前检查项 分数及问题数***/
                        if(StringUtils.equalsStr(checkItemTab.busCheckItemId,scoreBeanList.get(i).busCheckItemId)){
                            busCheckItemInfo.deservedScore = scoreBeanList.get(i).itemDeservedScore;
                            busCheckItemInfo.deductionScore = scoreBeanList.get(i).deductionScore;
                            busCheckItemInfo.itemInvolveFlag = scoreBeanList.get(i).itemInvolveFlag;
                            busCheckItemInfo.questionNum = scoreBeanList.get(i).questionNum;

                            accreditedCheckItemTab1.deservedScore = scoreBeanList.get(i).itemDeservedScore;
                            accreditedCheckItemTab1.deductionScore = scoreBeanList.get(i).deductionScore;
                            accreditedCheckItemTab1.itemInvolveFlag =scoreBeanList.get(i).itemInvolveFlag;
                            // The score row holds questionNum as a string, so a non-numeric value
                            // throws here and ends the whole submission with an error.
                            accreditedCheckItemTab1.questionNum = Integer.parseInt(scoreBeanList.get(i).questionNum);
                        }
                        /***计算 上级检查项 完成数***/
                        if(StringUtils.equalsStr(parentCheckItemTab.busCheckItemId,scoreBeanList.get(i).busCheckItemId)){
                            // Counts the parent's children whose checkFlag is 1. For example,
                            // children with flags 1, 0 and 1 give 2.
                            int checkNum = 0;
                            for(int z = 0; z< scoreBeanList.size(); z++){
                                if(StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, scoreBeanList.get(z).parentCheckItemId) && scoreBeanList.get(z).checkFlag == 1){
                                    checkNum ++;
                                }
                            }
                            parentCheckItemInfo.directoryScoringRate = scoreBeanList.get(i).directoryScoringRate;
                            parentCheckItemInfo.checkNum = checkNum;

                            parentAccreditedCheckItemTab.directoryScoringRate = scoreBeanList.get(i).directoryScoringRate;
                            parentAccreditedCheckItemTab.checkNum = checkNum;

                        }
                        /***判断目录分是否检查完成以及 目录分大于0的检查项是否全部检查***/
                        if (scoreBeanList.get(i).itemDirectoryFlag == 1 ) {
                            // For each directory row, its child rows are gathered. Only their
                            // checkFlag is kept for the completion count, and their deductions are
                            // summed.
                            TICheckItemListBean.ListBean itemListBean = new TICheckItemListBean.ListBean();
                            itemListBean.busCheckItemId = scoreBeanList.get(i).busCheckItemId;
                            itemListBean.itemInvolveFlag = scoreBeanList.get(i).itemInvolveFlag;
                            itemListBean.childList = new ArrayList<>();
                            double deductionSum = 0d;
                            for (int z = 0; z < scoreBeanList.size(); z++) {
                                if (StringUtils.equalsStr(itemListBean.busCheckItemId, scoreBeanList.get(z).parentCheckItemId)) {
                                    TICheckItemTab checkItem = new TICheckItemTab();
                                    checkItem.checkFlag = scoreBeanList.get(z).checkFlag;
                                    itemListBean.childList.add(checkItem);
                                    deductionSum += scoreBeanList.get(z).deductionScore;
                                }
                            }
                            // Real gain for a directory row is its deserved score minus its
                            // children's deductions, floored at zero. For example, 10 minus (3 +
                            // 4) adds 3, while 10 minus 12 adds 0.
                            realGainScore += (scoreBeanList.get(i).itemDeservedScore - deductionSum) > 0 ? (scoreBeanList.get(i).itemDeservedScore - deductionSum) : 0;
                            busCheckItemList.add(itemListBean);
                        }
                        deservedScore += scoreBeanList.get(i).itemDeservedScore;
                        deductionScore += scoreBeanList.get(i).deductionScore;
                        directoryScoringRate += scoreBeanList.get(i).directoryScoringRate;
                    }
                }
                // 目录分大于0的检查项 所有的子项是否都检查完成
                int projectCheckNum = busCheckItemList.size();
                int projectCheckItemNum = 0;
                for (int i = 0; i < busCheckItemList.size(); i++) {
                    boolean check = false;
                    // A directory row with children counts as done only when no child has
                    // checkFlag 0. For example, flags 1, 1, 0 do not count. A row without children
                    // counts when its itemInvolveFlag is 1.
                    if (ListUtils.isNotEmpty(busCheckItemList.get(i).childList)) { // 有子级检查项
                        check = true;
                        for (int z = 0; z < busCheckItemList.get(i).childList.size(); z++) {
                            if (busCheckItemList.get(i).childList.get(z).checkFlag == 0) {
                                check = false;
                            }
                        }
                    } else { // 没有子级检查项
                        check = (busCheckItemList.get(i).itemInvolveFlag == 1);
                    }
                    if (check) {
                        projectCheckItemNum++;
                    }
                }
                ticTemplateTab.checkNum = projectCheckItemNum;
                ticTemplateTab.checkAll = projectCheckNum;
                ticTemplateTab.deservedScore = deservedScore;
                ticTemplateTab.deductionScore = deductionScore;
                ticTemplateTab.realGainScore = realGainScore;
                // The rate comes from the manager for the JLGLXW template type, given all four
                // totals. The template row stores the same value formatted to one decimal.
                ticTemplateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.JLGLXW.getCode(), deservedScore, deductionScore, realGainScore, directoryScoringRate);

                templateTab.checkNum = projectCheckItemNum;
                templateTab.checkAll = projectCheckNum;
                templateTab.deservedScore = df.format(deservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(ticTemplateTab.scoringRate);
                //更新批次、模板及检查项数据
                if (batchTab.update(batchTab.id) <= 0 || templateTab.update(templateTab.id) <= 0 || !busCheckItemInfo.save() || !parentCheckItemInfo.save() || !ticTemplateTab.save() || !accreditedCheckItemTab1.saveAndUpdata(accreditedCheckItemTab1.id) || !parentAccreditedCheckItemTab.saveAndUpdata(parentAccreditedCheckItemTab.id)) {
                    success = false;
                }
                // Emits exactly one value per call, then completes.
                e.onNext(success);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (hasView()) {
                    getView().submitSuccess(result);
                }
            }
        }, context));
    }
}
