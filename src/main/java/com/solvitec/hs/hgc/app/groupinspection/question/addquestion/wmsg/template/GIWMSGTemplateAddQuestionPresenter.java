/*
 * Backs the WMSG template add-question screen: two lookups fetch check item rows and eduction
 * standard rows by id and pass them to the view, and submitQuestion saves a question and then
 * rewrites the inspection state around it. The submit reads the batch, template, check item and
 * parent directory rows, deletes the item's qualified records and moves batch and template status
 * forward. It then recomputes the template's score totals from GroupInspectionMgr.getTemplateScore
 * and writes them together with operate and accredited records. All of this runs on the io
 * scheduler, and the combined boolean reaches the view's submitSuccess on the main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.template;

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
 * Holds no fields of its own; each result goes to the view from BasePresenter, and every callback
 * first checks hasView() before calling getView().
 */
public class GIWMSGTemplateAddQuestionPresenter extends BasePresenter<IGIWMSGTemplateAddQuestionView> {

    /**
     * The String array carries the where clause first and its bound argument second; every
     * matching row, however many, goes to getCheckItemDataResult.
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class
                , new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> data) {
                if (hasView()) {
                    getView().getCheckItemDataResult(data);
                }
            }
        }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * Same query shape as getCheckItemData, filtering GIEductionStandardTab on
     * groupEductionStandardId and passing the whole list to getEductionStandardResult.
     */
    public void getEductionStandard(Context context, String groupEductionStandardId) {
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class
                , new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> data) {
                if (hasView()) {
                    getView().getEductionStandardResult(data);
                }
            }
        }, context), new String[]{"groupEductionStandardId = ?", groupEductionStandardId});
    }

    public void submitQuestion(Context context, final GIQuestionTab questionTab) {
        // The reads and writes run inside Observable.create so they happen off the main thread.
        // The emitted value is false at once if the question save fails; otherwise it is the
        // result of the final chain of updates and saves.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean success = true;
                success = questionTab.saveAndUpdata(questionTab.id);
                // A failed question save stops here: false is emitted, the stream completes, and
                // no other table is touched.
                if (!success) {
                    emitter.onNext(success);
                    emitter.onComplete();
                    return;
                }
                // Each lookup passes -1 and takes get(0) as the single matching row. If the batch,
                // template, check item or parent lookup finds nothing, get(0) throws,
                // Observable.create sends that to onError, and submitSuccess is never called.
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1
                        , new String[]{"groupInspectBatchId = ?", questionTab.groupInspectBatchId}).get(0);
                GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1
                        , new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?"
                                , questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId}).get(0);
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1
                        , new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);
                // Finds the accredited record for this item in this batch, or builds a new one
                // stamped with the project id from UserMgr.
                List<GIAccreditedCheckItemTab> accreditedCheckItemTabs = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId
                                , checkItemTab.busCheckItemId});
                GIAccreditedCheckItemTab accreditedTab = null;
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs)) {
                    accreditedTab = accreditedCheckItemTabs.get(0);
                } else {
                    accreditedTab = new GIAccreditedCheckItemTab();
                    accreditedTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                    accreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // This bump only lasts if the item is missing from the score list, because the
                // matching branch of the loop below overwrites questionNum with the parsed value
                // from the scores.
                accreditedTab.questionNum = accreditedTab.questionNum + 1;
                success = accreditedTab.saveAndUpdata(accreditedTab.id);
                // Operate record for the item itself, tagged JC. Its score fields are filled in
                // the loop over scoreBeens.
                GICheckOperateTab itemOperateTab = new GICheckOperateTab();
                itemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                itemOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                itemOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                //当前检查项一旦有问题 所有合格记录必须删掉
                List<GICheckQualifiedTab> qualifiedTabs = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1
                        , new String[]{"groupInspectBatchId = ? and busCheckItemId = ?"
                                , checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId});
                // The delete runs only when at least one qualified row exists for this batch and
                // item.
                if (ListUtils.isNotEmpty(qualifiedTabs)) {
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and busCheckItemId = ?"
                            , checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                }
                //查询当前检查项所属的目录
                GICheckItemTab parentItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1
                        , new String[]{"busCheckItemId = ?", checkItemTab.parentCheckItemId}).get(0);
                // Same find-or-create as for the item, this time for the parent directory's
                // accredited record.
                List<GIAccreditedCheckItemTab> accreditedCheckItemTabs1 = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and busCheckItemId = ?", parentItemTab.groupInspectBatchId
                                , parentItemTab.busCheckItemId});
                GIAccreditedCheckItemTab accreditedTab1 = null;
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs1)) {
                    accreditedTab1 = accreditedCheckItemTabs1.get(0);
                } else {
                    accreditedTab1 = new GIAccreditedCheckItemTab();
                    accreditedTab1.busCheckItemId = parentItemTab.busCheckItemId;
                    accreditedTab1.groupInspectBatchId = parentItemTab.groupInspectBatchId;
                    accreditedTab1.busProjectId = UserMgr.getInstance().getProjectId();
                }
                GICheckOperateTab directoryOperateTab = new GICheckOperateTab();
                directoryOperateTab.busCheckItemId = parentItemTab.busCheckItemId;
                directoryOperateTab.groupInspectBatchId = parentItemTab.groupInspectBatchId;
                directoryOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                // Unlike the item and directory operate records, this one is keyed by template id
                // and tagged PC, not JC.
                GICheckOperateTab templateOperateTab = new GICheckOperateTab();
                templateOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                templateOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                templateOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                //判断当前批次是否为无开始
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();
                    GICheckOperateTab batchOperate = new GICheckOperateTab();
                    batchOperate.groupInspectBatchId = templateTab.groupInspectBatchId;
                    batchOperate.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchOperate.operateCode = GICheckResultEnum.PC.getCode();
                    success = batchOperate.save();
                }
                //只有当前模板是无开始 才更新批次实查项数
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // The batch check count rises when this submit starts the template, whatever
                    // the batch's status. Later submits on the template leave it unchanged.
                    batchTab.checkNum = batchTab.checkNum + 1;
                }
                //判断当前模板是否为无开始
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // On a WKS template the first submit stamps the start time and moves it to
                    // PFZ. Otherwise the operate record copies the stored start time and status.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    templateOperateTab.templateStrDt = templateTab.templateStrDt;
                    templateOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }
                //判断是否为模板的最后一个检查项
                if (GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId
                        , questionTab.groupInspectTemplateId)) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();
                    templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }
                //计算目录评分 并将模板结果与多个结果表一起修改
                List<GICheckScoreBean> scoreBeens = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.WMSG.getCode()
                        , questionTab.groupInspectTemplateId);
                //子项已全部勾选的目录数
                int checkNum = 0;
                //目录总数
                int checkAll = 0;
                // All four totals start at 0.0 and only ever grow by addition.
                Double deservedScore = Double.valueOf("0");
                Double deductionScore = Double.valueOf("0");
                Double realGainScore = Double.valueOf("0");
                Double directoryScore = Double.valueOf("0");
                // "#0.0" keeps one decimal and at least one integer digit. For example, 3 becomes
                // "3.0", 0.5 becomes "0.5", and 2.25 becomes "2.2" under DecimalFormat's default
                // HALF_EVEN rounding.
                DecimalFormat df = new DecimalFormat("#0.0");
                List<GICheckItemListBean.ListBean> directoryItemBean = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreBeens)) {
                    for (int i = 0; i < scoreBeens.size(); i++) {
                        // The entry for the current item copies its scores to both the operate and
                        // the accredited record. questionNum is kept as the bean's string on the
                        // operate record but parsed to an int for the accredited one.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, scoreBeens.get(i).busCheckItemId)) {
                            itemOperateTab.deservedScore = scoreBeens.get(i).itemDeservedScore;
                            itemOperateTab.deductionScore = scoreBeens.get(i).deductionScore;
                            itemOperateTab.itemInvolveFlag = scoreBeens.get(i).itemInvolveFlag;
                            itemOperateTab.questionNum = scoreBeens.get(i).questionNum;
                            accreditedTab.deservedScore = scoreBeens.get(i).itemDeservedScore;
                            accreditedTab.deductionScore = scoreBeens.get(i).deductionScore;
                            accreditedTab.itemInvolveFlag = scoreBeens.get(i).itemInvolveFlag;
                            accreditedTab.questionNum = Integer.parseInt(scoreBeens.get(i).questionNum);
                        }
                        // For the parent directory's entry, the whole list is scanned for children
                        // whose parentCheckItemId matches, and those with checkFlag 1 are counted.
                        // For example, children flagged 1, 0, 1 give a checkNum of 2 on both
                        // directory records.
                        if (StringUtils.equalsStr(directoryOperateTab.busCheckItemId, scoreBeens.get(i).busCheckItemId)) {
                            int itemCheckNum = 0;
                            for (int j = 0; j < scoreBeens.size(); j++) {
                                //查询该目录下的所有检查项 过滤出勾选的个数
                                if (StringUtils.equalsStr(directoryOperateTab.busCheckItemId, scoreBeens.get(j).parentCheckItemId)) {
                                    if (scoreBeens.get(j).checkFlag == 1) {
                                        itemCheckNum++;
                                    }
                                }
                            }
                            directoryOperateTab.directoryScoringRate = scoreBeens.get(i).directoryScoringRate;
                            directoryOperateTab.checkNum = itemCheckNum;
                            accreditedTab1.directoryScoringRate = scoreBeens.get(i).directoryScoringRate;
                            accreditedTab1.checkNum = itemCheckNum;
                        }
                        //判断当前检查项是否是目录评分项
                        if (scoreBeens.get(i).itemDirectoryFlag == 1) {
                            GICheckItemListBean.ListBean bean = new GICheckItemListBean.ListBean();
                            bean.busCheckItemId = scoreBeens.get(i).busCheckItemId;
                            bean.itemInvolveFlag = scoreBeens.get(i).itemInvolveFlag;
                            bean.childList = new ArrayList<>();
                            for (int j = 0; j < scoreBeens.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, scoreBeens.get(j).parentCheckItemId)) {
                                    GICheckItemTab itemTab = new GICheckItemTab();
                                    itemTab.checkFlag = scoreBeens.get(j).checkFlag;
                                    bean.childList.add(itemTab);
                                }
                            }
                            directoryItemBean.add(bean);
                        }
                        // Only checked entries whose itemInvolveFlag is not 1 add to the totals.
                        // For example, deserved 5 with deduction 2 adds 5 to deservedScore, 2 to
                        // deductionScore and 3 to realGainScore.
                        if (scoreBeens.get(i).checkFlag == 1) {
                            //不统计涉及项的结果
                            if (scoreBeens.get(i).itemInvolveFlag != 1) {
                                realGainScore = realGainScore + scoreBeens.get(i).itemDeservedScore - scoreBeens.get(i).deductionScore;
                                deservedScore = deservedScore + scoreBeens.get(i).itemDeservedScore;
                                deductionScore = deductionScore + scoreBeens.get(i).deductionScore;
                            }
                        }
                        // directoryScore sums directoryScoringRate over every entry, checked or
                        // not, and is passed on to getRate.
                        directoryScore += scoreBeens.get(i).directoryScoringRate;
                    }
                }
                // checkAll is the number of directory beans. checkNum counts those in which no
                // child has checkFlag 0. A directory with no children counts only when its
                // itemInvolveFlag is 1. For example, directories with children (1,1), with
                // children (1,0), and with no children but involve flag 1 give checkAll 3 and
                // checkNum 2.
                checkAll = directoryItemBean.size();
                for (int i = 0; i < directoryItemBean.size(); i++) {
                    //判断目录里面的子项是否为全部勾选
                    boolean isAllCheck = true;
                    if (ListUtils.isNotEmpty(directoryItemBean.get(i).childList)) {
                        for (int j = 0; j < directoryItemBean.get(i).childList.size(); j++) {
                            if (directoryItemBean.get(i).childList.get(j).checkFlag == 0) {
                                isAllCheck = false;
                            }
                        }
                    } else {
                        isAllCheck = directoryItemBean.get(i).itemInvolveFlag == 1 ? true : false;
                    }
                    if (isAllCheck) {
                        checkNum++;
                    }
                }
                templateOperateTab.checkNum = checkNum;
                templateOperateTab.checkAll = checkAll;
                templateOperateTab.deservedScore = deservedScore;
                templateOperateTab.deductionScore = deductionScore;
                templateOperateTab.realGainScore = realGainScore;
                // The rate comes from getRate for the WMSG type, using the three totals and
                // directoryScore. The template then stores it formatted like the other totals.
                templateOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(
                        GITemplateTypeEnum.WMSG.getCode(), deservedScore
                        , deductionScore, realGainScore, directoryScore);
                // The template row keeps the totals as "#0.0" strings, while the operate record
                // above keeps the raw doubles.
                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;
                templateTab.deservedScore = df.format(deservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(templateOperateTab.scoringRate);
                // The && chain runs in order and stops at the first update that returns 0 or save
                // that returns false. Later writes are then skipped, and earlier ones in this
                // method are not undone here.
                success = (batchTab.update(batchTab.id) > 0
                        && templateTab.update(templateTab.id) > 0
                        && itemOperateTab.save()
                        && directoryOperateTab.save()
                        && templateOperateTab.save()
                        && accreditedTab.saveAndUpdata(accreditedTab.id)
                        && accreditedTab1.saveAndUpdata(accreditedTab1.id)) ? true : false;
                emitter.onNext(success);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        if (hasView()) {
                            getView().submitSuccess(data);
                        }
                    }
                }, context));
    }
}
