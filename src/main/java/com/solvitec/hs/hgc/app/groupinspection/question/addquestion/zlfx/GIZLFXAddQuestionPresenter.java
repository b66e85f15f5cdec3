/*
 * Backs the ZLFX add-question screen: two lookups read check-item and deduction-standard rows
 * through GroupInspectionMgr and pass them to the attached view, and submitQuestion saves one
 * question and then rewrites the inspection state that depends on it. Submitting runs on the io
 * scheduler in a fixed order: save the question, bump the item's accredited question count, drop
 * the item's qualified rows, advance batch and template status, recompute item, parent and
 * template figures from getTemplateScore, and then write the batch, template, operate and
 * accredited rows. A single Boolean then reaches the view on the main thread. Every callback is
 * skipped when no view is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zlfx;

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

public class GIZLFXAddQuestionPresenter extends BasePresenter<IGIZLFXAddQuestionView> {

    /**
     * Queries GICheckItemTab rows whose busCheckItemId equals id; the ProgressSubscriber built
     * with context wraps the listener, and the list goes to the view only if one is still
     * attached.
     */
    public void getCheckItemData(Context context, String id) {
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> o) {
                if (hasView()) {
                    getView().getCheckItemDataResult(o);
                }
            }
        }, context), "busCheckItemId = ?", id);
    }

    /**
     * Same pattern as getCheckItemData, but filters GIEductionStandardTab rows on
     * groupEductionStandardId.
     */
    public void getEductionStandard(Context context, String id) {
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> o) {
                if (hasView()) {
                    getView().getEductionStandardResult(o);
                }
            }
        }, context), "groupEductionStandardId = ?", id);
    }

    /**
     * The question row is written before anything else, so the counts and scores computed below
     * already reflect it; the view receives false when the question save fails or any final write
     * fails.
     */
    public void submitQuestion(Context context, final GIQuestionTab questionTab){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If the question itself cannot be saved, no other table is touched and the view
                // gets false.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }

                // Each of these lookups takes the first row, so it requires at least one match; an
                // empty list makes get(0) throw, and that exception goes to the subscriber's error
                // path instead of onNext.
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1, "groupInspectBatchId = ?", questionTab.groupInspectBatchId).get(0);
                GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1, "groupInspectBatchId = ? and groupInspectTemplateId = ?", questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId).get(0);
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);

                //更新该检查项问题数量
                List<GIAccreditedCheckItemTab> checkItemList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                GIAccreditedCheckItemTab checkItemTab1;
                // Reuses the accredited record for this batch and item if one exists, otherwise
                // starts a new one keyed by batch, item and the current user's project id.
                if (ListUtils.isNotEmpty(checkItemList)){
                    checkItemTab1 = checkItemList.get(0);
                }else {
                    checkItemTab1 = new GIAccreditedCheckItemTab();
                    checkItemTab1.busCheckItemId = checkItemTab.busCheckItemId;
                    checkItemTab1.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                    checkItemTab1.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The count is incremented and saved right away, outside the final write chain;
                // the score loop later overwrites questionNum from the template score list, and
                // the record is saved again at the end.
                checkItemTab1.questionNum = checkItemTab1.questionNum + 1;
                checkItemTab1.saveAndUpdata(checkItemTab1.id);

                //更新该检查项检查结果
                GICheckOperateTab checkOperateTab = new GICheckOperateTab();
                // Item-level operate row with code JC; its scores and question count are filled in
                // the score loop, and it is saved only in the final chain.
                checkOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                checkOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                //判断是否有关联的合格项，有则删除
                List<GICheckQualifiedTab> qualifiedList = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(qualifiedList)){
                    // The qualified rows are deleted immediately, so they stay deleted even if a
                    // later write fails.
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                }

                //更新该一级目录检查结果
                GICheckItemTab parentCheckItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);

                //更新该一级目录已检数量
                List<GIAccreditedCheckItemTab> parentList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?", parentCheckItemTab.groupInspectBatchId, parentCheckItemTab.busCheckItemId);
                GIAccreditedCheckItemTab itemTab;
                // Same reuse-or-create rule as for the item, but the parent's count is not
                // incremented here; its checkNum comes from the score loop.
                if (ListUtils.isNotEmpty(parentList)){
                    itemTab = parentList.get(0);
                }else {
                    itemTab = new GIAccreditedCheckItemTab();
                    itemTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    itemTab.groupInspectBatchId = parentCheckItemTab.groupInspectBatchId;
                    itemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                GICheckOperateTab parentOperateTab = new GICheckOperateTab();
                parentOperateTab.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentOperateTab.groupInspectBatchId = parentCheckItemTab.groupInspectBatchId;
                parentOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                //更新模板检查结果表
                GICheckOperateTab zjfxOperateTab = new GICheckOperateTab();
                // Template-level operate row with code PC; it carries status, dates, counts and
                // totals, and is saved in the final chain.
                zjfxOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                zjfxOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                zjfxOperateTab.operateCode = GICheckResultEnum.PC.getCode();

                //更新批次
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())){
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();
                    GICheckOperateTab operateTab = new GICheckOperateTab();
                    operateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                    operateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    operateTab.operateCode = GICheckResultEnum.PC.getCode();
                    operateTab.save();
                }
                //判断批次的检查模板有无发生变化
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // This increments whenever this template was still WKS, whatever the batch's
                    // status.
                    batchTab.checkNum ++;
                }

                //更新模板
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())){
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    zjfxOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    zjfxOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                }else {
                    zjfxOperateTab.templateStrDt = templateTab.templateStrDt;
                    zjfxOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }

                //判断该Item是否为最后一项Item
                if (GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.groupInspectTemplateId)){
                    //修改板块状态为已完成
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();
                    zjfxOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    zjfxOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                //更新模板检查结果表、批次表和模板表数据
                List<GICheckScoreBean> list = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.ZLFXJC.getCode(), questionTab.groupInspectTemplateId);
                Double deservedScore = 0.0;
                Double deductionScore = 0.0;
                Double realGainScore = 0.0;
                Double scoringRate = 0.0;
                // One decimal place for the template's string fields, e.g. 85 becomes "85.0" and
                // 3.14 becomes "3.1".
                DecimalFormat df = new DecimalFormat("#0.0");
                List<GICheckItemListBean.ListBean> itemList  = new ArrayList<>();
                if (ListUtils.isNotEmpty(list)){
                    for (int n = 0; n < list.size(); n ++){
                        // Only the submitted item's row fills these values; questionNum is a
                        // string in the score row, so a non-numeric value makes parseInt throw.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, list.get(n).busCheckItemId)){
                            //该检查项应得分、扣分分数、是否涉及、问题整改数量赋值
                            checkOperateTab.deservedScore = list.get(n).itemDeservedScore;
                            checkOperateTab.deductionScore = list.get(n).deductionScore;
                            checkOperateTab.itemInvolveFlag = list.get(n).itemInvolveFlag;
                            checkOperateTab.questionNum = list.get(n).questionNum;

                            //该检查项应得分、扣分分数、是否涉及、问题整改数量赋值
                            checkItemTab1.deservedScore = list.get(n).itemDeservedScore;
                            checkItemTab1.deductionScore = list.get(n).deductionScore;
                            checkItemTab1.itemInvolveFlag = list.get(n).itemInvolveFlag;
                            checkItemTab1.questionNum = Integer.parseInt(list.get(n).questionNum);
                        }
                        // The parent's checkNum counts rows whose parent is this directory and
                        // whose checkFlag is 1, e.g. children flagged 1, 0, 1 give 2.
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, list.get(n).busCheckItemId)){
                            //判断父级目录所属子目录检查完成数
                            int checkNum = 0;
                            for (int x = 0; x < list.size(); x ++){
                                //parentId为当前父级ID且checkFlag等于1为子目录已检查项
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, list.get(x).parentCheckItemId) && list.get(x).checkFlag == 1){
                                    checkNum++;
                                }
                            }
                            //父级目录评分权重值及已检子目录数赋值
                            parentOperateTab.directoryScoringRate = list.get(n).directoryScoringRate;
                            parentOperateTab.checkNum = checkNum;
                            //父级目录评分权重值及已检子目录数赋值
                            itemTab.directoryScoringRate = list.get(n).directoryScoringRate;
                            itemTab.checkNum = checkNum;
                        }
                        // Every directory row, including one with no children, becomes an entry
                        // whose childList holds just the checkFlag of each row that names it as
                        // parent.
                        if (list.get(n).itemDirectoryFlag == 1){
                            //目录是否全部检查数量统计(包括无检查项的目录)
                            GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                            listBean.busCheckItemId = list.get(n).busCheckItemId;    //子目录ID
                            listBean.itemInvolveFlag = list.get(n).itemInvolveFlag;  //子目录是否涉及
                            listBean.childList = new ArrayList<>();
                            for (int m = 0; m < list.size(); m++){
                                if (StringUtils.equalsStr(listBean.busCheckItemId, list.get(m).parentCheckItemId)){
                                    GICheckItemTab checkItem = new GICheckItemTab();
                                    checkItem.checkFlag = list.get(m).checkFlag;
                                    listBean.childList.add(checkItem);
                                }
                            }
                            itemList.add(listBean);
                        }
                        // For a row with itemDeservedScore 10 and deductionScore 3: it adds 10 to
                        // the deserved total either way, and when checkFlag is 1 it also adds 7 to
                        // the real total and 3 to the deduction total.
                        if (list.get(n).itemInvolveFlag != 1){
                            //若该item的目录设置为涉及  则不参加总分计算
                            //总应得分
                            deservedScore = deservedScore + list.get(n).itemDeservedScore;
                            if (list.get(n).checkFlag == 1){
                                //总实得分
                                realGainScore = realGainScore + list.get(n).itemDeservedScore - list.get(n).deductionScore;
                                //总扣分值
                                deductionScore = deductionScore + list.get(n).deductionScore;
                            }
                        }
                        //总目录评分权重值
                        scoringRate = scoringRate + list.get(n).directoryScoringRate;
                    }
                }
                //统计目录是否全部检查
                int totalDirectorNum = itemList.size();
                // A directory counts as done when it has children and none has checkFlag 0, or
                // when it has no children and itemInvolveFlag is 1; e.g. children 1,1 done,
                // children 1,0 not done, childless with flag 1 done, childless with flag 0 not,
                // giving 2 of 4.
                int doneDirectorNum = 0;
                for (int q = 0; q < itemList.size(); q++){
                    boolean checkFlag = false;
                    //判断目录是否有子目录
                    if (ListUtils.isNotEmpty(itemList.get(q).childList)){
                        checkFlag = true;
                        for (int w = 0; w < itemList.get(q).childList.size(); w++){
                            //判断所有子目录是否已检查
                            if (itemList.get(q).childList.get(w).checkFlag == 0){
                                checkFlag = false;
                            }
                        }
                    }else {
                        //该目录下没有子目录的按照检查项是否涉及赋值
                        checkFlag = itemList.get(q).itemInvolveFlag == 1;
                    }
                    if (checkFlag){
                        doneDirectorNum++;
                    }
                }
                zjfxOperateTab.checkNum = doneDirectorNum;
                zjfxOperateTab.checkAll = totalDirectorNum;
                zjfxOperateTab.deservedScore = deservedScore;
                zjfxOperateTab.deductionScore = deductionScore;
                zjfxOperateTab.realGainScore = realGainScore;
                // The template rate comes from GroupInspectionMgr.getRate using the three totals
                // and the summed weights.
                zjfxOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(GITemplateTypeEnum.ZLFXJC.getCode(), deservedScore, deductionScore, realGainScore, scoringRate);

                templateTab.checkNum = doneDirectorNum;
                templateTab.checkAll = totalDirectorNum;
                // The template row stores the totals as one-decimal strings, while the operate row
                // keeps the raw doubles.
                templateTab.deservedScore = df.format(deservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(zjfxOperateTab.scoringRate);

                //数据提交结果
                boolean result = false;
                // The && chain stops at the first failed write, so later records are not written
                // while earlier ones in the chain and the immediate writes above stay as they are,
                // and false is emitted.
                if (batchTab.update(batchTab.id) > 0
                        && templateTab.update(templateTab.id) > 0
                        && checkOperateTab.save()
                        && parentOperateTab.save()
                        && zjfxOperateTab.save()
                        && checkItemTab1.saveAndUpdata(checkItemTab1.id)
                        && itemTab.saveAndUpdata(itemTab.id)){
                    result = true;
                }

                // Emits exactly one value and then completes, so the subscriber sees a single
                // result per submit.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // The view may have detached while the io work ran, so the result is dropped when
                // no view is attached.
                if (hasView()){
                    getView().submitSuccess(aBoolean);
                }
            }
        }, context));
    }
}
