/*
 * Backs the add-question screen: two lookups load check items and deduction standards for display,
 * and submitQuestion saves a question and then recomputes the progress and scores that depend on
 * it. Each result reaches the view only when hasView() is true. submitQuestion does its database
 * work on the io scheduler and delivers one Boolean on the main thread. After storing the question
 * it updates the batch and template, saves accredited rows for the item and its parent, and writes
 * operate records for item, parent and template. The Boolean is false when the question save or
 * any write in the final chain fails.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jlgl;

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

public class GIJLGLAddQuestionPresenter extends BasePresenter<IGIJLGLAddQuestionView> {

    /**
     * The id passed in is matched against busCheckItemId. The ProgressSubscriber ties the query to
     * the given context, and the list goes to getCheckItemDataResult.
     */
    public void getCheckItemData(Context context, String parentCheckItemId) {
        String sql = "busCheckItemId = ?";
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> data) {
                if (hasView()) {
                    getView().getCheckItemDataResult(data);
                }
            }
        };

        ProgressSubscriber subscriber = new ProgressSubscriber(listener, context);
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, subscriber, sql, parentCheckItemId);
    }

    /**
     * Same pattern for deduction standards: rows are matched on groupEductionStandardId and
     * returned through getEductionStandardResult.
     */
    public void getEductionStandard(Context context, String groupEductionStandardId) {
        String sql = "groupEductionStandardId = ?";
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> data) {
                if (hasView()) {
                    getView().getEductionStandardResult(data);
                }
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(listener, context);
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class, subscriber, sql, groupEductionStandardId);
    }

    /**
     * Precondition: the question's batch, template and check item, and that item's parent item,
     * must each already exist locally, since every lookup takes get(0). An empty result throws
     * inside the emitter, so submitSuccess is not called.
     */
    public void submitQuestion(Context context, GIQuestionTab questionTab) {

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {

            // The question is saved first. If that fails, false is emitted and nothing else is
            // touched.
            if (!questionTab.saveAndUpdata(questionTab.id)) {
                emitter.onNext(Boolean.FALSE);
                emitter.onComplete();
                return;
            }

            GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1, "groupInspectBatchId = ?", questionTab.groupInspectBatchId).get(0);

            GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1,
                    "groupInspectBatchId = ? and " +
                            "groupInspectTemplateId = ?",
                    questionTab.groupInspectBatchId,
                    questionTab.groupInspectTemplateId
            ).get(0);

            GICheckItemTab itemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);

            // Reuse the accredited row for this item in this batch, or start a new one keyed by
            // item, batch and the current project.
            List<GIAccreditedCheckItemTab> itemAccreditedList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                    "groupInspectBatchId = ? and " +
                            "busCheckItemId = ?",
                    itemTab.groupInspectBatchId,
                    itemTab.busCheckItemId);
            GIAccreditedCheckItemTab itemAccreditedTab = null;
            if (ListUtils.isNotEmpty(itemAccreditedList)) {
                itemAccreditedTab = itemAccreditedList.get(0);
            } else {
                itemAccreditedTab = new GIAccreditedCheckItemTab();
                itemAccreditedTab.busCheckItemId = itemTab.busCheckItemId;
                itemAccreditedTab.groupInspectBatchId = itemTab.groupInspectBatchId;
                itemAccreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
            }
            // The count is bumped and the row saved now. questionNum is later overwritten from the
            // score list when the item appears there, and the row is saved again in the final
            // chain.
            itemAccreditedTab.questionNum++;
            itemAccreditedTab.saveAndUpdata(itemAccreditedTab.id);

            // Operate record for the item, with code JC. Its scores are filled in from the score
            // list below.
            GICheckOperateTab itemCheckOperateTab = new GICheckOperateTab();
            itemCheckOperateTab.busCheckItemId = itemTab.busCheckItemId;
            itemCheckOperateTab.groupInspectBatchId = itemTab.groupInspectBatchId;
            itemCheckOperateTab.operateCode = GICheckResultEnum.JC.getCode();
            // Adding a question clears every qualified record for this item in this batch.
            List<GICheckQualifiedTab> qualifiedList = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1,
                    "groupInspectBatchId = ? and " +
                            "busCheckItemId = ?",
                    itemTab.groupInspectBatchId,
                    itemTab.busCheckItemId);
            if (ListUtils.isNotEmpty(qualifiedList)) {
                GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and busCheckItemId = ?", itemTab.groupInspectBatchId, itemTab.busCheckItemId);
            }


            // The parent item's accredited row is fetched or built the same way. Unlike the item's
            // row, it is not incremented and is not saved until the final chain.
            GICheckItemTab parentTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "busCheckItemId = ?", itemTab.parentCheckItemId).get(0);
            List<GIAccreditedCheckItemTab> parentAccreditedList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                    "groupInspectBatchId = ? and " +
                            "busCheckItemId = ?",
                    parentTab.groupInspectBatchId,
                    parentTab.busCheckItemId);
            GIAccreditedCheckItemTab parentAccreditedTab = null;
            if (ListUtils.isNotEmpty(parentAccreditedList)) {
                parentAccreditedTab = parentAccreditedList.get(0);
            } else {
                parentAccreditedTab = new GIAccreditedCheckItemTab();
                parentAccreditedTab.busCheckItemId = parentTab.busCheckItemId;
                parentAccreditedTab.groupInspectBatchId = parentTab.groupInspectBatchId;
                parentAccreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
            }

            GICheckOperateTab parentCheckOperateTab = new GICheckOperateTab();
            parentCheckOperateTab.busCheckItemId = parentTab.busCheckItemId;
            parentCheckOperateTab.groupInspectBatchId = parentTab.groupInspectBatchId;
            parentCheckOperateTab.operateCode = GICheckResultEnum.JC.getCode();

            // Template-level operate record with code PC. Its status, dates and totals are set
            // below.
            GICheckOperateTab checkModelCheckOperateTab = new GICheckOperateTab();
            checkModelCheckOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
            checkModelCheckOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
            checkModelCheckOperateTab.operateCode = GICheckResultEnum.PC.getCode();

            // The first question in a not-started batch moves it to JXZ. That batch operation is
            // saved immediately, whatever the final result. batch.checkNum rises whenever the
            // template has not started yet, whatever the batch's status.
            if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                GICheckOperateTab checkBatchCheckOperateTab = new GICheckOperateTab();
                checkBatchCheckOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                checkBatchCheckOperateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                checkBatchCheckOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                checkBatchCheckOperateTab.save();
            }

            // This reads the template status before the next block changes it. Swapping the two
            // blocks would stop checkNum from ever rising, because WKS would already have been
            // replaced by PFZ.
            if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                batchTab.checkNum++;
            }

            // A template still at WKS is started: it moves to PFZ with a start time. Otherwise the
            // operate record copies the template's current start time and status.
            if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                checkModelCheckOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                checkModelCheckOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
            } else {
                checkModelCheckOperateTab.templateStrDt = templateTab.templateStrDt;
                checkModelCheckOperateTab.inspectTemplateStatus = templateTab.templateStatus;
            }

            // Runs after the start step, so one submit on the last item can take a template from
            // WKS through PFZ to YWC, setting both start and end times.
            boolean isLast = GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.groupInspectTemplateId);
            if (isLast) {
                templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();
                checkModelCheckOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                checkModelCheckOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
            }

            // Score rows for the whole template. Rows whose parentCheckItemId names a directory
            // row (itemDirectoryFlag 1) are treated as that directory's children.
            List<GICheckScoreBean> scoreList = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.JLGLXW.getCode(), questionTab.groupInspectTemplateId);
            Double itemDeservedScoreTotal = 0.0;
            Double deductionScoreTotal = 0.0;
            Double realGainScoreTotal = 0.0;
            Double directoryScoringRateTotal = 0.0;

            // Formats template totals with one decimal place; for example 85 becomes "85.0" and
            // 3.14 becomes "3.1".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            List<GICheckItemListBean.ListBean> checkItemList = new ArrayList<>();

            if (ListUtils.isNotEmpty(scoreList)) {
                for (int i = 0; i < scoreList.size(); i++) {
                    // The submitted item's row supplies its scores, involve flag and question
                    // count to both its operate record and its accredited row.
                    if (StringUtils.equalsStr(itemTab.busCheckItemId, scoreList.get(i).busCheckItemId)) {
                        itemCheckOperateTab.deservedScore = scoreList.get(i).itemDeservedScore;
                        itemCheckOperateTab.deductionScore = scoreList.get(i).deductionScore;
                        itemCheckOperateTab.itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                        itemCheckOperateTab.questionNum = scoreList.get(i).questionNum;

                        itemAccreditedTab.deservedScore = scoreList.get(i).itemDeservedScore;
                        itemAccreditedTab.deductionScore = scoreList.get(i).deductionScore;
                        itemAccreditedTab.itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                        itemAccreditedTab.questionNum = Integer.parseInt(scoreList.get(i).questionNum);
                    }
                    // For the parent's row, checkNum counts its children with checkFlag 1; for
                    // example, children flagged 1, 0 and 1 give 2.
                    if (StringUtils.equalsStr(parentTab.busCheckItemId, scoreList.get(i).busCheckItemId)) {
                        int checkNum = 0;
                        for (int j = 0; j < scoreList.size(); j++) {
                            if (StringUtils.equalsStr(parentTab.busCheckItemId, scoreList.get(j).parentCheckItemId) && scoreList.get(j).checkFlag == 1) {
                                checkNum++;
                            }
                        }
                        parentCheckOperateTab.directoryScoringRate = scoreList.get(i).directoryScoringRate;
                        parentCheckOperateTab.checkNum = checkNum;

                        parentAccreditedTab.directoryScoringRate = scoreList.get(i).directoryScoringRate;
                        parentAccreditedTab.checkNum = checkNum;
                    }

                    // Each directory row becomes a list entry holding one placeholder item per
                    // child. Each placeholder carries only the child's checkFlag, and the
                    // children's deductions are summed.
                    if (scoreList.get(i).itemDirectoryFlag == 1) {
                        GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                        listBean.busCheckItemId = scoreList.get(i).busCheckItemId;
                        listBean.itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                        listBean.childList = new ArrayList<>();
                        double itemDeductionScore = 0;
                        for (int j = 0; j < scoreList.size(); j++) {
                            if (StringUtils.equalsStr(listBean.busCheckItemId, scoreList.get(j).parentCheckItemId)) {
                                GICheckItemTab checkItemTab1 = new GICheckItemTab();
                                checkItemTab1.checkFlag = scoreList.get(j).checkFlag;
                                listBean.childList.add(checkItemTab1);
                                itemDeductionScore += scoreList.get(j).deductionScore;
                            }
                        }

                        // Only directories with a non-zero checkNum add to the real score, clamped
                        // at zero. For example, deserved 10 with child deductions 3 and 4 adds 3,
                        // while deductions totalling 12 add 0.
                        if (scoreList.get(i).checkNum != 0) {
                            realGainScoreTotal += (scoreList.get(i).itemDeservedScore - itemDeductionScore > 0 ? (scoreList.get(i).itemDeservedScore - itemDeductionScore) : 0);
                        }

                        checkItemList.add(listBean);
                    }

                    // These totals run over every row, directory and leaf alike.
                    itemDeservedScoreTotal += scoreList.get(i).itemDeservedScore;
                    deductionScoreTotal += scoreList.get(i).deductionScore;
                    directoryScoringRateTotal += scoreList.get(i).directoryScoringRate;
                }
            }

            // checkAll is the number of directory rows.
            int checkAll = checkItemList.size();

            int checkNum = 0;
            // A directory counts as checked when it has children and none has checkFlag 0, or when
            // it has no children and its itemInvolveFlag is 1. For example, children flagged 1 and
            // 1 count, while 1 and 0 do not.
            for (int i = 0; i < checkItemList.size(); i++) {
                int flag = 0;

                if (ListUtils.isNotEmpty(checkItemList.get(i).childList)) {
                    flag = 1;
                    for (int j = 0; j < checkItemList.get(i).childList.size(); j++) {
                        if (checkItemList.get(i).childList.get(j).checkFlag == 0) {//子目录没检查
                            flag = 0;
                        }
                    }
                } else {
                    if (checkItemList.get(i).itemInvolveFlag == 1) {
                        flag = 1;
                    }
                }

                if (flag == 1) {
                    checkNum++;
                }
            }

            checkModelCheckOperateTab.checkNum = checkNum;
            checkModelCheckOperateTab.checkAll = checkAll;
            checkModelCheckOperateTab.deservedScore = itemDeservedScoreTotal;
            checkModelCheckOperateTab.deductionScore = deductionScoreTotal;
            checkModelCheckOperateTab.realGainScore = realGainScoreTotal;
            // The rate comes from getRate for template type JLGLXW. It is fed the three score
            // totals and the summed directory rates.
            checkModelCheckOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(
                    GITemplateTypeEnum.JLGLXW.getCode(),
                    itemDeservedScoreTotal,
                    deductionScoreTotal,
                    realGainScoreTotal,
                    directoryScoringRateTotal);

            // The template keeps the same counts as its operate record, with scores stored as
            // one-decimal strings.
            templateTab.checkNum = checkNum;
            templateTab.checkAll = checkAll;
            templateTab.deservedScore = decimalFormat.format(itemDeservedScoreTotal);
            templateTab.deductionScore = decimalFormat.format(deductionScoreTotal);
            templateTab.realGainScore = decimalFormat.format(realGainScoreTotal);
            templateTab.scoringRate = decimalFormat.format(checkModelCheckOperateTab.scoringRate);

            boolean flag = true;
            // The || chain short-circuits, so after the first failing write the rest are skipped.
            // Earlier writes stay as they are: the question, the batch operate record, the first
            // accredited save and the deleted qualified rows are not undone in this method.
            if (batchTab.update(batchTab.id) <= 0 ||
                    templateTab.update(templateTab.id) <= 0 ||
                    !itemCheckOperateTab.save() ||
                    !parentCheckOperateTab.save() ||
                    !checkModelCheckOperateTab.save() ||
                    !itemAccreditedTab.saveAndUpdata(itemAccreditedTab.id)||
                    !parentAccreditedTab.saveAndUpdata(parentAccreditedTab.id)) {
                flag = false;
            }

            // Exactly one value is emitted before completion. The main-thread subscriber passes it
            // to submitSuccess.
            emitter.onNext(flag);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        if (hasView()) {
                            getView().submitSuccess(data);
                        }
                    }
                }, context));
    }

}
