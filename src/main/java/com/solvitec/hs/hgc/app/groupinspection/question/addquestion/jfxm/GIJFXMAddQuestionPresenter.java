/*
 * Backs the add-question screen for one inspection type. It loads a check item and its
 * rectification standard from local tables by id, and it records a new question. Each load hands
 * its list to the view through a ProgressSubscriber, and the list is dropped when no view is
 * attached. Submitting runs on an IO thread. It saves the question, reads the batch, template,
 * check item and that item's parent, then updates their counters, statuses and scores and writes
 * operate rows. It emits one boolean to the view on the main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfxm;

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

public class GIJFXMAddQuestionPresenter extends BasePresenter<IGIJFXMAddQuestionView> {

    //获取检查项
    public void getCheckItemData(Context context, String busCheckItemId) {
        // Selects rows whose busCheckItemId equals the argument. The whole list, which may be
        // empty, goes to the view.
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber<List<GICheckItemTab>>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> checkItemTabs) {
                if (hasView()) getView().getCheckItemDataResult(checkItemTabs);
            }
        }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    //获取整改要求
    public void getEductionStandard(Context context, String groupEductionStandardId) {
        // Same pattern as the check item load, keyed by groupEductionStandardId.
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class, new ProgressSubscriber<List<GIEductionStandardTab>>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> eductionStandardTabs) {
                if (hasView()) getView().getEductionStandardResult(eductionStandardTabs);
            }
        }, context), new String[]{"groupEductionStandardId = ?", groupEductionStandardId});
    }

    //提交问题
    public void submitQuestion(Context context, GIQuestionTab questionTab) {
        // The body runs on the IO thread chosen by subscribeOn below, so no database call here
        // touches the main thread. Each path emits exactly one boolean before completing.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //1、保存问题
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    // If the question fails to save, the method stops before any other table is
                    // touched: the view gets false and nothing else changes.
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                //2、更新批次
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class , -1 , new String[]{"groupInspectBatchId = ?", questionTab.groupInspectBatchId}).get(0);
                //3、更新模板
                GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1, new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId}).get(0);
                //4、更新检查项
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);
                // Per-batch counter row for this check item. It is created with the current
                // project id when none exists yet. The item row read just above must exist, since
                // get(0) on an empty list throws.
                List<GIAccreditedCheckItemTab> perList= GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class,-1,new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",checkItemTab.groupInspectBatchId,checkItemTab.busCheckItemId});
                GIAccreditedCheckItemTab itemTab;
                if(ListUtils.isNotEmpty(perList))itemTab=perList.get(0);else {
                    itemTab=new GIAccreditedCheckItemTab();
                    itemTab.busCheckItemId=checkItemTab.busCheckItemId;
                    itemTab.groupInspectBatchId=checkItemTab.groupInspectBatchId;
                    itemTab.busProjectId= UserMgr.getInstance().getProjectId();
                }
                // Incremented before the first save, so a new row starts at 1. The score loop
                // later sets questionNum from the score list whenever this item appears there.
                itemTab.questionNum++;
                // This save runs at once and is not part of the final flag, so it stays even if
                // later steps fail.
                itemTab.saveAndUpdata(itemTab.id);
                // Operate row for the questioned item, coded JC. Its scores and question count are
                // filled in by the score loop.
                GICheckOperateTab operateTab = new GICheckOperateTab();

                operateTab.busCheckItemId = checkItemTab.busCheckItemId;
                operateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                operateTab.operateCode = GICheckResultEnum.JC.getCode();
                //若该检查项已有合格记录，则删除
                List<GICheckQualifiedTab> qualifiedTabs = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1, new String[]{"groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId});
                if (ListUtils.isNotEmpty(qualifiedTabs)) {
                    // The deletion runs outside the final flag, so it stays even when later writes
                    // fail.
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                }

                //查询父级检查项，更新其检查数
                GICheckItemTab parentCheckItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", checkItemTab.parentCheckItemId}).get(0);
                // Same find-or-create pattern as for the item, applied to the parent check item.
                // The parent row read just above must exist for get(0) to succeed.
                List<GIAccreditedCheckItemTab> accrList= GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class,-1,new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",parentCheckItemTab.groupInspectBatchId,parentCheckItemTab.busCheckItemId});
                GIAccreditedCheckItemTab accrTab;
                if(ListUtils.isNotEmpty(accrList))accrTab=accrList.get(0);else {
                    accrTab=new GIAccreditedCheckItemTab();
                    accrTab.busCheckItemId=parentCheckItemTab.busCheckItemId;
                    accrTab.groupInspectBatchId=parentCheckItemTab.groupInspectBatchId;
                    accrTab.busProjectId=UserMgr.getInstance().getProjectId();
                }

                // Operate row for the parent item. Its checkNum and directoryScoringRate are set
                // only if the parent appears in the score list.
                GICheckOperateTab twoLevelCheckItemTab = new GICheckOperateTab();
                twoLevelCheckItemTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                twoLevelCheckItemTab.groupInspectBatchId = parentCheckItemTab.groupInspectBatchId;
                twoLevelCheckItemTab.operateCode = GICheckResultEnum.JC.getCode();

                // Template-level operate row coded PC. Its status, times, counts and scores are
                // set in the steps below.
                GICheckOperateTab templateOperateTab = new GICheckOperateTab();
                templateOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                templateOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                templateOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                // The batch leaves WKS only on the first question raised in it. Its operate row is
                // saved at once, outside the final flag. Batch checkNum rises whenever the template
                // is still WKS. That test must run before the template status is changed below.
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    //更新批次状态
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();
                    GICheckOperateTab batchOperateTab = new GICheckOperateTab();
                    batchOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                    batchOperateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                    batchOperateTab.save();
                }
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    batchTab.checkNum++;
                }

                //更新模板
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    //更新开始时间
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    // When the template has already started, the operate row copies its existing
                    // start time and status instead of stamping new ones.
                    templateOperateTab.templateStrDt = templateTab.templateStrDt;
                    templateOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }

                //判断是否为最后一项
                if (GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.groupInspectTemplateId)) {
                    //设置结束时间
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    //更新模板状态
                    templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    // This overrides the PFZ status set just above. A first question on a
                    // template's last item therefore takes it from WKS straight to YWC, with both
                    // start and end stamped now.
                    templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();
                    templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                //分数相关
                List<GICheckScoreBean> scoreList = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.JFXMGL.getCode(), questionTab.groupInspectTemplateId);
                // Directory entries built from the score list. Each holds only its children's
                // checkFlag values and is used to count checked directories.
                List<GICheckItemListBean.ListBean> listBeans = new ArrayList<>();
                // Running totals over the score list. All four stay 0.0 when the list is empty.
                Double templateFullTotalScore = 0.0, templateDeductScoreTotal = 0.0, templateRealScoreTotal = 0.0, templateDirectoryScoringRateTotal = 0.0;
                // Pattern with one decimal place, e.g. 8 gives "8.0" and 0.46 gives "0.5".
                DecimalFormat df = new DecimalFormat("#0.0");
                if (ListUtils.isNotEmpty(scoreList)) {
                    for (int i = 0; i < scoreList.size(); i++) {
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, scoreList.get(i).busCheckItemId)) {
                            //更新本级检查项的数据
                            operateTab.deservedScore = scoreList.get(i).itemDeservedScore;
                            // Scores are copied onto both the operate row and the counter row.
                            // questionNum arrives as a string and is parsed, so a non-numeric
                            // value throws NumberFormatException.
                            operateTab.deductionScore = scoreList.get(i).deductionScore;
                            operateTab.itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                            operateTab.questionNum = scoreList.get(i).questionNum;
                            itemTab.deservedScore=scoreList.get(i).itemDeservedScore;
                            itemTab.deductionScore=scoreList.get(i).deductionScore;
                            itemTab.itemInvolveFlag=scoreList.get(i).itemInvolveFlag;
                            itemTab.questionNum=Integer.parseInt(scoreList.get(i).questionNum);
                        }
                        //判断是否是父级检查项
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, scoreList.get(i).busCheckItemId)) {
                            //查询检查数
                            int checkNum = 0;
                            // Counts the parent's children whose checkFlag is 1. For example,
                            // children with flags 1, 0, 1 give checkNum 2.
                            for (int j = 0; j < scoreList.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, scoreList.get(j).parentCheckItemId)) {
                                    if (scoreList.get(j).checkFlag == 1) {
                                        checkNum++;
                                    }
                                }
                            }
                            twoLevelCheckItemTab.directoryScoringRate = scoreList.get(i).directoryScoringRate;
                            twoLevelCheckItemTab.checkNum = checkNum;
                            accrTab.directoryScoringRate=scoreList.get(i).directoryScoringRate;
                            accrTab.checkNum=checkNum;
                        }
                        //判断当前项是否为目录项
                        if (scoreList.get(i).itemDirectoryFlag == 1) {
                            //设置基础数据
                            GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                            // Only entries with itemDirectoryFlag 1 become directory entries.
                            // Their children are the score entries whose parentCheckItemId
                            // matches.
                            listBean.busCheckItemId = scoreList.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                            listBean.childList = new ArrayList<>();
                            //查询子级检查项列表
                            for (int j = 0; j < scoreList.size(); j++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, scoreList.get(j).parentCheckItemId)) {
                                    //设置子级模板检查项
                                    GICheckItemTab childItemTab = new GICheckItemTab();
                                    childItemTab.checkFlag = scoreList.get(j).checkFlag;
                                    listBean.childList.add(childItemTab);
                                }
                            }
                            listBeans.add(listBean);
                        }

                        //1、判断当前检查项是否计入到分数内 2、判断当前检查项是否被检查
                        if (scoreList.get(i).itemInvolveFlag != 1) {
                            // Only items whose itemInvolveFlag is not 1 count. For example, with
                            // deserved 10 and deduction 2, the full total gains 10; if the item is
                            // checked, the real total also gains 8 and the deducted total gains 2.
                            // An unchecked item adds only to the full total.
                            templateFullTotalScore += scoreList.get(i).itemDeservedScore;
                            if (scoreList.get(i).checkFlag == 1) {
                                //计算实得分数总值
                                templateRealScoreTotal = templateRealScoreTotal + scoreList.get(i).itemDeservedScore - scoreList.get(i).deductionScore;
                                //计算扣分总值
                                templateDeductScoreTotal += scoreList.get(i).deductionScore;
                            }
                        }

                        // Directory scoring rates are summed for every entry, whatever its involve
                        // flag.
                        templateDirectoryScoringRateTotal += scoreList.get(i).directoryScoringRate;
                    }
                }
                //检查项列表长度
                int checkAllNum = listBeans.size();
                //已检查项
                int hasCheckedNum = 0;
                // A directory counts as checked only when none of its children has checkFlag 0.
                // For example, child flags 1, 1, 0 mean unchecked, and 1, 1 mean checked. A
                // directory with no children counts only when its itemInvolveFlag is 1.
                for (int i = 0; i < listBeans.size(); i++) {
                    boolean isCheck = false;
                    if (ListUtils.isNotEmpty(listBeans.get(i).childList)) {
                        //子项不为空时，有一个没被检查则判断为未检查
                        isCheck = true;
                        for (int j = 0; j < listBeans.get(i).childList.size(); j++) {
                            if (listBeans.get(i).childList.get(j).checkFlag == 0) {
                                isCheck = false;
                            }
                        }
                    } else {
                        isCheck = listBeans.get(i).itemInvolveFlag == 1;
                    }
                    if (isCheck) {
                        hasCheckedNum++;
                    }
                }

                templateOperateTab.checkNum = hasCheckedNum;
                templateOperateTab.checkAll = checkAllNum;
                templateOperateTab.deservedScore = templateFullTotalScore;
                templateOperateTab.deductionScore = templateDeductScoreTotal;
                templateOperateTab.realGainScore = templateRealScoreTotal;
                // The manager computes the rate from the totals for this template type. The
                // template row below stores it as a one-decimal string.
                templateOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(GITemplateTypeEnum.JFXMGL.getCode(), templateFullTotalScore, templateDeductScoreTotal, templateRealScoreTotal, templateDirectoryScoringRateTotal);

                // The template row keeps string copies formatted by df, while the operate row
                // above keeps the raw doubles.
                templateTab.checkNum = hasCheckedNum;
                templateTab.checkAll = checkAllNum;
                templateTab.deservedScore = df.format(templateFullTotalScore);
                templateTab.deductionScore = df.format(templateDeductScoreTotal);
                templateTab.realGainScore = df.format(templateRealScoreTotal);
                templateTab.scoringRate = df.format(templateOperateTab.scoringRate);

                // The && chain short-circuits: the first write that fails stops every later write
                // and yields false. Updates count as success only when they report at least one
                // row. Writes done earlier stay in place either way: the question, the counter
                // row, the batch operate row and the qualified deletion.
                boolean flag = batchTab.update(batchTab.id) > 0
                        && templateTab.update(templateTab.id) > 0
                        && operateTab.save() && twoLevelCheckItemTab.save() && templateOperateTab.save()
                        && itemTab.saveAndUpdata(itemTab.id) && accrTab.saveAndUpdata(accrTab.id);

                // An exception thrown above, such as from get(0) on an empty result, ends the
                // stream with an error instead of reaching this emit.
                emitter.onNext(flag);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean flag) {
                // Runs on the main thread because of observeOn, and the result is dropped when no
                // view is attached.
                if (hasView()) getView().submitSuccess(flag);
            }
        }, context));
    }

}
