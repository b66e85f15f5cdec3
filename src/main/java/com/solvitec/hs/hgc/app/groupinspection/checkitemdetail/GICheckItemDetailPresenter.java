/*
 * Presenter that reads and rewrites the results of group-inspection check items through the
 * GroupInspectionMgr singleton. It passes each result to the attached IGICheckItemDetailView only
 * while hasView() holds. The Observable-based methods build their result inside Observable.create
 * on the io scheduler and deliver it on the Android main thread through a ProgressSubscriber
 * (built with the Context) or a CustomSubscriber (built without one). notJoin and join each record
 * a new result for one check item, which differs in the itemInvolveFlag written (1 in notJoin, 0
 * in join). Each then recomputes the totals of the enclosing template from getTemplateScore and
 * writes them both to the GITemplateTab row and to a new GICheckOperateTab row. getWeightType is
 * the one synchronous method and runs on the caller's thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIWeightTypeTab;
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
 * Each view callback below is wrapped in hasView(), so a result that arrives after the view is
 * gone is dropped and never dereferences a missing view.
 */
public class GICheckItemDetailPresenter extends BasePresenter<IGICheckItemDetailView> {

    /**
     * 根据ID获取检查项
     *
     * @param context
     * @param checkItemId
     */
    public void getCheckItemData(Context context, String checkItemId) {
        // Uses the manager's getList overload that takes a subscriber and a where-clause with
        // arguments. The view receives the list as returned, so an unknown id yields whatever that
        // call gives for no matching rows rather than an error.
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> checkItemTabList) {
                // The guard is checked at delivery time, not when the query starts.
                if (hasView()) {
                    getView().getCheckItemDataResult(checkItemTabList);
                }
            }
        }, context), "busCheckItemId = ?", checkItemId);
    }

    /**
     * 根据检查项ID获取检查结果
     *
     * @param context
     * @param checkItemId
     * @param parentId
     */
    public void getCheckResult(Context context, String checkItemId, String parentId) {
        // Builds one GICheckItemResultEntity off the main thread from up to four queries. The
        // entity's checkResult is 1, 2 or 3 depending on which result tables hold rows for this
        // check item.
        Observable
                .create(new ObservableOnSubscribe<GICheckItemResultEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<GICheckItemResultEntity> e) throws Exception {
                        GICheckItemResultEntity entity = new GICheckItemResultEntity();
                        List<GIAccreditedCheckItemTab> accrreditList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "busCheckItemId = ?", checkItemId);
                        List<GICheckQualifiedTab> qualifiedTabs = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1, "busCheckItemId = ?", checkItemId);
                        // A qualified row takes precedence: if both a GICheckQualifiedTab and a
                        // GIAccreditedCheckItemTab row exist for the same busCheckItemId,
                        // checkResult is 1 and the accredited row is ignored. With neither row
                        // present, checkResult is 3 and every other entity field is left unset.
                        if (ListUtils.isNotEmpty(qualifiedTabs)) {
                            entity.checkResult = 1;
                            entity.qualifiedTab = qualifiedTabs.get(0);
                        } else if (ListUtils.isNotEmpty(accrreditList)) {
                            entity.checkResult = 2;
                            entity.accreditedCheckItemTab = accrreditList.get(0);
                            // Only in the accredited case are the item's questions loaded, newest
                            // first by createTime, so the view can list them.
                            entity.questionTabList = GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, -1, "busCheckItemId = ? order by createTime desc", checkItemId);
                            // parentItemInvolveFlag is true only when the parent's accredited row
                            // exists and has itemInvolveFlag equal to 1. A missing parent row,
                            // including one for a parentId with no row, gives false.
                            GIAccreditedCheckItemTab parentTab = GroupInspectionMgr.getInstance().getFirstList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", parentId);
                            if (parentTab != null) {
                                entity.parentItemInvolveFlag = parentTab.itemInvolveFlag == 1;
                            } else {
                                entity.parentItemInvolveFlag = false;
                            }
                        } else {
                            entity.checkResult = 3;
                        }
                        // Exactly one entity is emitted and then the stream completes, so the view
                        // callback runs once per call.
                        e.onNext(entity);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<GICheckItemResultEntity>() {
                    @Override
                    public void onNext(GICheckItemResultEntity entity) {
                        if (hasView()) {
                            getView().getCheckResult(entity);
                        }
                    }
                }, context));
    }

    /**
     * 根据检查批ID获取检查批
     *
     * @param batchId
     */
    public void getBatch(String batchId) {
        // No Context is passed here, so this query uses CustomSubscriber instead of the
        // ProgressSubscriber used by the other queries.
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new CustomSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> batchList) {
                if (hasView()) {
                    getView().getBatchResult(batchList);
                }
            }
        }), "groupInspectBatchId = ?", batchId);
    }

    /**
     * 获取权重类型
     *
     * @param weightId
     */
    public String getWeightType(String weightId) {
        // "-" is returned when weightId is empty or no weight type row matches it.
        String result = "-";
        if (StringUtils.isNotEmpty(weightId)) {
            List<GIWeightTypeTab> weightTypeList = GroupInspectionMgr.getInstance().getList(GIWeightTypeTab.class, -1, "itemWeightTypeId = ?", weightId);
            if (ListUtils.isNotEmpty(weightTypeList)) {
                // Only the first matching row is used. Example: weightTypeName "A" with
                // weightPercent 20 gives "A（20%）", with full-width parentheses around the
                // percentage.
                result = weightTypeList.get(0).weightTypeName + "（" + weightTypeList.get(0).weightPercent + "%）";
            }
        }
        return result;
    }

    /**
     * 计算检查项的扣分
     */
    public void countScore(String checkItemId, String templateType, String groupInspectTemplateId) {
        // Finds the deduction recorded for one check item in the template's score list and sends
        // it to the view rounded to two decimals.
        Observable.create(new ObservableOnSubscribe<Double>() {
            @Override
            public void subscribe(ObservableEmitter<Double> e) throws Exception {
                DecimalFormat df = new DecimalFormat("#0.00");
                Double result = 0d;
                List<GICheckScoreBean> list = GroupInspectionMgr.getInstance().getTemplateScore(templateType, groupInspectTemplateId);
                // The loop does not stop at the first match, so if busCheckItemId appears more
                // than once, the last matching entry's deductionScore wins. With no match, the
                // result stays 0.
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.equalsStr(checkItemId, list.get(i).busCheckItemId)) {
                        result = list.get(i).deductionScore;
                    }
                }
                // Rounds by formatting and parsing back. For example, 3.456 becomes "3.46" and
                // then 3.46, and 0 becomes "0.00" and then 0.0.
                e.onNext(Double.valueOf(df.format(result)));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<Double>() {
                    @Override
                    public void onNext(Double result) {
                        if (hasView()) {
                            getView().getScoreResult(result);
                        }
                    }
                }));
    }


    /**
     * 检查结果操作流程：
     * 不参与评分：1、状态为未开始：影响累计 2、检查结果
     * 检查项集合
     * 如果该检查项存在子项，那么该检查项的扣分为子项所有检查项的扣分相加
     * 如果不存在子项，直接为扣分项
     */

    public void notJoin(Context context, String groupInspectTemplateType, GICheckItemTab checkItemTab) {
        // Runs the whole sequence of deletes, inserts and updates on the io scheduler and emits
        // one Boolean built from the final four writes.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The batch and the template row (called the directory here) are both dereferenced
                // further down without a null check, so rows for the item's groupInspectBatchId
                // and groupInspectTemplateId must already exist.
                GIBatchTab batch = GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "groupInspectBatchId = ?", checkItemTab.groupInspectBatchId);
                GITemplateTab checkDirecTab = GroupInspectionMgr.getInstance().getFirstList(GITemplateTab.class, "groupInspectBatchId = ? and groupInspectTemplateId = ?", checkItemTab.groupInspectBatchId, checkItemTab.groupInspectTemplateId);
                // Collects one DELETE operation record per question of this item. They are
                // bulk-saved near the end.
                List<GIQuestionOperateTab> questionOperateTabList = new ArrayList<>();
                //删除通过的检查结果
                GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "busCheckItemId = ?", checkItemTab.busCheckItemId);
                //删除已检查的检查结果
                GroupInspectionMgr.getInstance().deleteList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", checkItemTab.busCheckItemId);
                //生成检查结果
                GIAccreditedCheckItemTab accrreditedCheckItemTab = new GIAccreditedCheckItemTab();
                // After the item's qualified and accredited rows are deleted, a single new
                // accredited row with itemInvolveFlag 1 takes their place. Its save happens here,
                // immediately, and its outcome is not part of the emitted Boolean.
                accrreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                accrreditedCheckItemTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                accrreditedCheckItemTab.itemInvolveFlag = 1;
                accrreditedCheckItemTab.save();
                // The questions must be read before the delete below, because each one is copied
                // into an operation record that logs its removal.
                List<GIQuestionTab> questionTabList = GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, -1, "busCheckItemId = ?", checkItemTab.busCheckItemId);
                for (int i = 0; i < questionTabList.size(); i++) {
                    GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
                    // The record is given the question row, then marked DELETE and stamped with
                    // the current user and time.
                    operateTab.initData(questionTabList.get(i));
                    operateTab.operateCode = GIQuestionOperateEnum.DELETE.getCode();
                    operateTab.updateUserId = UserMgr.getInstance().getUserIdStr();
                    operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                    questionOperateTabList.add(operateTab);
                }
                //删除检查项下的问题
                GroupInspectionMgr.getInstance().deleteList(GIQuestionTab.class, "busCheckItemId = ?", checkItemTab.busCheckItemId);
                //检查项操作表
                GICheckOperateTab checkItemOperateTab = new GICheckOperateTab();
                // Operation row for the item itself, with code JC and itemInvolveFlag 1. It is
                // saved only in the final expression.
                checkItemOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                checkItemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkItemOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                checkItemOperateTab.itemInvolveFlag = 1;
                //检查目录操作表
                GICheckOperateTab checkDirecOperateTab = new GICheckOperateTab();
                // Operation row for the directory, with code PC. Its status, dates, counts and
                // scores are filled in below and it is saved last.
                checkDirecOperateTab.groupInspectTemplateId = checkDirecTab.groupInspectTemplateId;
                checkDirecOperateTab.groupInspectBatchId = checkDirecTab.groupInspectBatchId;
                checkDirecOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                // A batch still in WKS moves to JXZ. The batch operation row is saved at once, but
                // the batch row itself is written only by the final update.
                if (StringUtils.equalsStr(batch.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    //检查批状态处理
                    batch.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batch.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();
                    GICheckOperateTab checkBatchOperateTab = new GICheckOperateTab();
                    checkBatchOperateTab.groupInspectBatchId = checkDirecTab.groupInspectBatchId;
                    checkBatchOperateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    checkBatchOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                    checkBatchOperateTab.save();
                }
                // This reads the directory status before it is changed to PFZ further down, so the
                // batch check count grows by one whenever this directory was still WKS, whether or
                // not the batch was. Swapping it with the block below would stop the increment.
                if (StringUtils.equalsStr(checkDirecTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    //检查批已检查数加一
                    batch.checkNum = batch.checkNum + 1;
                }
                //检查目录状态处理
                if (StringUtils.equalsStr(checkDirecTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // The first result recorded in a WKS directory stamps its start time and moves
                    // it to PFZ, and the operation row mirrors both values.
                    checkDirecTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    checkDirecTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    checkDirecTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    checkDirecOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    checkDirecOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    // Otherwise the operation row copies the directory's existing start time and
                    // status unchanged.
                    checkDirecOperateTab.templateStrDt = checkDirecTab.templateStrDt;
                    checkDirecOperateTab.inspectTemplateStatus = checkDirecTab.templateStatus;
                }
                // When isLastCheckDir holds, the directory becomes YWC with an end time,
                // overriding any PFZ set just above. The operation row is updated to match.
                if (GroupInspectionMgr.getInstance().isLastCheckDir(checkItemTab.busCheckItemId, checkItemTab.groupInspectTemplateId)) {
                    checkDirecTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    checkDirecTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    checkDirecTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();
                    checkDirecOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    checkDirecOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }
                //检查项集合
                List<GICheckScoreBean> itemList = GroupInspectionMgr.getInstance().getTemplateScore(groupInspectTemplateType, checkItemTab.groupInspectTemplateId);
                // Totals for the whole template, accumulated over every entry returned by
                // getTemplateScore.
                Double deservedScore = 0d;//目录应得分
                Double deductionScore = 0d;//目录扣分
                Double realGainScore = 0d;//实得分
                Double directoryScoringRate = 0d;//目录得分率
                // One-decimal pattern used only for the string fields of GITemplateTab. The
                // operation row keeps the unrounded doubles. Example: 12.345 is stored as "12.3".
                DecimalFormat df = new DecimalFormat("#0.0");
                //判断检查目录下检查项是否全部子项检查通过
                List<GICheckItemListBean.ListBean> checkItemAll = new ArrayList<>();
                // An empty or null score list leaves all totals at 0 and checkAll at 0.
                if (ListUtils.isNotEmpty(itemList)) {
                    for (int i = 0; i < itemList.size(); i++) {//检查项为目录判断是否有无子项检查项
                        // Only entries with itemDirectoryFlag 1 become ListBeans for the
                        // completion count, and only they add to realGainScore for the ZBGLXW and
                        // JLGLXW types.
                        if (itemList.get(i).itemDirectoryFlag == 1) {
                            // When this directory is the changed item's parent, its accredited row
                            // is refreshed or created with the directoryScoringRate and checkNum
                            // from the score entry, and a JC operation row records the same
                            // values.
                            if (StringUtils.equalsStr(itemList.get(i).busCheckItemId, checkItemTab.parentCheckItemId)) {
                                List<GIAccreditedCheckItemTab> accrreditList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?",
                                        checkItemTab.groupInspectBatchId, checkItemTab.parentCheckItemId);
                                if (ListUtils.isNotEmpty(accrreditList)) {
                                    GIAccreditedCheckItemTab accCheckTab = accrreditList.get(0);
                                    accCheckTab.directoryScoringRate = itemList.get(i).directoryScoringRate;
                                    accCheckTab.checkNum = itemList.get(i).checkNum;
                                    accCheckTab.update(accCheckTab.id);
                                } else {
                                    // Reuses the local variable. The item's own accredited row was
                                    // already saved above, so overwriting the reference loses
                                    // nothing.
                                    accrreditedCheckItemTab = new GIAccreditedCheckItemTab();
                                    accrreditedCheckItemTab.busCheckItemId = checkItemTab.parentCheckItemId;
                                    accrreditedCheckItemTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                                    accrreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                                    accrreditedCheckItemTab.directoryScoringRate = itemList.get(i).directoryScoringRate;
                                    accrreditedCheckItemTab.checkNum = itemList.get(i).checkNum;
                                    accrreditedCheckItemTab.save();
                                }
                                GICheckOperateTab parentOperateTab = new GICheckOperateTab();
                                parentOperateTab.busCheckItemId = checkItemTab.parentCheckItemId;
                                parentOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                                parentOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                                parentOperateTab.directoryScoringRate = itemList.get(i).directoryScoringRate;
                                parentOperateTab.checkNum = itemList.get(i).checkNum;
                                parentOperateTab.save();
                            }
                            // Children are the entries whose parentCheckItemId equals this
                            // directory's id. Only their checkFlag is kept, and tempNum sums their
                            // deductions.
                            GICheckItemListBean.ListBean chilListBean = new GICheckItemListBean.ListBean();
                            chilListBean.busCheckItemId = itemList.get(i).busCheckItemId;
                            chilListBean.itemInvolveFlag = itemList.get(i).itemInvolveFlag;
                            chilListBean.childList = new ArrayList<>();
                            Double tempNum = 0d;
                            for (int j = 0; j < itemList.size(); j++) {
                                if (StringUtils.equalsStr(chilListBean.busCheckItemId, itemList.get(j).parentCheckItemId)) {
                                    GICheckItemTab childTab = new GICheckItemTab();
                                    childTab.checkFlag = itemList.get(j).checkFlag;
                                    chilListBean.childList.add(childTab);
                                    tempNum = tempNum + itemList.get(j).deductionScore;
                                }
                            }
                            // For ZBGLXW and JLGLXW, each directory adds its deserved score minus
                            // its children's deductions, floored at 0. Example: deserved 10 with
                            // child deductions 4 and 8 adds 0, and with one child deducting 3 it
                            // adds 7.
                            if (StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.ZBGLXW.getCode())
                                    || StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.JLGLXW.getCode())) {
                                realGainScore = realGainScore + (itemList.get(i).itemDeservedScore - tempNum > 0 ? (itemList.get(i).itemDeservedScore - tempNum) : 0d);
                            }

                            checkItemAll.add(chilListBean);
                        }
                        // For every other type, each entry with checkFlag 1, directory or not,
                        // adds its deserved score minus its own deduction with no floor. Example:
                        // 5 minus 2 adds 3.
                        if (!(StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.JLGLXW.getCode()))) {
                            if (itemList.get(i).checkFlag == 1) {
                                realGainScore = realGainScore + itemList.get(i).itemDeservedScore - itemList.get(i).deductionScore;
                            }
                        }
                        // These sums run over every entry, so a directory and each of its children
                        // all contribute.
                        deservedScore = deservedScore + itemList.get(i).itemDeservedScore;
                        deductionScore = deductionScore + itemList.get(i).deductionScore;
                        directoryScoringRate = directoryScoringRate + itemList.get(i).directoryScoringRate;
                    }

                }

                // checkAll is the number of directory entries. checkNum counts those whose
                // children all have a checkFlag other than 0, or, when a directory has no
                // children, whose itemInvolveFlag is 1. Example: children with flags 1 and 0 are
                // not counted, and flags 1 and 1 are counted.
                int checkNum = 0;
                int checkAll = checkItemAll.size();
                for (int i = 0; i < checkItemAll.size(); i++) {
                    boolean allFlag = true;
                    if (ListUtils.isNotEmpty(checkItemAll.get(i).childList)) {
                        for (int j = 0; j < checkItemAll.get(i).childList.size(); j++) {
                            if (checkItemAll.get(i).childList.get(j).checkFlag == 0) {
                                allFlag = false;
                            }
                        }
                    } else {
                        // A directory without children is counted on its itemInvolveFlag alone.
                        allFlag = checkItemAll.get(i).itemInvolveFlag == 1 ? true : false;
                    }
                    if (allFlag) {
                        checkNum++;
                    }
                }


                //结果赋值
                checkDirecOperateTab.checkNum = checkNum;
                // The operation row gets the raw totals, and the scoring rate is taken from
                // getRate for this template type and the four sums.
                checkDirecOperateTab.checkAll = checkAll;
                checkDirecOperateTab.deservedScore = deservedScore;
                checkDirecOperateTab.deductionScore = deductionScore;
                checkDirecOperateTab.realGainScore = realGainScore;
                checkDirecOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(groupInspectTemplateType, deservedScore, deductionScore, realGainScore, directoryScoringRate);

                // The template row stores the same counts but keeps its scores as one-decimal
                // strings, including the rate just computed for the operation row.
                checkDirecTab.checkNum = checkNum;
                checkDirecTab.checkAll = checkAll;
                checkDirecTab.deservedScore = df.format(deservedScore);
                checkDirecTab.deductionScore = df.format(deductionScore);
                checkDirecTab.realGainScore = df.format(realGainScore);
                checkDirecTab.scoringRate = df.format(checkDirecOperateTab.scoringRate);
                // The question delete records are written before the final updates, and the result
                // of this save is not part of the emitted Boolean.
                LitePal.saveAll(questionOperateTabList);
                // The && chain short-circuits. If the batch update affects 0 rows, the template
                // update and both operation saves are skipped and false is emitted, but writes
                // already made earlier in this method stay in place.
                e.onNext(batch.update(batch.id) > 0 && checkDirecTab.update(checkDirecTab.id) > 0
                        && checkItemOperateTab.save() && checkDirecOperateTab.save());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            // The view receives the combined Boolean and decides how to react to
                            // false.
                            getView().notJoinResult(result);
                        }
                    }
                }, context));
    }

    /**
     * 检查项操作：
     * 1、所有检查项都不通过也可操作
     * 2、涉及累计
     */
    public void join(Context context, String groupInspectTemplateType, GICheckItemTab checkItemTab) {
        // Same recomputation as notJoin, but it writes itemInvolveFlag 0 and never touches the
        // batch row.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The template row must exist, because it is dereferenced without a check.
                GITemplateTab checkDirecTab = GroupInspectionMgr.getInstance().getFirstList(GITemplateTab.class, "groupInspectBatchId = ? and groupInspectTemplateId = ?", checkItemTab.groupInspectBatchId, checkItemTab.groupInspectTemplateId);
                //删除已检查的检查结果
                GroupInspectionMgr.getInstance().deleteList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", checkItemTab.busCheckItemId);
                //检查项操作表
                GICheckOperateTab checkItemOperateTab = new GICheckOperateTab();
                // Only the item's accredited rows are deleted, and no new accredited row is
                // created for the item itself. Its qualified rows and questions are left in place.
                checkItemOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                checkItemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                checkItemOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                checkItemOperateTab.itemInvolveFlag = 0;
                //检查目录操作表
                GICheckOperateTab checkDirecOperateTab = new GICheckOperateTab();
                checkDirecOperateTab.groupInspectTemplateId = checkDirecTab.groupInspectTemplateId;
                checkDirecOperateTab.groupInspectBatchId = checkDirecTab.groupInspectBatchId;
                checkDirecOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                // The operation row starts from the directory's current start time and status,
                // which the block below may change.
                checkDirecOperateTab.templateStrDt = checkDirecTab.templateStrDt;
                checkDirecOperateTab.inspectTemplateStatus = checkDirecTab.templateStatus;
                // A directory in YWC returns to PFZ with its end time reset to 0 in both the
                // template row and the operation row. Any other status is kept.
                if (StringUtils.equalsStr(checkDirecTab.templateStatus, GITemplateStatusEnum.YWC.getCode())) {
                    checkDirecTab.templateEndDt = 0L;
                    checkDirecTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    checkDirecTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    checkDirecOperateTab.templateEndDt = 0L;
                    checkDirecOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                }
                //检查项集合
                List<GICheckScoreBean> itemList = GroupInspectionMgr.getInstance().getTemplateScore(groupInspectTemplateType, checkItemTab.groupInspectTemplateId);
                Double deservedScore = 0d;//目录应得分
                Double deductionScore = 0d;//目录扣分
                Double realGainScore = 0d;//实得分
                Double directoryScoringRate = 0d;//目录得分率
                DecimalFormat df = new DecimalFormat("#0.0");
                List<GICheckItemListBean.ListBean> checkItemAll = new ArrayList<>();
                // Stays true only if no entry has checkFlag 1, so an empty score list also leaves
                // it true.
                boolean isAllNot = true;
                if (ListUtils.isNotEmpty(itemList)) {
                    for (int i = 0; i < itemList.size(); i++) {//检查项为目录判断是否有无子项检查项
                        //判断是否为所有项都检查为不通过
                        if (itemList.get(i).checkFlag == 1) {
                            isAllNot = false;
                        }
                        // Directory handling, the parent refresh, the child sums and the
                        // realGainScore rules are the same as in notJoin.
                        if (itemList.get(i).itemDirectoryFlag == 1) {
                            if (StringUtils.equalsStr(itemList.get(i).busCheckItemId, checkItemTab.parentCheckItemId)) {
                                List<GIAccreditedCheckItemTab> accrreditList = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?",
                                        checkItemTab.groupInspectBatchId, checkItemTab.parentCheckItemId);
                                if (ListUtils.isNotEmpty(accrreditList)) {
                                    GIAccreditedCheckItemTab accCheckTab = accrreditList.get(0);
                                    accCheckTab.directoryScoringRate = itemList.get(i).directoryScoringRate;
                                    accCheckTab.checkNum = itemList.get(i).checkNum;
                                    accCheckTab.update(accCheckTab.id);
                                } else {
                                    GIAccreditedCheckItemTab accrreditedCheckItemTab = new GIAccreditedCheckItemTab();
                                    accrreditedCheckItemTab.busCheckItemId = checkItemTab.parentCheckItemId;
                                    accrreditedCheckItemTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                                    accrreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                                    accrreditedCheckItemTab.directoryScoringRate = itemList.get(i).directoryScoringRate;
                                    accrreditedCheckItemTab.checkNum = itemList.get(i).checkNum;
                                    accrreditedCheckItemTab.save();
                                }
                                GICheckOperateTab parentOperateTab = new GICheckOperateTab();
                                parentOperateTab.busCheckItemId = checkItemTab.parentCheckItemId;
                                parentOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                                parentOperateTab.operateCode = GICheckResultEnum.JC.getCode();
                                parentOperateTab.directoryScoringRate = itemList.get(i).directoryScoringRate;
                                parentOperateTab.checkNum = itemList.get(i).checkNum;
                                parentOperateTab.save();
                            }
                            GICheckItemListBean.ListBean chilListBean = new GICheckItemListBean.ListBean();
                            chilListBean.busCheckItemId = itemList.get(i).busCheckItemId;
                            chilListBean.itemInvolveFlag = itemList.get(i).itemInvolveFlag;
                            chilListBean.childList = new ArrayList<>();
                            Double tempNum = 0d;
                            for (int j = 0; j < itemList.size(); j++) {
                                if (StringUtils.equalsStr(chilListBean.busCheckItemId, itemList.get(j).parentCheckItemId)) {
                                    GICheckItemTab childTab = new GICheckItemTab();
                                    childTab.checkFlag = itemList.get(j).checkFlag;
                                    chilListBean.childList.add(childTab);
                                    tempNum = tempNum + itemList.get(j).deductionScore;
                                }
                            }
                            if (StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.ZBGLXW.getCode())
                                    || StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.JLGLXW.getCode())) {
                                realGainScore = realGainScore + (itemList.get(i).itemDeservedScore - tempNum > 0 ? (itemList.get(i).itemDeservedScore - tempNum) : 0d);
                            }

                            checkItemAll.add(chilListBean);
                        }
                        // Same per-entry realGainScore rule as in notJoin for types other than
                        // ZBGLXW and JLGLXW.
                        if (!(StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.JLGLXW.getCode()))) {
                            if (itemList.get(i).checkFlag == 1) {
                                realGainScore = realGainScore + itemList.get(i).itemDeservedScore - itemList.get(i).deductionScore;
                            }
                        }
                        // Totals run over every entry, as in notJoin.
                        deservedScore = deservedScore + itemList.get(i).itemDeservedScore;
                        deductionScore = deductionScore + itemList.get(i).deductionScore;
                        directoryScoringRate = directoryScoringRate + itemList.get(i).directoryScoringRate;
                    }
                }

                // checkNum and checkAll use the same completion rule as in notJoin.
                int checkNum = 0;
                int checkAll = checkItemAll.size();
                for (int i = 0; i < checkItemAll.size(); i++) {
                    boolean allFlag = true;
                    if (ListUtils.isNotEmpty(checkItemAll.get(i).childList)) {
                        for (int j = 0; j < checkItemAll.get(i).childList.size(); j++) {
                            if (checkItemAll.get(i).childList.get(j).checkFlag == 0) {
                                allFlag = false;
                            }
                        }
                    } else {
                        allFlag = checkItemAll.get(i).itemInvolveFlag == 1 ? true : false;
                    }
                    if (allFlag) {
                        checkNum++;
                    }
                }
                //结果赋值
                checkDirecOperateTab.checkNum = checkNum;
                checkDirecOperateTab.checkAll = checkAll;
                checkDirecOperateTab.deservedScore = deservedScore;
                checkDirecOperateTab.deductionScore = deductionScore;
                checkDirecOperateTab.realGainScore = realGainScore;
                // For AQSCJC, when no entry has checkFlag 1, the rate is forced to 0 and getRate
                // is not called. Example: three entries with checkFlag 0 give scoringRate 0 and a
                // stored "0.0".
                if (StringUtils.equalsStr(groupInspectTemplateType, GITemplateTypeEnum.AQSCJC.getCode()) && isAllNot) {
                    checkDirecOperateTab.scoringRate = 0d;
                } else {
                    checkDirecOperateTab.scoringRate = GroupInspectionMgr.getInstance().getRate(groupInspectTemplateType, deservedScore, deductionScore, realGainScore, directoryScoringRate);
                }

                checkDirecTab.checkNum = checkNum;
                checkDirecTab.checkAll = checkAll;
                // As in notJoin, the template row holds one-decimal strings while the operation
                // row keeps the unrounded doubles.
                checkDirecTab.deservedScore = df.format(deservedScore);
                checkDirecTab.deductionScore = df.format(deductionScore);
                checkDirecTab.realGainScore = df.format(realGainScore);
                checkDirecTab.scoringRate = df.format(checkDirecOperateTab.scoringRate);
                // Short-circuits like notJoin. A template update that affects 0 rows skips both
                // operation saves and emits false.
                e.onNext(checkDirecTab.update(checkDirecTab.id) > 0 && checkItemOperateTab.save() && checkDirecOperateTab.save());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            // The view receives the combined Boolean from the three writes above.
                            getView().joinResult(result);
                        }
                    }
                }, context));
    }


}
