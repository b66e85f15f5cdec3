/*
 * Saves a "qualified" result for a list of check items, then brings their batch and template up to
 * date and recomputes the template's scores. In one io-thread job, saveTab copies the submitted
 * tab once per item and writes an HG operate record for each. It then loads the batch and template
 * of the last item in the list. It moves them out of their not-started states and may mark the
 * template finished, depending on checkCode. Next it rebuilds score totals from
 * ThirdInspectionMgr.getTemplateScore, refreshing parent directory rows and logging JC records for
 * them. Finally it saves a PC batch operate record, and the combined success flag is delivered to
 * the view on the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkqualify;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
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
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own; each saveTab call builds and saves its records inside one job.
 */
public class TICheckQualifyPresenter extends BasePresenter<ITICheckQualifyView> {

    /**
     * type selects the scoring rules, and checkCode decides whether the template is closed. tab
     * serves only as a template: copies of it are saved, never tab itself.
     */
    public void saveTab(final Context context, final String type, final int checkCode, final List<String> checkItemIdList, final TICheckQualifiedTab tab) {
        // The body runs on subscription; subscribeOn(Schedulers.io()) keeps the database work off
        // the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<TICheckQualifiedTab> qualifiedTabList = new ArrayList<>();
                List<TICheckOperateTab> operateTabList = new ArrayList<>();
                List<TICheckOperateTab> checkOperateTabList = new ArrayList<>();
                List<TIAccreditedCheckItemTab> accreditedCheckItemTabList = new ArrayList<>();
                // Used as a set of parent ids; duplicate parents collapse, and only a non-empty
                // value is tested later.
                Map<String, String> parentCheckItemMap = new HashMap<>();
                // Overwritten on each pass, so after the loop both ids belong to the last item in
                // the list.
                String thirdInspectBatchId = "";
                String thirdInspectTemplateId = "";
                // Set only for FROM_SINGLE, and it reflects the last item checked in the loop.
                boolean isLastCheckItem = false;
                for (String checkItemId : checkItemIdList) {
                    //获取单个检查项
                    TICheckItemTab itemTab = ThirdInspectionMgr.getInstance().getFirstList(TICheckItemTab.class, "busCheckItemId = ?", checkItemId);
                    //判断单个评定是否为最后一项检查项
                    if (checkCode == TICheckQualifyActivity.FROM_SINGLE)
                        isLastCheckItem = ThirdInspectionMgr.getInstance().isLastCheckItem(itemTab.busCheckItemId, itemTab.thirdInspectTemplateId);
                    //复制检查合格对象
                    TICheckQualifiedTab tabNew = CopyUtil.copyObject(tab, TICheckQualifiedTab.class);
                    // Each copy gets its own item and batch ids, so every row points to a single
                    // check item.
                    tabNew.busCheckItemId = itemTab.busCheckItemId;
                    tabNew.thirdInspectBatchId = itemTab.thirdInspectBatchId;
                    qualifiedTabList.add(tabNew);

                    thirdInspectBatchId = itemTab.thirdInspectBatchId;
                    thirdInspectTemplateId = itemTab.thirdInspectTemplateId;

                    //更改检查项状态
                    TICheckOperateTab operateTab = new TICheckOperateTab();
                    // HG marks the item's result; the submitted content, photos and excellence
                    // data are repeated on the record.
                    operateTab.operateCode = TICheckResultEnum.HG.getCode();
                    operateTab.busCheckItemId = tabNew.busCheckItemId;
                    operateTab.thirdInspectBatchId = tabNew.thirdInspectBatchId;
                    operateTab.checkQualifiedContent = tabNew.checkQualifiedContent;
                    operateTab.checkQualifiedAttach = tabNew.checkQualifiedAttach;
                    operateTab.excellenceFlag = tabNew.excellenceFlag;
                    operateTab.checkExcellenceContent = tabNew.checkExcellenceContent;
                    operateTab.checkExcellenceAttach = tabNew.checkExcellenceAttach;
                    operateTabList.add(operateTab);

                    //记录是否需要处理父检查项检查频率
                    parentCheckItemMap.put(itemTab.parentCheckItemId, "1");
                }
                // Item records are written before the batch and template are read; later failures
                // do not undo them.
                LitePal.saveAll(qualifiedTabList);
                LitePal.saveAll(operateTabList);
                //获取检查批次
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getFirstList(TIBatchTab.class, "thirdInspectBatchId = ?", thirdInspectBatchId);
                //获取检查模板
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getFirstList(TITemplateTab.class, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", thirdInspectBatchId, thirdInspectTemplateId);
                //生成检查批次操作记录
                TICheckOperateTab batchOperateTab = new TICheckOperateTab();
                batchOperateTab.thirdInspectTemplateId = thirdInspectTemplateId;
                batchOperateTab.thirdInspectBatchId = thirdInspectBatchId;
                // The PC record gathers the template's status and totals and is saved last.
                batchOperateTab.operateCode = TICheckResultEnum.PC.getCode();

                //如果批次是未开始就改为进行中
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    // Only a not-started batch moves to in-progress; any other status is left
                    // unchanged.
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab operateTab = new TICheckOperateTab();
                    operateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    operateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    operateTab.operateCode = TICheckResultEnum.PC.getCode();
                    // This status-change record is saved at once, separately from batchOperateTab.
                    operateTab.save();
                }
                //如果模板是未开始则批次检查数加一
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // Read before the template leaves WKS below, so each template is counted once,
                    // whether or not the batch was started already.
                    batchTab.checkNum += 1;
                }

                //如果模板是未开始就改为评分中，否则沿用原状态
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // The start time is stamped only when the template leaves not-started;
                    // otherwise the existing start time is copied onto the record.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    batchOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    batchOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    // Already-started templates keep their status, and the record mirrors it.
                    batchOperateTab.templateStrDt = templateTab.templateStrDt;
                    batchOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }

                //如果是一键评定，则直接将模板改为已完成
                if (checkCode == TICheckQualifyActivity.FROM_BATCH_NEED) {
                    // FROM_BATCH_NEED always finishes the template; FROM_BATCH_NONEED matches
                    // neither branch and leaves the status set above.
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    batchOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    batchOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                } else if (checkCode == TICheckQualifyActivity.FROM_SINGLE && isLastCheckItem){
                    //单个评定，最后一项检查项，则修改模板状态
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    // In the single case, the template finishes only when the last item handled
                    // was its last check item.
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    batchOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    batchOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                //重新获取检查模板得分
                List<TICheckScoreBean> scoreBeanList = ThirdInspectionMgr.getInstance().getTemplateScore(type, thirdInspectTemplateId);
                // Running totals built from the score rows; they stay 0 when the list is empty.
                Double deservedScore = 0.0, deductionScore = 0.0, realGainScore = 0.0, totalRate = 0.0;
                // One decimal with at least one integer digit, for example 12 becomes "12.0" and
                // 3.456 becomes "3.5".
                DecimalFormat df = new DecimalFormat("#0.0");
                List<TICheckItemListBean.ListBean> checkItemListBeans = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreBeanList)) {
                    for (int i = 0; i < scoreBeanList.size(); i++) {
                        //处理子检查项基础数据
                        if (scoreBeanList.get(i).itemDirectoryFlag == 1 && StringUtils.isNotEmpty(parentCheckItemMap.get(scoreBeanList.get(i).busCheckItemId))) {
                            // Runs only for directory rows that are parents of a submitted item.
                            List<TIAccreditedCheckItemTab> accreditedCheckItemTabListTemp = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", thirdInspectBatchId, scoreBeanList.get(i).busCheckItemId);
                            if (ListUtils.isNotEmpty(accreditedCheckItemTabListTemp)) {
                                // Only the first stored row is refreshed with the new rate and
                                // count.
                                TIAccreditedCheckItemTab accreditedCheckItemTab = accreditedCheckItemTabListTemp.get(0);
                                accreditedCheckItemTab.directoryScoringRate = scoreBeanList.get(i).directoryScoringRate;
                                accreditedCheckItemTab.checkNum = scoreBeanList.get(i).checkNum;
                                accreditedCheckItemTab.update(accreditedCheckItemTab.id);
                            } else {
                                TIAccreditedCheckItemTab accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                                accreditedCheckItemTab.busCheckItemId = scoreBeanList.get(i).busCheckItemId;
                                // New rows are collected here and saved together near the end.
                                accreditedCheckItemTab.thirdInspectBatchId = thirdInspectBatchId;
                                accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                                accreditedCheckItemTab.directoryScoringRate = scoreBeanList.get(i).directoryScoringRate;
                                accreditedCheckItemTab.checkNum = scoreBeanList.get(i).checkNum;
                                accreditedCheckItemTabList.add(accreditedCheckItemTab);
                            }
                            //生成检查项操作记录
                            TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                            // JC records log the refreshed rate and count of each affected
                            // directory.
                            checkOperateTab.busCheckItemId = scoreBeanList.get(i).busCheckItemId;
                            checkOperateTab.thirdInspectBatchId = thirdInspectBatchId;
                            checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                            checkOperateTab.directoryScoringRate = scoreBeanList.get(i).directoryScoringRate;
                            checkOperateTab.checkNum = scoreBeanList.get(i).checkNum;
                            checkOperateTabList.add(checkOperateTab);
                        }
                        //收集目录检查项及其子项
                        if (scoreBeanList.get(i).itemDirectoryFlag == 1) {
                            // Every directory row gets an entry; its children are gathered by
                            // scanning all rows for a matching parent id.
                            TICheckItemListBean.ListBean listBean = new TICheckItemListBean.ListBean();
                            listBean.busCheckItemId = scoreBeanList.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = scoreBeanList.get(i).itemInvolveFlag;
                            listBean.checkNum = scoreBeanList.get(i).checkNum;
                            listBean.childList = new ArrayList<>();
                            // isItemCheck stays true only while no child has checkFlag 1.
                            boolean isItemCheck = true;
                            double deduction = 0.0;
                            for (int j = 0; j < scoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, scoreBeanList.get(j).parentCheckItemId)) {
                                    TICheckItemTab itemTabTemp = new TICheckItemTab();
                                    itemTabTemp.checkFlag = scoreBeanList.get(j).checkFlag;
                                    listBean.childList.add(itemTabTemp);
                                    // Child deductions are summed for the directory-based scoring
                                    // below.
                                    deduction += scoreBeanList.get(j).deductionScore;
                                    if (scoreBeanList.get(j).checkFlag == 1) {
                                        isItemCheck = false;
                                    }
                                }
                            }
                            //处理子检查项总分
                            if ((StringUtils.equalsStr(type, TITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, TITemplateTypeEnum.JLGLXW.getCode())) && !isItemCheck) {
                                // Used for ZBGLXW and JLGLXW when at least one child is checked.
                                // The directory earns its deserved score minus the child
                                // deductions, floored at 0. For example, 10 minus 3 and 4 gives 3,
                                // while 10 minus 12 gives 0. The deduction added is the directory
                                // row's own value, not the child sum.
                                Double item = scoreBeanList.get(i).itemDeservedScore - deduction > 0 ? scoreBeanList.get(i).itemDeservedScore - deduction : 0D;
                                realGainScore += item;
                                deservedScore += scoreBeanList.get(i).itemDeservedScore;
                                deductionScore += scoreBeanList.get(i).deductionScore;
                            }
                            checkItemListBeans.add(listBean);
                        }
                        //处理总分的值
                        if ((StringUtils.equalsStr(type, TITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, TITemplateTypeEnum.JLGLXW.getCode()))) {

                        } else {
                            // Used for other types: each checked row adds its own deserved,
                            // deducted and earned scores, for example 5 minus 1 adds 4 earned.
                            if (scoreBeanList.get(i).checkFlag == 1) {
                                realGainScore += scoreBeanList.get(i).itemDeservedScore - scoreBeanList.get(i).deductionScore;
                                deservedScore += scoreBeanList.get(i).itemDeservedScore;
                                deductionScore += scoreBeanList.get(i).deductionScore;
                            }
                        }
                        //总评定分数需要加所有的分数
                        totalRate += scoreBeanList.get(i).directoryScoringRate;
                    }
                }
                //重新评估检查项是否合格
                int checkItemNum = checkItemListBeans.size();
                // Counts directories judged checked, out of checkItemNum directories in all.
                int checkNum = 0;
                for (int i = 0; i < checkItemListBeans.size(); i++) {
                    boolean isCheckItem;
                    if (ListUtils.isNotEmpty(checkItemListBeans.get(i).childList)) {
                        isCheckItem = true;
                        for (int j = 0; j < checkItemListBeans.get(i).childList.size(); j++) {
                            // A single child with checkFlag 0 makes its directory unchecked; for
                            // example, child flags 1, 1, 0 leave it uncounted.
                            if (checkItemListBeans.get(i).childList.get(j).checkFlag == 0) {
                                isCheckItem = false;
                            }
                        }
                    } else {
                        // A directory without children counts only when itemInvolveFlag is 1.
                        isCheckItem = checkItemListBeans.get(i).itemInvolveFlag == 1;
                    }
                    if (isCheckItem) {
                        checkNum++;
                    }
                }
                //设置批次操作记录的统计结果
                batchOperateTab.checkNum = checkNum;
                batchOperateTab.checkAll = checkItemNum;
                batchOperateTab.deservedScore = deservedScore;
                batchOperateTab.deductionScore = deductionScore;
                batchOperateTab.realGainScore = realGainScore;
                // The rate comes from ThirdInspectionMgr using the type, the three totals and the
                // sum of directory rates over every row.
                batchOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(type, deservedScore, deductionScore, realGainScore, totalRate);

                //保存模板
                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkItemNum;
                // The template stores text formatted with df, while the operate record keeps the
                // raw doubles.
                templateTab.deservedScore = df.format(deservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(batchOperateTab.scoringRate);

                LitePal.saveAll(accreditedCheckItemTabList);
                LitePal.saveAll(checkOperateTabList);
                // The checks short-circuit: if the batch update changes no row, the template is
                // not updated and the record is not saved. The result is false, and records saved
                // earlier stay saved.
                emitter.onNext(batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 && batchOperateTab.save());
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isOK) {
                        // hasView guards against a screen that has already gone by the time the
                        // result arrives.
                        if (hasView())
                            getView().saveResult(isOK);
                    }
                }, context));
    }
}
