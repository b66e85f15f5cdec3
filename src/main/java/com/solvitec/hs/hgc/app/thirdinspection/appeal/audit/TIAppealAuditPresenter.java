/*
 * Handles the two outcomes of reviewing an appeal against an inspection question, agreeing or
 * rejecting, by writing local records on an io thread and handing one success flag to the attached
 * view on the main thread. Agreeing also builds new check operations for the question's check
 * item, its parent directory and its template. It then recomputes the template totals from
 * getTemplateScore and stores the figures both as operation records and on the template and
 * accredited-item rows. Rejecting only writes back the appeal and question rows passed in. An
 * exception thrown inside either job ends the stream through the subscriber's error path, and
 * submitResult is not called.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.audit;

import android.content.Context;
import android.util.Log;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckScoreBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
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
 * 功能：申诉审核
 */

public class TIAppealAuditPresenter extends BasePresenter<ITIAppealAuditView> {

    /**
     * 同意
     *
     * @param context
     * @param questionAppealTab
     */
    public void submitAgree(final Context context, final String templateType, final TIQuestionTab tab, final TIQuestionAppealTab questionAppealTab,
                            final TIQuestionOperateTab questionOperateTab) {
        // The fields on tab, questionAppealTab and questionOperateTab are written exactly as the
        // caller set them; none are changed here. Each get(0) lookup of the template, item or
        // directory throws if nothing matches, which ends the stream in error before anything is
        // written.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                /*
                 * 上传同意
                 */
                TIQuestionAppealTab questionAppealTab1 = questionAppealTab;

                //模板
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(
                        TITemplateTab.class, -1,
                        "thirdInspectBatchId = ? and thirdInspectTemplateId = ?",
                        tab.thirdInspectBatchId, tab.thirdInspectTemplateId)
                        .get(0);


                //检查项
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        "busCheckItemId = ?", tab.busCheckItemId).get(0);

                // Reuses the accredited row stored for this batch and item, or starts a new one
                // keyed by the same ids and the current user's project. Either way it is written
                // with saveAndUpdata at the end.
                TIAccreditedCheckItemTab templateCheckItemTab = null;
                List<TIAccreditedCheckItemTab> accreditedCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1,
                        "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs)) {
                    templateCheckItemTab = accreditedCheckItemTabs.get(0);
                } else {
                    templateCheckItemTab = new TIAccreditedCheckItemTab();
                    templateCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    templateCheckItemTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    templateCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                //检查操作
                TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                // Operation record for the check item itself, marked JC. Its score fields are
                // filled in the loop below and stay unset if no score bean matches the item.
                checkOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkOperateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                //目录
                TICheckItemTab checkDirectoryItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);

                // The directory is the check item's parent, found through parentCheckItemId. Its
                // accredited row is reused or created in the same way as the item's row above.
                TIAccreditedCheckItemTab templateDirectoryCheckItemTab = null;
                List<TIAccreditedCheckItemTab> directoryCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1,
                        "thirdInspectBatchId = ? and busCheckItemId = ?", checkDirectoryItemTab.thirdInspectBatchId, checkDirectoryItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(directoryCheckItemTabs)) {
                    templateDirectoryCheckItemTab = directoryCheckItemTabs.get(0);
                } else {
                    templateDirectoryCheckItemTab = new TIAccreditedCheckItemTab();
                    templateDirectoryCheckItemTab.busCheckItemId = checkDirectoryItemTab.busCheckItemId;
                    templateDirectoryCheckItemTab.thirdInspectBatchId = checkDirectoryItemTab.thirdInspectBatchId;
                    templateDirectoryCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }

                //目录检查操作
                TICheckOperateTab checkDirectoryOperateTab = new TICheckOperateTab();
                // The directory operation is also marked JC; the loop below fills only its scoring
                // rate and check count.
                checkDirectoryOperateTab.busCheckItemId = checkDirectoryItemTab.busCheckItemId;
                checkDirectoryOperateTab.thirdInspectBatchId = checkDirectoryItemTab.thirdInspectBatchId;
                checkDirectoryOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                //模板检查操作
                TICheckOperateTab templateCheckOperateTab = new TICheckOperateTab();
                // The template-level operation copies the template's ids, date range and status
                // and is marked PC. Counts and scores are added after the totals are summed.
                templateCheckOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateCheckOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateCheckOperateTab.templateStrDt = templateTab.templateStrDt;
                templateCheckOperateTab.templateEndDt = templateTab.templateEndDt;
                templateCheckOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                templateCheckOperateTab.operateCode = TICheckResultEnum.PC.getCode();


                // The question row and the reduced question count are written before
                // getTemplateScore runs, so any score it derives from stored rows already includes
                // them.
                tab.update(tab.id);
                // If a score bean matches the item, the loop below replaces this reduced count
                // with that bean's questionNum. Otherwise the reduced value is what the final
                // saveAndUpdata stores.
                templateCheckItemTab.questionNum--;
                templateCheckItemTab.update(templateCheckItemTab.id);
                // Logs the stored progress code of the question, read back by questionOrderId
                // after the update.
                Log.i("Thresh", "subscribe: " + ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?",
                        tab.questionOrderId).orderProgressCode);

                //重做后的分数
                List<TICheckScoreBean> checkScoreBeans = ThirdInspectionMgr.getInstance().getTemplateScore(templateType, tab.thirdInspectTemplateId);

                // These are running totals over every score bean. directoryScore sums
                // directoryScoringRate across all beans and is used only as an input to getRate.
                Double deservedScore = 0d;
                Double deductionScore = 0d;
                Double realGainScore = 0d;
                Double directoryScore = 0d;
                // "#0.0" keeps one decimal and at least one integer digit, e.g. 12.345 becomes
                // "12.3" and 0 becomes "0.0".
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                //目录集合
                List<TICheckItemListBean.ListBean> directoryList = new ArrayList<>();

                if (ListUtils.isNotEmpty(checkScoreBeans)) {
                    for (int i = 0; i < checkScoreBeans.size(); i++) {
                        //检查项
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, checkScoreBeans.get(i).busCheckItemId)) {
                            // Copies the recomputed item scores. questionNum arrives as a String
                            // and is parsed for the accredited row, so a non-numeric value throws
                            // NumberFormatException and none of the final saves run.
                            checkOperateTab.deservedScore = checkScoreBeans.get(i).itemDeservedScore;
                            checkOperateTab.deductionScore = checkScoreBeans.get(i).deductionScore;
                            checkOperateTab.itemInvolveFlag = checkScoreBeans.get(i).itemInvolveFlag;
                            checkOperateTab.questionNum = checkScoreBeans.get(i).questionNum;

                            templateCheckItemTab.deservedScore = checkScoreBeans.get(i).itemDeservedScore;
                            templateCheckItemTab.deductionScore = checkScoreBeans.get(i).deductionScore;
                            templateCheckItemTab.itemInvolveFlag = checkScoreBeans.get(i).itemInvolveFlag;
                            templateCheckItemTab.questionNum = Integer.parseInt(checkScoreBeans.get(i).questionNum);
                        }
                        //目录
                        if (StringUtils.equalsStr(checkDirectoryItemTab.busCheckItemId, checkScoreBeans.get(i).busCheckItemId)) {
                            // Counts the directory's children whose checkFlag is 1, e.g. child
                            // flags 1, 0, 1 give checkNum 2. The same count goes to both the
                            // operation and the accredited row.
                            int checkNum = 0;
                            for (int j = 0; j < checkScoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(checkDirectoryItemTab.busCheckItemId, checkScoreBeans.get(j).parentCheckItemId) &&
                                        checkScoreBeans.get(j).checkFlag == 1) {
                                    checkNum++;
                                }
                            }
                            checkDirectoryOperateTab.directoryScoringRate = checkScoreBeans.get(i).directoryScoringRate;
                            checkDirectoryOperateTab.checkNum = checkNum;

                            templateDirectoryCheckItemTab.directoryScoringRate = checkScoreBeans.get(i).directoryScoringRate;
                            templateDirectoryCheckItemTab.checkNum = checkNum;
                        }
                        //目录集合
                        if (checkScoreBeans.get(i).itemDirectoryFlag == 1) {
                            // Each bean with itemDirectoryFlag 1 becomes a directory entry that
                            // holds only the checkFlag of each child, which is used below to
                            // decide whether the directory counts as checked. itemScore sums the
                            // children's deductions.
                            TICheckItemListBean.ListBean listBean = new TICheckItemListBean.ListBean();
                            listBean.busCheckItemId = checkScoreBeans.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = checkScoreBeans.get(i).itemInvolveFlag;
                            listBean.childList = new ArrayList<>();
                            double itemScore = 0d;
                            for (int j = 0; j < checkScoreBeans.size(); j++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, checkScoreBeans.get(j).parentCheckItemId)) {
                                    TICheckItemTab childItemTab = new TICheckItemTab();
                                    childItemTab.checkFlag = checkScoreBeans.get(j).checkFlag;
                                    listBean.childList.add(childItemTab);
                                    itemScore += checkScoreBeans.get(j).deductionScore;
                                }
                            }
                            // For the ZBGLXW and JLGLXW template types, real score is counted per
                            // directory and floored at zero. For example, deserved 10 with child
                            // deductions 4 and 7 gives 10 - 11 = -1, so 0 is added, while
                            // deductions of 3 and 2 add 5.
                            if (StringUtils.equalsStr(templateType, TITemplateTypeEnum.ZBGLXW.getCode())
                                    || StringUtils.equalsStr(templateType, TITemplateTypeEnum.JLGLXW.getCode())) {
                                double deductionScore1 = checkScoreBeans.get(i).itemDeservedScore - itemScore;
                                realGainScore = realGainScore + (deductionScore1 > 0 ? deductionScore1 : 0);
                            }
                            directoryList.add(listBean);
                        }
                        // For every other template type, each bean adds its own deserved minus
                        // deducted score, e.g. 5 and 2 add 3, and directory rows are included. The
                        // two type tests exclude each other, so no bean is counted both ways.
                        if (!StringUtils.equalsStr(templateType, TITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(templateType, TITemplateTypeEnum.JLGLXW.getCode())) {
                            realGainScore = realGainScore + checkScoreBeans.get(i).itemDeservedScore - checkScoreBeans.get(i).deductionScore;
                        }
                        // Whatever the template type, the deserved and deducted totals include
                        // every bean, directories and items alike.
                        deservedScore += checkScoreBeans.get(i).itemDeservedScore;
                        deductionScore += checkScoreBeans.get(i).deductionScore;
                        directoryScore += checkScoreBeans.get(i).directoryScoringRate;
                    }
                }

                // A directory with children counts as checked only if none of them has checkFlag
                // 0, e.g. flags 1, 1, 0 do not count. A directory with no children counts only if
                // its itemInvolveFlag is 1.
                int checkItemNum = 0;
                for (int x = 0; x < directoryList.size(); x++) {
                    boolean checkFalg;
                    if (ListUtils.isNotEmpty(directoryList.get(x).childList)) {
                        checkFalg = true;
                        for (int y = 0; y < directoryList.get(x).childList.size(); y++) {
                            if (directoryList.get(x).childList.get(y).checkFlag == 0) {
                                checkFalg = false;
                            }
                        }
                    } else {
                        checkFalg = directoryList.get(x).itemInvolveFlag == 1;
                    }

                    if (checkFalg) {
                        checkItemNum++;
                    }
                }

                // checkAll is the number of directory entries, so checkNum out of checkAll gives
                // how many directories are checked.
                templateCheckOperateTab.checkNum = checkItemNum;
                templateCheckOperateTab.checkAll = directoryList.size();

                templateCheckOperateTab.deservedScore = deservedScore;
                templateCheckOperateTab.deductionScore = deductionScore;
                templateCheckOperateTab.realGainScore = realGainScore;
                // The rate comes from getRate, which receives the template type and all four
                // totals.
                templateCheckOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(templateType, deservedScore, deductionScore, realGainScore, directoryScore);

                // The template row keeps the same figures as the operation record, but stores the
                // scores as one-decimal strings from decimalFormat.
                templateTab.checkNum = checkItemNum;
                templateTab.checkAll = directoryList.size();
                templateTab.deservedScore = decimalFormat.format(deservedScore);
                templateTab.deductionScore = decimalFormat.format(deductionScore);
                templateTab.realGainScore = decimalFormat.format(realGainScore);
                templateTab.scoringRate = decimalFormat.format(templateCheckOperateTab.scoringRate);


                // The writes run in this order and && stops at the first one that fails. Later
                // records are then skipped, and earlier ones stay written. An update counts as
                // success only when it returns more than zero.
                boolean isSuccess = questionOperateTab.save() && questionAppealTab1.update(questionAppealTab1.id) > 0
                        && templateTab.update(templateTab.id) > 0 && checkOperateTab.save()
                        && checkDirectoryOperateTab.save() && templateCheckOperateTab.save() && templateCheckItemTab.saveAndUpdata(templateCheckItemTab.id)
                        && templateDirectoryCheckItemTab.saveAndUpdata(templateDirectoryCheckItemTab.id);

                // One value is emitted, then completion, and both are delivered to the subscriber
                // on the main thread.
                e.onNext(isSuccess);

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        // The view may have detached while the work ran on the io thread, so the
                        // result is passed on only if a view is still attached.
                        if (hasView()) {
                            getView().submitResult(o);
                        }
                    }
                }, context));
    }

    /**
     * 驳回
     *
     * @param context
     * @param questionAppealTab
     */
    public void submitBack(final Context context, final TIQuestionTab tab,
                           final TIQuestionAppealTab questionAppealTab) {
        // Rejection writes back the appeal row and then the question row with whatever state the
        // caller set; no scores or operation records change. If the appeal update returns zero,
        // the question row is not written and the view receives false.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {

                boolean isSuccess = questionAppealTab.update(questionAppealTab.id) > 0
                        && tab.update(tab.id) > 0;

                e.onNext(isSuccess);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        // Same guard as in submitAgree: with no attached view, the result is
                        // dropped.
                        if (hasView()) {
                            getView().submitResult(o);
                        }
                    }
                }, context));
    }
}
