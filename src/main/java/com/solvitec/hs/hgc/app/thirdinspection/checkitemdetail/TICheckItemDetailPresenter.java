/*
 * Presenter for a check-item detail screen that reads and writes third-inspection records in a
 * local database through ThirdInspectionMgr and LitePal table classes. The read methods look up an
 * item, its batch, its stored result, its weight type and its deduction, and hand each result to
 * the attached view. notJoin and join write a new result for one item, then recompute the
 * template's counts and scores from getTemplateScore rows. Work built with Observable.create runs
 * on the io scheduler and is delivered on the Android main thread. Every onNext callback checks
 * hasView() first, so a result that arrives after the view is gone is not delivered.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckScoreBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIWeightTypeTab;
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
 * Declares no fields. Its methods share only the view reached through hasView()/getView() and the
 * ThirdInspectionMgr and UserMgr singletons, so calls do not depend on each other's order.
 */
public class TICheckItemDetailPresenter extends BasePresenter<ITICheckItemDetailView> {

    /**
     * Queries the TICheckItemTab rows whose busCheckItemId matches and passes the whole list,
     * which may hold zero or more rows, to the view unchanged.
     */
    public void getCheckItemData(Context context, String checkItemId) {
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> data) {
                if (hasView()) {
                    getView().getCheckItemDataResult(data);
                }
            }
        }, context), "busCheckItemId = ?", checkItemId);
    }

    /**
     * Reduces the item's stored result to one of three codes in a single TICheckItemResultEntity:
     * 1 when a TICheckQualifiedTab row exists, 2 when only a TIAccreditedCheckItemTab row exists,
     * and 3 when neither exists.
     */
    public void getCheckResult(Context context, String checkItemId, String parentId) {
        Observable.create(new ObservableOnSubscribe<TICheckItemResultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemResultEntity> e) throws Exception {
                TICheckItemResultEntity entity = new TICheckItemResultEntity();
                List<TIAccreditedCheckItemTab> incluedId = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "busCheckItemId = ?", checkItemId);
                List<TICheckQualifiedTab> qualifiedList = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, "busCheckItemId = ?", checkItemId);
                // The qualified test runs first, so an item with rows in both tables is reported
                // as 1 and its accredited row is ignored. Only the first row of each list is kept.
                if (ListUtils.isNotEmpty(qualifiedList)) {
                    //合格
                    entity.checkResult = 1;
                    entity.qualifiedTab = qualifiedList.get(0);
                } else if (ListUtils.isNotEmpty(incluedId)) {
                    //涉及
                    entity.checkResult = 2;
                    entity.accreditedCheckItemTab = incluedId.get(0);
                    // Questions are loaded only in state 2, ordered by newest createTime first. In
                    // states 1 and 3 this method never sets questionTabList.
                    entity.questionTabList = ThirdInspectionMgr.getInstance().getList(TIQuestionTab.class, -1, "busCheckItemId = ? order by createTime desc", checkItemId);
                    // parentItemInvolveFlag is true only when the parent item has an accredited
                    // row whose itemInvolveFlag is 1. A missing parent row gives false.
                    TIAccreditedCheckItemTab parentTab = ThirdInspectionMgr.getInstance().getFirstList(TIAccreditedCheckItemTab.class, "busCheckItemId = ?", parentId);
                    if (parentTab != null) {
                        entity.parentItemInvolveFlag = parentTab.itemInvolveFlag == 1;
                    } else {
                        entity.parentItemInvolveFlag = false;
                    }
                } else {
                    entity.checkResult = 3;
                }
                // One entity is emitted per call, followed by completion, so the view gets at most
                // one getCheckResult callback.
                e.onNext(entity);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<TICheckItemResultEntity>() {
                    @Override
                    public void onNext(TICheckItemResultEntity data) {
                        if (hasView()) {
                            getView().getCheckResult(data);
                        }
                    }
                }, context));
    }

    /**
     * Loads the batch rows with the given thirdInspectBatchId and passes the list to the view.
     * Unlike getCheckItemData, no context is handed to the subscriber.
     */
    public void getBatch(String batchId) {
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> data) {
                if (hasView()) {
                    getView().getBatchResult(data);
                }
            }
        }), "thirdInspectBatchId = ?", batchId);
    }

    /**
     * Runs synchronously on the caller's thread and returns a display string. It returns "-" when
     * the id is empty or no TIWeightTypeTab row matches. Otherwise it returns the first row's name
     * followed by its percent in full-width parentheses, so name A with percent 20 gives A（20%）.
     */
    public String getWeightType(String itemWeightTypeId) {
        String weightTypeStr = "-";
        if (StringUtils.isNotEmpty(itemWeightTypeId)) {
            List<TIWeightTypeTab> weightTypeList = ThirdInspectionMgr.getInstance().getList(TIWeightTypeTab.class, -1, "itemWeightTypeId = ?", itemWeightTypeId);
            if (ListUtils.isNotEmpty(weightTypeList)) {
                weightTypeStr = weightTypeList.get(0).weightTypeName + "（" + weightTypeList.get(0).weightPercent + "%）";
            }
        }
        return weightTypeStr;
    }

    /**
     * 获取检查项的扣分
     *
     * @param checkItemId
     * @param type
     * @param templateId
     */
    public void countScore(String checkItemId, String type, String templateId) {
        // Scans every row of getTemplateScore(type, templateId) and keeps the deductionScore of
        // the last row whose busCheckItemId equals checkItemId. The loop does not stop at the
        // first match, and no match leaves 0.0.
        Observable.create(new ObservableOnSubscribe<Double>() {
            @Override
            public void subscribe(ObservableEmitter<Double> e) throws Exception {
                DecimalFormat df = new DecimalFormat("#0.00");
                Double score = 0.0;
                List<TICheckScoreBean> templateScore = ThirdInspectionMgr.getInstance().getTemplateScore(type, templateId);
                for (int i = 0; i < templateScore.size(); i++) {
                    if (StringUtils.equalsStr(checkItemId, templateScore.get(i).busCheckItemId)) {
                        score = templateScore.get(i).deductionScore;
                    }
                }
                // The score is formatted with two decimals and then parsed back, so 3.5 becomes
                // "3.50" and then 3.5. Any further decimals are rounded away before the view
                // receives the value.
                e.onNext(Double.valueOf(df.format(score)));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<Double>() {
                    @Override
                    public void onNext(Double data) {
                        if (hasView()) {
                            getView().getScoreResult(data);
                        }
                    }
                }));
    }

    /**
     * 不涉及
     *
     * @param context
     * @param checkResultType
     * @param checkItem
     */
    public void notJoin(Context context, String checkResultType, TICheckItemTab checkItem) {
        // Stores the item with an accredited row whose itemInvolveFlag is 1, deletes its
        // questions, moves the batch and template status forward and recomputes the template
        // totals. The Boolean sent to the view is true only when the final updates and saves all
        // report success. batchTab and templateTab are used without null checks, so both rows must
        // exist.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getFirstList(TIBatchTab.class, "thirdInspectBatchId = ?", checkItem.thirdInspectBatchId);
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getFirstList(TITemplateTab.class, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", checkItem.thirdInspectBatchId, checkItem.thirdInspectTemplateId);
                List<TIQuestionOperateTab> questionOperateTabs = new ArrayList<>();
                //清除原有的检查结果
                ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "busCheckItemId = ?", checkItem.busCheckItemId);
                ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab.class, "busCheckItemId = ?", checkItem.busCheckItemId);
                // The deletes above filter on busCheckItemId alone, across every batch. After this
                // save the item has one accredited row with itemInvolveFlag 1 and no qualified
                // row, which getCheckResult reports as state 2.
                TIAccreditedCheckItemTab accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                accreditedCheckItemTab.busCheckItemId = checkItem.busCheckItemId;
                accreditedCheckItemTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                accreditedCheckItemTab.itemInvolveFlag = 1;
                accreditedCheckItemTab.save();
                // Each existing question is copied into a DELETE operation record before the rows
                // themselves are deleted below; swapping these steps would leave nothing to copy.
                // The records stay in memory until saveAll writes them together near the end.
                List<TIQuestionTab> questionTabList = ThirdInspectionMgr.getInstance().getList(TIQuestionTab.class, -1, "busCheckItemId = ?", checkItem.busCheckItemId);
                for (int i = 0; i < questionTabList.size(); i++) {
                    TIQuestionOperateTab tab = new TIQuestionOperateTab();
                    tab.initData(questionTabList.get(i));
                    tab.operateCode = TIQuestionOperateEnum.DELETE.getCode();
                    tab.updateUserId = UserMgr.getInstance().getUserIdStr();
                    tab.updateTime = DateUtils.getCurrentTimeMillis();
                    questionOperateTabs.add(tab);
                }
                //删除关联的问题
                ThirdInspectionMgr.getInstance().deleteList(TIQuestionTab.class, "busCheckItemId = ?", checkItem.busCheckItemId);
                //保存检查项操作状态
                TICheckOperateTab checkItemOperateTab = new TICheckOperateTab();
                // Item-level operation record with the JC code and itemInvolveFlag 1. It is saved
                // only as part of the final success chain.
                checkItemOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                checkItemOperateTab.busCheckItemId = checkItem.busCheckItemId;
                checkItemOperateTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                checkItemOperateTab.itemInvolveFlag = 1;

                //保存检查批操作状态表
                TICheckOperateTab checkBatchOperateTab = new TICheckOperateTab();
                // Batch-level operation record with the PC code. Its status, dates, counts and
                // scores are filled in by the steps below, and it is saved last.
                checkBatchOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                checkBatchOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                checkBatchOperateTab.operateCode = TICheckResultEnum.PC.getCode();

                //计算检查项的数量，得分，扣分
                int checkNum = 0;//一级检查项检查数量
                int checkAll = 0;//一级检查项数量
                Double deservedScore = 0.0;//应得分
                Double deductionScore = 0.0;//扣分
                Double scoringRate = 0.0;//得分率
                DecimalFormat df1 = new DecimalFormat("#0.0");
                //实际得分
                Double realGainScore = 0.0;

                // Only a batch still in WKS moves to JXZ and gets its own operation record. The
                // batch checkNum rises when the template is still WKS. That test must run before
                // the template status is changed to PFZ below, or it would never be true.
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();
                    TICheckOperateTab batch = new TICheckOperateTab();
                    batch.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    batch.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batch.operateCode = TICheckResultEnum.PC.getCode();
                    batch.save();
                }
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    batchTab.checkNum++;
                }

                // A template still in WKS moves to PFZ, and both the template and the record get
                // the current time as start date. Otherwise the record copies the template's
                // current start date and status unchanged.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    //保存检查批操作状态表
                    checkBatchOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    checkBatchOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    //保存检查批操作状态表
                    checkBatchOperateTab.templateStrDt = templateTab.templateStrDt;
                    checkBatchOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                }
                // When isLastCheckDir reports true, the template moves to YWC with the current
                // time as end date, overriding the PFZ set just above. The record's status follows
                // the same change.
                boolean isLast = ThirdInspectionMgr.getInstance().isLastCheckDir(checkItem.busCheckItemId, checkItem.thirdInspectTemplateId);
                //如果检查项是末级检查项
                if (isLast) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    //保存检查批状态表
                    checkBatchOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    checkBatchOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }
                // The score rows are fetched after this item's rows were replaced above. The loop
                // treats rows with itemDirectoryFlag 1 as directories and links the other rows to
                // them through parentCheckItemId.
                List<TICheckScoreBean> templateScore = ThirdInspectionMgr.getInstance().getTemplateScore(checkResultType, checkItem.thirdInspectTemplateId);

                List<TICheckItemListBean.ListBean> allList = new ArrayList();

                if (ListUtils.isNotEmpty(templateScore)) {
                    for (int i = 0; i < templateScore.size(); i++) {
                        //一级检查项
                        if (templateScore.get(i).itemDirectoryFlag == 1) {
                            // Only the directory that is this item's parent is written. Its
                            // accredited row in this batch is updated with the score row's
                            // directoryScoringRate and checkNum, or inserted with the current
                            // project id when missing. A JC operation record carrying the same
                            // values is then saved at once.
                            if (StringUtils.equalsStr(templateScore.get(i).busCheckItemId, checkItem.parentCheckItemId)) {
                                List<TIAccreditedCheckItemTab> list = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItem.thirdInspectBatchId, checkItem.parentCheckItemId);
                                if (ListUtils.isNotEmpty(list)) {
                                    //update
                                    list.get(0).directoryScoringRate = templateScore.get(i).directoryScoringRate;
                                    list.get(0).checkNum = templateScore.get(i).checkNum;
                                    list.get(0).update(list.get(0).id);
                                } else {
                                    //save
                                    TIAccreditedCheckItemTab tab = new TIAccreditedCheckItemTab();
                                    tab.busCheckItemId = checkItem.parentCheckItemId;
                                    tab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                                    tab.busProjectId = UserMgr.getInstance().getProjectId();
                                    tab.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                                    tab.checkNum = templateScore.get(i).checkNum;
                                    tab.save();
                                }
                                //保存检查项操作状态
                                TICheckOperateTab pTab = new TICheckOperateTab();
                                pTab.busCheckItemId = checkItem.parentCheckItemId;
                                pTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                                pTab.operateCode = TICheckResultEnum.JC.getCode();
                                pTab.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                                pTab.checkNum = templateScore.get(i).checkNum;
                                pTab.save();
                            }
                            // tempBean keeps only each child's checkFlag and the directory's
                            // itemInvolveFlag, which is all the checkNum count below reads.
                            // childScore sums the children's deductions. The inner loop scans the
                            // whole list once per directory, so the work grows with the square of
                            // the row count.
                            TICheckItemListBean.ListBean tempBean = new TICheckItemListBean.ListBean();
                            tempBean.busCheckItemId = templateScore.get(i).busCheckItemId;
                            tempBean.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            tempBean.childList = new ArrayList<>();
                            double childScore = 0.0;
                            for (int j = 0; j < templateScore.size(); j++) {
                                if (StringUtils.equalsStr(tempBean.busCheckItemId, templateScore.get(j).parentCheckItemId)) {
                                    TICheckItemTab tab = new TICheckItemTab();
                                    tab.checkFlag = templateScore.get(j).checkFlag;
                                    tempBean.childList.add(tab);
                                    childScore += templateScore.get(j).deductionScore;
                                }
                            }
                            //战斗力评比 实际得分
                            if (StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.JLGLXW.getCode())) {
                                double score = templateScore.get(i).itemDeservedScore - childScore > 0 ? templateScore.get(i).itemDeservedScore - childScore : 0;
                                realGainScore += score;
                            }
                            allList.add(tempBean);
                        }
                        //实际得分
                        if (!StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.ZBGLXW.getCode())
                                ||
                                !StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.JLGLXW.getCode())) {
                            // Only rows that are checked (checkFlag 1) and not flagged
                            // itemInvolveFlag 1 add to the totals; to realGainScore only outside
                            // ZBGLXW and JLGLXW, whose directories already added it above. For
                            // example, deserved 5 and deduction 2 add 3 to realGainScore, 5 to
                            // deservedScore and 2 to deductionScore.
                            if (templateScore.get(i).checkFlag == 1 && templateScore.get(i).itemInvolveFlag != 1) {
                                if (!StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.JLGLXW.getCode())) {
                                    realGainScore = realGainScore + templateScore.get(i).itemDeservedScore - templateScore.get(i).deductionScore;
                                }
                                deservedScore = deservedScore + templateScore.get(i).itemDeservedScore;
                                deductionScore = deductionScore + templateScore.get(i).deductionScore;
                            }
                        }
                        // scoringRate sums directoryScoringRate over every row, not only the
                        // counted ones, and is later passed to getRate together with the three
                        // totals.
                        scoringRate = scoringRate + templateScore.get(i).directoryScoringRate;
                    }
                }

                // checkAll is the number of directories. A directory counts toward checkNum when
                // it has children and none of them has checkFlag 0, or when it has no children and
                // its itemInvolveFlag is 1. Children with flags 1, 1 and 0 keep the directory out
                // of the count.
                checkAll = allList.size();
                for (int i = 0; i < allList.size(); i++) {
                    boolean isCheck;
                    if (ListUtils.isNotEmpty(allList.get(i).childList)) {
                        isCheck = true;
                        for (int j = 0; j < allList.get(i).childList.size(); j++) {
                            if (allList.get(i).childList.get(j).checkFlag == 0) {
                                isCheck = false;
                            }
                        }
                    } else {
                        isCheck = allList.get(i).itemInvolveFlag == 1 ? true : false;
                    }
                    if (isCheck) {
                        checkNum++;
                    }
                }

                checkBatchOperateTab.checkNum = checkNum;
                checkBatchOperateTab.checkAll = checkAll;
                checkBatchOperateTab.deservedScore = deservedScore;
                checkBatchOperateTab.deductionScore = deductionScore;
                //实际得分
                checkBatchOperateTab.realGainScore = realGainScore;
                // getRate receives the template type, the three totals and the summed rates. Its
                // result is the scoring rate stored in both the record and the template.
                scoringRate = ThirdInspectionMgr.getInstance().getRate(checkResultType, deservedScore, deductionScore, realGainScore, scoringRate);
                checkBatchOperateTab.scoringRate = scoringRate;

                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;
                // The operation record keeps the raw doubles, while the template stores
                // one-decimal strings, so 12.36 is stored as "12.4".
                templateTab.deservedScore = df1.format(deservedScore);
                templateTab.deductionScore = df1.format(deductionScore);
                //实际得分
                templateTab.realGainScore = df1.format(realGainScore);
                templateTab.scoringRate = df1.format(checkBatchOperateTab.scoringRate);
                // The question DELETE records are written first and are not part of the success
                // result. The && chain stops at the first step that fails, so a batch update that
                // changes no row means the template update and both operation saves never run.
                LitePal.saveAll(questionOperateTabs);
                boolean isSucRes = batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 && checkItemOperateTab.save() && checkBatchOperateTab.save();
                e.onNext(isSucRes);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (hasView()) {
                            getView().notJoinResult(aBoolean);
                        }
                    }
                }, context));
    }

    /**
     * Removes the item's accredited row, records a JC operation with itemInvolveFlag 0 and
     * recomputes the template totals much as notJoin does, with the differences noted below. The
     * batch row is neither read nor changed. templateTab is used without a null check, so the
     * template row must exist.
     */
    public void join(Context context, String checkResultType, TICheckItemTab checkItem) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getFirstList(TITemplateTab.class, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", checkItem.thirdInspectBatchId, checkItem.thirdInspectTemplateId);
                //清除不涉及记录
                ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab.class, "busCheckItemId = ?", checkItem.busCheckItemId);
                //保存检查项操作状态
                TICheckOperateTab checkItemOperateTab = new TICheckOperateTab();
                checkItemOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                checkItemOperateTab.busCheckItemId = checkItem.busCheckItemId;
                checkItemOperateTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                checkItemOperateTab.itemInvolveFlag = 0;

                //保存检查批操作状态
                TICheckOperateTab checkBatchoperateTab = new TICheckOperateTab();
                checkBatchoperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                checkBatchoperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                checkBatchoperateTab.operateCode = TICheckResultEnum.PC.getCode();
                checkBatchoperateTab.templateStrDt = templateTab.templateStrDt;
                checkBatchoperateTab.inspectTemplateStatus = templateTab.templateStatus;
                // The record starts with the template's current start date and status. A template
                // in YWC is moved back to PFZ and its end date is reset to 0, in both the template
                // and the record.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.YWC.getCode())) {
                    templateTab.templateEndDt = 0L;
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    checkBatchoperateTab.templateEndDt = 0L;
                    checkBatchoperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                }
                //计算检查项的数量，得分，扣分
                int checkNum = 0;//一级检查项检查数量
                int checkAll = 0;//一级检查项数量
                Double deservedScore = 0.0;//应得分
                Double deductionScore = 0.0;//扣分
                Double scoringRate = 0.0;//得分率
                DecimalFormat df = new DecimalFormat("#0.0");
                //实际得分
                Double realGainScore = 0.0;
                //没有任何检查项被检查
                boolean noneChecked = true;


                List<TICheckItemListBean.ListBean> allList = new ArrayList();

                List<TICheckScoreBean> templateScore = ThirdInspectionMgr.getInstance().getTemplateScore(checkResultType, checkItem.thirdInspectTemplateId);
                if (ListUtils.isNotEmpty(templateScore)) {
                    for (int i = 0; i < templateScore.size(); i++) {

                        // noneChecked stays true only when no row has checkFlag 1, which includes
                        // an empty score list. It is read only in the AQSCJC case below.
                        if (templateScore.get(i).checkFlag == 1) {
                            noneChecked = false;
                        }

                        //一级检查项
                        if (templateScore.get(i).itemDirectoryFlag == 1) {
                            // Same parent-directory update or insert and immediate JC record as in
                            // notJoin.
                            if (StringUtils.equalsStr(templateScore.get(i).busCheckItemId, checkItem.parentCheckItemId)) {
                                List<TIAccreditedCheckItemTab> list = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItem.thirdInspectBatchId, checkItem.parentCheckItemId);
                                if (ListUtils.isNotEmpty(list)) {
                                    //update
                                    list.get(0).directoryScoringRate = templateScore.get(i).directoryScoringRate;
                                    list.get(0).checkNum = templateScore.get(i).checkNum;
                                    list.get(0).update(list.get(0).id);
                                } else {
                                    //save
                                    TIAccreditedCheckItemTab tab = new TIAccreditedCheckItemTab();
                                    tab.busCheckItemId = checkItem.parentCheckItemId;
                                    tab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                                    tab.busProjectId = UserMgr.getInstance().getProjectId();
                                    tab.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                                    tab.checkNum = templateScore.get(i).checkNum;
                                    tab.save();
                                }
                                //保存检查项操作状态
                                TICheckOperateTab pTab = new TICheckOperateTab();
                                pTab.busCheckItemId = checkItem.parentCheckItemId;
                                pTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                                pTab.operateCode = TICheckResultEnum.JC.getCode();
                                pTab.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                                pTab.checkNum = templateScore.get(i).checkNum;
                                pTab.save();
                            }
                            // The directory summary and childScore are built as in notJoin, and
                            // ZBGLXW and JLGLXW again add each directory's remainder, never below
                            // zero.
                            TICheckItemListBean.ListBean tempBean = new TICheckItemListBean.ListBean();
                            tempBean.busCheckItemId = templateScore.get(i).busCheckItemId;
                            tempBean.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            tempBean.childList = new ArrayList<>();
                            double childScore = 0.0;
                            for (int j = 0; j < templateScore.size(); j++) {
                                if (StringUtils.equalsStr(tempBean.busCheckItemId, templateScore.get(j).parentCheckItemId)) {
                                    TICheckItemTab tab = new TICheckItemTab();
                                    tab.checkFlag = templateScore.get(j).checkFlag;
                                    tempBean.childList.add(tab);
                                    childScore += templateScore.get(j).deductionScore;
                                }
                            }
                            //战斗力评比
                            if (StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.JLGLXW.getCode())) {
                                double score = templateScore.get(i).itemDeservedScore - childScore > 0 ? templateScore.get(i).itemDeservedScore - childScore : 0;
                                realGainScore += score;
                            }
                            allList.add(tempBean);
                        }
                        //实际得分
                        if (!StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.ZBGLXW.getCode())
                                &&
                                !StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.JLGLXW.getCode())) {
                            if (templateScore.get(i).checkFlag == 1) {

                                realGainScore = realGainScore + templateScore.get(i).itemDeservedScore - templateScore.get(i).deductionScore;
                            }
                        }
                        // Unlike notJoin, the deserved and deduction totals take every row
                        // regardless of checkFlag. scoringRate again sums directoryScoringRate
                        // over all rows.
                        deservedScore = deservedScore + templateScore.get(i).itemDeservedScore;
                        deductionScore = deductionScore + templateScore.get(i).deductionScore;
                        scoringRate = scoringRate + templateScore.get(i).directoryScoringRate;
                    }
                }
                // checkAll and checkNum follow the same directory rule as in notJoin.
                checkAll = allList.size();
                for (int i = 0; i < allList.size(); i++) {
                    boolean isCheck;
                    if (ListUtils.isNotEmpty(allList.get(i).childList)) {
                        isCheck = true;
                        for (int j = 0; j < allList.get(i).childList.size(); j++) {
                            if (allList.get(i).childList.get(j).checkFlag == 0) {
                                isCheck = false;
                            }
                        }
                    } else {
                        isCheck = allList.get(i).itemInvolveFlag == 1 ? true : false;
                    }
                    if (isCheck) {
                        checkNum++;
                    }
                }
                checkBatchoperateTab.checkNum = checkNum;
                checkBatchoperateTab.checkAll = checkAll;
                checkBatchoperateTab.deservedScore = deservedScore;
                checkBatchoperateTab.deductionScore = deductionScore;
                //实际得分
                checkBatchoperateTab.realGainScore = realGainScore;

                //安全生产检查 没有检查项被检查时得分率为0
                if (StringUtils.equalsStr(checkResultType, TITemplateTypeEnum.AQSCJC.getCode()) && noneChecked) {
                    checkBatchoperateTab.scoringRate = 0.0;
                } else {
                    checkBatchoperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(checkResultType, deservedScore, deductionScore, realGainScore, scoringRate);
                }

                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;
                // Stored as one-decimal strings with pattern #0.0, while the batch record keeps
                // the raw doubles.
                templateTab.deservedScore = df.format(deservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(checkBatchoperateTab.scoringRate);
                // In short-circuit order, a template update that changes no row means neither
                // operation record is saved, and false reaches the view.
                boolean isSuc = templateTab.update(templateTab.id) > 0 && checkItemOperateTab.save() && checkBatchoperateTab.save();
                e.onNext(isSuc);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (hasView()) {
                            getView().joinResult(aBoolean);
                        }
                    }
                }, context));
    }
}
