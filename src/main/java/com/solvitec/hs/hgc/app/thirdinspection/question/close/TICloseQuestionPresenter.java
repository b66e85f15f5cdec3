/*
 * Persists the voiding of an inspection question and recomputes the scoring summary of its
 * template. On an io thread it builds a void log entry, updates the question, and loads the
 * question's template row, its check item and that item's parent directory. It then fetches or
 * creates the accredited rows for the item and the directory. A single pass over the template's
 * score rows copies the item's and directory's figures, builds per-directory child lists and adds
 * up template totals. All records are written in one short-circuiting chain, and the combined
 * result reaches the view on the main thread through a ProgressSubscriber bound to the passed
 * context.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.close;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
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

public class TICloseQuestionPresenter extends BasePresenter<ITICloseQuestionView> {

    /**
     * Expects questionTab to already carry its new status and void fields from the caller; content
     * goes only into the operation log. All reads and writes run on an io thread, and the single
     * Boolean result reaches the view on the main thread.
     */
    public void submitAudit(Context context, String content, TIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                //问题作废记录
                final TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
                // Operation log entry for the void: initData seeds it from the question, then it
                // gets the void operation code, the explanation and the current time. It is the
                // first record saved in the write chain at the end.
                operateTab.initData(questionTab);
                operateTab.operateCode = TIQuestionOperateEnum.ZFWT.getCode();
                operateTab.updateRemark = content;
                operateTab.updateTime = DateUtils.getCurrentTimeMillis();

                //更新问题
                questionTab.update(questionTab.id);
                //更新模板
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().
                        getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId).get(0);

                //更新子节点
                //盘点项
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().
                        getList(TICheckItemTab.class, -1, "busCheckItemId = ?", questionTab.busCheckItemId).get(0);
                //盘点项的认定表
                TIAccreditedCheckItemTab itemTab;
                // The template and check-item lookups above take get(0), so each needs at least
                // one matching row or the stream ends in error. Here an empty result instead
                // builds a new accredited row for this batch and item, tagged with the current
                // user's project.
                List<TIAccreditedCheckItemTab> itemTabList = ThirdInspectionMgr.getInstance().
                        getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                if (ListUtils.isNotEmpty(itemTabList)) {
                    itemTab = itemTabList.get(0);
                } else {
                    itemTab = new TIAccreditedCheckItemTab();
                    itemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    itemTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    itemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //盘点项的操作表
                TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                // A fresh operation record on each call, filled with the item's scores in the loop
                // below and saved as a new row in the final chain.
                checkOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkOperateTab.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                //目录
                TICheckItemTab dirctoryTab = ThirdInspectionMgr.getInstance().
                        getList(TICheckItemTab.class, -1, "busCheckItemId = ?", checkItemTab.parentCheckItemId).get(0);
                //目录的认定表
                TIAccreditedCheckItemTab dirctoryItemTab;
                // Mirrors the item side for the item's parent directory, found through
                // parentCheckItemId; that parent row must exist for the get(0) above.
                List<TIAccreditedCheckItemTab> itemTabListt = ThirdInspectionMgr.getInstance().
                        getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", dirctoryTab.thirdInspectBatchId, dirctoryTab.busCheckItemId);
                if (ListUtils.isNotEmpty(itemTabListt)) {
                    dirctoryItemTab = itemTabListt.get(0);
                } else {
                    dirctoryItemTab = new TIAccreditedCheckItemTab();
                    dirctoryItemTab.busCheckItemId = dirctoryTab.busCheckItemId;
                    dirctoryItemTab.thirdInspectBatchId = dirctoryTab.thirdInspectBatchId;
                    dirctoryItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //目录的操作表
                TICheckOperateTab dirctoryOperateTab = new TICheckOperateTab();
                dirctoryOperateTab.busCheckItemId = dirctoryTab.busCheckItemId;
                dirctoryOperateTab.thirdInspectBatchId = dirctoryTab.thirdInspectBatchId;
                dirctoryOperateTab.operateCode = TICheckResultEnum.JC.getCode();

                //模板更新记录
                final TICheckOperateTab templateOperateTab = new TICheckOperateTab();
                // Template-level record, filled with the totals computed after the loop; its
                // operation code differs from the one used for the item and directory records.
                templateOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateOperateTab.operateCode = TICheckResultEnum.PC.getCode();

                questionTab.update(questionTab.id);

                // The rows form a flat tree: itemDirectoryFlag 1 marks a directory, and
                // parentCheckItemId ties a child to its directory. One pass over them fills the
                // item and directory records and adds up the template totals.
                List<TICheckScoreBean> list = ThirdInspectionMgr.getInstance().getTemplateScore(checkItemTab.inspectTemplateType, questionTab.thirdInspectTemplateId);
                Double deservedTotal = 0.0;
                Double deductionTotal = 0.0;
                Double realGainTotal = 0.0;
                Double directoryRateTotal = 0.0;
                // The pattern "#0.0" keeps at least one integer digit and exactly one decimal, so
                // 7 becomes "7.0" and 12.34 becomes "12.3".
                DecimalFormat df = new DecimalFormat("#0.0");

                List<TICheckItemListBean.ListBean> directoryList = new ArrayList();
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        //盘点项更新
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, list.get(i).busCheckItemId)) {
                            // Runs only for the row of the question's own check item; the
                            // operation record and the accredited row get the same figures.
                            checkOperateTab.deservedScore = list.get(i).itemDeservedScore;
                            checkOperateTab.deductionScore = list.get(i).deductionScore;
                            checkOperateTab.itemInvolveFlag = list.get(i).itemInvolveFlag;
                            checkOperateTab.questionNum = list.get(i).questionNum;

                            itemTab.deservedScore = list.get(i).itemDeservedScore;
                            itemTab.deductionScore = list.get(i).deductionScore;
                            itemTab.itemInvolveFlag = list.get(i).itemInvolveFlag;
                            // questionNum is kept as text on the operation record but parsed to
                            // int for the accredited row; non-numeric text throws
                            // NumberFormatException, and the stream then ends in error without
                            // emitting.
                            itemTab.questionNum = Integer.parseInt(list.get(i).questionNum);
                        }
                        //目录更新
                        if (StringUtils.equalsStr(dirctoryTab.busCheckItemId, list.get(i).busCheckItemId)) {
                            // Counts the directory's children whose checkFlag is 1: children
                            // flagged 1, 0, 1 give checkNum 2.
                            int checkFlag = 0;
                            for (int j = 0; j < list.size(); j++) {
                                if (StringUtils.equalsStr(dirctoryTab.busCheckItemId, list.get(j).parentCheckItemId)
                                        && list.get(j).checkFlag == 1)
                                    checkFlag++;
                            }
                            dirctoryOperateTab.directoryScoringRate = list.get(i).directoryScoringRate;
                            dirctoryOperateTab.checkNum = checkFlag;

                            dirctoryItemTab.directoryScoringRate = list.get(i).directoryScoringRate;
                            dirctoryItemTab.checkNum = checkFlag;
                        }

                        // Every directory row, not only the question's parent, gets a summary bean
                        // holding its children's check flags for the completeness count after the
                        // loop.
                        if (list.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean bean = new TICheckItemListBean.ListBean();
                            bean.busCheckItemId = list.get(i).busCheckItemId;
                            bean.itemInvolveFlag = list.get(i).itemInvolveFlag;
                            bean.childList = new ArrayList<>();

                            // Sum of deductions over this directory's children, used just below
                            // for the two template types that score per directory.
                            double deductionTotals = 0.0;
                            for (int j = 0; j < list.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, list.get(j).parentCheckItemId)) {
                                    TICheckItemTab tab = new TICheckItemTab();
                                    tab.checkFlag = list.get(j).checkFlag;
                                    bean.childList.add(tab);
                                    deductionTotals += list.get(j).deductionScore;
                                }
                            }
                            if (StringUtils.equalsStr(checkItemTab.inspectTemplateType, TITemplateTypeEnum.ZBGLXW.getCode())
                                    || StringUtils.equalsStr(checkItemTab.inspectTemplateType, TITemplateTypeEnum.JLGLXW.getCode())) {
                                // Adds the directory's deserved score minus its children's
                                // deductions, floored at zero: deserved 10 with deductions 3 and 4
                                // adds 3, and with deductions 8 and 5 adds 0.
                                realGainTotal += list.get(i).itemDeservedScore - deductionTotals > 0 ? list.get(i).itemDeservedScore - deductionTotals : 0;
                            }
                            directoryList.add(bean);
                        }

                        // For the two types above, real gain comes only from the per-directory
                        // floor. For any other type, each row with checkFlag 1, directory or item,
                        // adds deserved minus deducted, so 5 and 2 add 3, with no floor applied.
                        if (StringUtils.equalsStr(checkItemTab.inspectTemplateType, TITemplateTypeEnum.ZBGLXW.getCode())
                                || StringUtils.equalsStr(checkItemTab.inspectTemplateType, TITemplateTypeEnum.JLGLXW.getCode())) {
                        } else {
                            if (list.get(i).checkFlag == 1) {
                                realGainTotal += (list.get(i).itemDeservedScore - list.get(i).deductionScore);
                            }
                        }
                        // These three totals take every row in the list, whatever its flag, its
                        // level or the template type.
                        deservedTotal += list.get(i).itemDeservedScore;
                        deductionTotal += list.get(i).deductionScore;
                        directoryRateTotal += list.get(i).directoryScoringRate;
                    }
                }
                // checkAll counts directories. checkNum counts those whose children all have a
                // nonzero checkFlag or, with no children, whose itemInvolveFlag is 1. Three
                // directories with child flags 1,1, then 1,0, then none with involve flag 1 give
                // checkAll 3 and checkNum 2.
                int checkAll = directoryList.size();
                int checkNum = 0;
                for (int j = 0; j < directoryList.size(); j++) {
                    boolean sigleCheck;
                    if (ListUtils.isNotEmpty(directoryList.get(j).childList)) {
                        sigleCheck = true;
                        for (int k = 0; k < directoryList.get(j).childList.size(); k++) {
                            if (directoryList.get(j).childList.get(k).checkFlag == 0) {
                                sigleCheck = false;
                            }
                        }
                    } else {
                        sigleCheck = directoryList.get(j).itemInvolveFlag == 1;
                    }
                    if (sigleCheck) {
                        checkNum++;
                    }
                }
                templateOperateTab.checkNum = checkNum;
                templateOperateTab.checkAll = checkAll;
                templateOperateTab.deservedScore = deservedTotal;
                templateOperateTab.deductionScore = deductionTotal;
                templateOperateTab.realGainScore = realGainTotal;
                // The rate comes from getRate, given the template type and all four totals. The
                // operation record keeps the raw doubles, while the template row below stores them
                // formatted as text.
                templateOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(checkItemTab.inspectTemplateType, deservedTotal, deductionTotal, realGainTotal, directoryRateTotal);
                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;
                templateTab.deservedScore = df.format(deservedTotal);
                templateTab.deductionScore = df.format(deductionTotal);
                templateTab.realGainScore = df.format(realGainTotal);
                templateTab.scoringRate = df.format(templateOperateTab.scoringRate);
                // The && chain writes in this order and stops at the first false, so later records
                // are not written; templateTab.update must report at least one changed row to
                // count as success.
                boolean isSuccess = operateTab.save() && templateTab.update(templateTab.id) > 0
                        && checkOperateTab.save() && dirctoryOperateTab.save() && templateOperateTab.save()
                        && itemTab.saveAndUpdata(itemTab.id) && dirctoryItemTab.saveAndUpdata(dirctoryItemTab.id);
                // Reaching this point emits one value and then completion, so the subscriber's
                // onNext runs once per submission.
                emitter.onNext(isSuccess);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Skips the callback when the view is no longer attached, since the result
                        // arrives asynchronously on the main thread.
                        if (hasView()) {
                            getView().submitSucess(isSuccess);
                        }
                    }
                }, context));
    }
}
