/*
 * Loads check items and batches for a check-item directory view and records whether a directory
 * takes part in a group inspection. notJoin and join run on an io thread and follow the same path.
 * They rewrite the accredited rows of the directory and its children and append operate-log rows.
 * They then recompute the template's checked counts and scores from
 * GroupInspectionMgr.getTemplateScore, update the template (and, in notJoin, the batch) and emit
 * one Boolean on the main thread. countScore collects weight percentages for a directory's
 * children. Each result reaches the view only while hasView() is true.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail;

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
 * Holds no state of its own; every method queries through GroupInspectionMgr and reports back
 * through the attached IGICheckItemDirDetailView, so calls can come in any order.
 */
public class GICheckItemDirDetailPresenter extends BasePresenter<IGICheckItemDirDetailView> {

    /**
     * Matches rows on busCheckItemId alone and hands the whole list, which may be empty, to the
     * view; the ProgressSubscriber is built with the caller's context.
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
                    @Override
                    public void onNext(List<GICheckItemTab> giCheckItemTabList) {
                        if (hasView()) {
                            getView().getCheckItemDataResult(giCheckItemTabList);
                        }
                    }
                }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * Only the first matching batch row is reported; when no row matches, the view is never
     * called.
     */
    public void getBatchInfo(Context context, String groupInspectBatchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchTab>>() {

                    @Override
                    public void onNext(List<GIBatchTab> giBatchTabList) {
                        // An empty or missing result is dropped here rather than passed on, so the
                        // view must not rely on getBatchInfoResult always arriving.
                        if (ListUtils.isNotEmpty(giBatchTabList)) {
                            if (hasView())
                                getView().getBatchInfoResult(giBatchTabList.get(0));
                        }

                    }
                }, context), new String[]{"groupInspectBatchId = ? ", groupInspectBatchId});
    }


    /**
     * 不参与 构造要插入的数据
     *
     * @Return: void
     */
    public void notJoin(Context context, final String type, final GICheckItemTab tab) {

        // Everything inside subscribe runs on Schedulers.io() and emits exactly one Boolean. The
        // batch and template lookups take get(0) without a size check, so both rows must already
        // exist for this batch and template.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            // Filled only in the branch where the directory has children, and read again by the
            // deletes near the end; both uses sit behind the same
            // ListUtils.isNotEmpty(subChildList) check, so it is never read while unset.
            private String[] sql;

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //维护子准则节点

                //查询当前批次
                GIBatchTab giBatchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1, new String[]{"groupInspectBatchId = ?", tab.groupInspectBatchId}).get(0);

                //查询当前模板
                GITemplateTab giTemplateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1, new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", tab.groupInspectBatchId, tab.groupInspectTemplateId}).get(0);

                // The direct children of this directory, matched by parentCheckItemId;
                // grandchildren are not fetched.
                final List<GICheckItemTab> subChildList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, new String[]{"parentCheckItemId = ?", tab.busCheckItemId});

                List<GIAccreditedCheckItemTab> mSubTabList = new ArrayList<>();
                List<GICheckOperateTab> operateTabList = new ArrayList<>();
                List<GIQuestionOperateTab> daoQuestionOperateTabData = new ArrayList<>();

                // With children, the children are marked as not taking part too and their
                // questions are cleared; without children, only the directory's own rows change.
                if (ListUtils.isNotEmpty(subChildList)) {
                    // Builds a parameterised IN clause while walking the children. For ids A, B
                    // and C this ends as "busCheckItemId in (?,?,?)" with sqlCheckItems "A,B,C".
                    String sqlCondition = "busCheckItemId in (";
                    String sqlCheckItems = "";
                    for (int c = 0; c < subChildList.size(); c++) {
                        // The last child closes the parenthesis and gets no trailing comma, so the
                        // placeholder count always equals the child count.
                        if (c == subChildList.size() - 1) {
                            sqlCondition += "?)";
                            sqlCheckItems += subChildList.get(c).busCheckItemId;
                        } else {
                            sqlCondition += "?,";
                            sqlCheckItems += subChildList.get(c).busCheckItemId + ",";
                        }
                        //删除当前批次参与状态的 子覆核检查项记录 ,复核状态
                        GroupInspectionMgr.getInstance().deleteList(GIAccreditedCheckItemTab.class,
                                "busCheckItemId = ?", subChildList.get(c).busCheckItemId);
                        // Qualified-handling rows are removed per child here, and again in bulk
                        // through the IN clause before the final update.
                        GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class,
                                "busCheckItemId = ?", subChildList.get(c).busCheckItemId);

                        //准则状态
                        GIAccreditedCheckItemTab mSubTab = new GIAccreditedCheckItemTab();
                        mSubTab.busCheckItemId = subChildList.get(c).busCheckItemId;
                        mSubTab.groupInspectBatchId = subChildList.get(c).groupInspectBatchId;
                        // A value of 1 is the not-taking-part state that markNotInvolved also
                        // writes, so the rebuilt child rows match the directory's own row.
                        mSubTab.itemInvolveFlag = 1;
                        mSubTabList.add(mSubTab);

                        //子准则操作状态
                        GICheckOperateTab subChildOptionTab = new GICheckOperateTab();
                        // Each child gets its own JC operate-log row carrying the current batch
                        // id, flagged 1 like its accredited row.
                        subChildOptionTab.operateCode = GICheckResultEnum.JC.getCode();
                        subChildOptionTab.busCheckItemId = subChildList.get(c).busCheckItemId;
                        subChildOptionTab.groupInspectBatchId = tab.groupInspectBatchId;
                        subChildOptionTab.itemInvolveFlag = 1;
                        operateTabList.add(subChildOptionTab);

                    }
                    // Turns the joined ids back into separate arguments. For "A,B,C" this gives a
                    // sql array of four entries: the IN clause, then "A", "B" and "C".
                    String[] checkItems = sqlCheckItems.split(",");
                    // One slot for the condition plus one per id, the argument layout that getList
                    // and deleteList take here.
                    sql = new String[checkItems.length + 1];
                    sql[0] = sqlCondition;
                    int i = 0;
                    while (i < checkItems.length) {
                        sql[i + 1] = checkItems[i];
                        i++;
                    }

                    //清理当前批次参与状态的检查项所对应的有效期内的问题
                    List<GIQuestionTab> questionTabDaoList = GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, -1, sql);

                    // Writes a DELETE operation record for every question found under the
                    // children, stamped with the current user and time; the question rows
                    // themselves are deleted only later, through the same sql.
                    for (int k = 0; k < questionTabDaoList.size(); k++) {
                        GIQuestionOperateTab mOptionQuetionTab = new GIQuestionOperateTab();
                        mOptionQuetionTab.initData(questionTabDaoList.get(k));
                        mOptionQuetionTab.operateCode = GIQuestionOperateEnum.DELETE.getCode();
                        mOptionQuetionTab.updateUserId = UserMgr.getInstance().getUserIdStr();
                        mOptionQuetionTab.updateTime = DateUtils.getCurrentTimeMillis();
                        daoQuestionOperateTabData.add(mOptionQuetionTab);
                    }

                    //添加状态
                    GICheckOperateTab selfOptionTab = new GICheckOperateTab();
                    // The directory's own JC operate-log row, also flagged 1, is added after all
                    // of its children's rows.
                    selfOptionTab.operateCode = GICheckResultEnum.JC.getCode();
                    selfOptionTab.busCheckItemId = tab.busCheckItemId;
                    selfOptionTab.groupInspectBatchId = tab.groupInspectBatchId;
                    selfOptionTab.itemInvolveFlag = 1;
                    operateTabList.add(selfOptionTab);

                    //添加 准则状态 (a new row here has never carried the batch id)
                    markNotInvolved(tab.busCheckItemId, null);

                    // These saves happen before the batch and template updates, and their outcomes
                    // are not part of the Boolean emitted at the end.
                    LitePal.saveAll(mSubTabList);
                    LitePal.saveAll(operateTabList);
                    LitePal.saveAll(daoQuestionOperateTabData);

                } else {
                    //添加 准则状态
                    markNotInvolved(tab.busCheckItemId, tab.groupInspectBatchId);

                    // Without children, the directory's own JC row, flagged 1, is the only
                    // operate-log entry written.
                    GICheckOperateTab selfOptionTab = new GICheckOperateTab();
                    selfOptionTab.operateCode = GICheckResultEnum.JC.getCode();
                    selfOptionTab.busCheckItemId = tab.busCheckItemId;
                    selfOptionTab.groupInspectBatchId = tab.groupInspectBatchId;
                    selfOptionTab.itemInvolveFlag = 1;
                    operateTabList.add(selfOptionTab);
                    LitePal.saveAll(operateTabList);
                }

                //设置当前批次的 检查状态
                GICheckOperateTab templateOptionCdt = new GICheckOperateTab();
                // The template-level operate record is filled in step by step below: status,
                // dates, then counts and scores. It is saved last, and only if the batch and
                // template updates succeed.
                templateOptionCdt.groupInspectTemplateId = giTemplateTab.groupInspectTemplateId;
                templateOptionCdt.groupInspectBatchId = giTemplateTab.groupInspectBatchId;
                templateOptionCdt.operateCode = GICheckResultEnum.PC.getCode();

                // A batch that has not started (WKS) moves to in-progress (JXZ) on its first
                // change; the batch row itself is written later with the template.
                if (StringUtils.equalsStr(giBatchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    giBatchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    giBatchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                    GICheckOperateTab batchOperate = new GICheckOperateTab();
                    batchOperate.groupInspectBatchId = giTemplateTab.groupInspectBatchId;
                    batchOperate.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchOperate.operateCode = GICheckResultEnum.PC.getCode();
                    // The batch operate record is saved straight away, so it persists even if the
                    // final updates fail.
                    batchOperate.save();
                }
                // Must be read before the template block below overwrites WKS with PFZ. The
                // batch's checkNum grows whenever this template was still not started, whatever
                // the batch's status.
                if (StringUtils.equalsStr(giTemplateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    giBatchTab.checkNum++;//批次中检查完成个数加1
                }

                // A not-started template moves to PFZ and gets a start time on both the template
                // row and its operate record.
                if (StringUtils.equalsStr(giTemplateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    giTemplateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    giTemplateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    giTemplateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();

                    templateOptionCdt.templateStrDt =  DateUtils.getCurrentTimeMillis();
                    templateOptionCdt.inspectTemplateStatus =  GITemplateStatusEnum.PFZ.getCode();

                }else{
                    // Otherwise the operate record carries the template's existing start time and
                    // status unchanged.
                    templateOptionCdt.templateStrDt = giTemplateTab.templateStrDt;
                    templateOptionCdt.inspectTemplateStatus = giTemplateTab.templateStatus;
                }

                // This check runs after the PFZ step, so a template that was WKS can move to YWC
                // in a single call; the end time is set only when the manager reports this
                // directory as the last one.
                boolean isLast = GroupInspectionMgr.getInstance().isLastCheckDir(tab.busCheckItemId, tab.groupInspectTemplateId);

                if (isLast) {
                    giTemplateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    giTemplateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    giTemplateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                    templateOptionCdt.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOptionCdt.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                //维护当前模板状态 得分 扣分 获得分
                List<GICheckScoreBean> lossData = GroupInspectionMgr.getInstance().getTemplateScore(type, tab.groupInspectTemplateId);

                // Running totals over the score rows; all start at zero, so an empty lossData
                // gives zero scores and zero counts.
                double totalScore = 0;
                double totalDeduct = 0;
                double totalGain = 0;
                double directoryScoringRateCount = 0;
                // "#0.0" keeps one decimal and a leading zero: 7.26 becomes "7.3" and 0.04 becomes
                // "0.0".
                DecimalFormat df = new DecimalFormat("#0.0");
                //检查项列表
                List<GICheckItemListBean.ListBean> subItemList = new ArrayList<>();
                // Each row of lossData is either a directory (itemDirectoryFlag 1) or a node whose
                // parentCheckItemId points at a directory.
                if (ListUtils.isNotEmpty(lossData)) {
                    for (int r = 0; r < lossData.size(); r++) {
                        // Only directory rows are counted toward checkAll; each gets a ListBean
                        // holding the check flags of its children.
                        if (lossData.get(r).itemDirectoryFlag == 1) {
                            //是子节点
                            GICheckItemListBean.ListBean mListBean = new GICheckItemListBean.ListBean();
                            mListBean.busCheckItemId = lossData.get(r).busCheckItemId;
                            mListBean.itemInvolveFlag = lossData.get(r).itemInvolveFlag;
                            mListBean.childList = new ArrayList<>();
                            double subChildDeductionScore = 0;
                            // A full rescan of lossData for each directory finds its children by
                            // parentCheckItemId, so the work grows with the square of the row
                            // count.
                            for (int h = 0; h < lossData.size(); h++) {
                                if (StringUtils.equalsStr(mListBean.busCheckItemId, lossData.get(h).parentCheckItemId)) {
                                    GICheckItemTab mSubChild = new GICheckItemTab();
                                    mSubChild.checkFlag = lossData.get(h).checkFlag;
                                    mListBean.childList.add(mSubChild);
                                    subChildDeductionScore += lossData.get(h).deductionScore;
                                }
                            }
                            // For ZBGLXW and JLGLXW the gain is clamped at zero. With deserved 10
                            // and child deductions of 4 and 8, 10 − 12 = −2, so 0 is added.
                            if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
                                totalGain += lossData.get(r).itemDeservedScore - subChildDeductionScore > 0 ?
                                        lossData.get(r).itemDeservedScore - subChildDeductionScore : 0;
                            }
                            subItemList.add(mListBean);
                        }
                        // Applies to every type except ZBGLXW and JLGLXW. The gain comes from each checked
                        // node (checkFlag 1) as deserved minus deduction, without clamping, so a
                        // node can lower the total.
                        if (!StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
                            //非质保质量行为的扣分获得分从节点取
                            if (lossData.get(r).checkFlag == 1) {
                                totalGain += lossData.get(r).itemDeservedScore - lossData.get(r).deductionScore;
                            }
                        }
                        // Deserved score, deduction and scoring rate are summed over every row,
                        // directories and children alike, whatever the type.
                        totalScore += lossData.get(r).itemDeservedScore;
                        totalDeduct += lossData.get(r).deductionScore;
                        // The summed directory scoring rates go to getRate only as its last
                        // argument.
                        directoryScoringRateCount += lossData.get(r).directoryScoringRate;

                    }

                }

                //检查个数
                int subCheckSize = subItemList.size();
                // Counts the directories that are finished: all children checked, or, with no
                // children, itemInvolveFlag 1.
                int subCheckNum = 0;
                for (int l = 0; l < subItemList.size(); l++) {
                    //是否全部核查
                    boolean isSubChecked = false;
                    // One child with checkFlag 0 is enough to leave the directory unchecked: flags
                    // 1,1 count, flags 1,0 do not.
                    if (ListUtils.isNotEmpty(subItemList.get(l).childList)) {
                        isSubChecked = true;//默认核查
                        for (int g = 0; g < subItemList.get(l).childList.size(); g++) {
                            if (subItemList.get(l).childList.get(g).checkFlag == 0) {
                                isSubChecked = false;//存在未核查的
                            }
                        }
                    } else {
                        // A childless directory marked 1, the value this method writes for not
                        // taking part, counts as checked.
                        if (subItemList.get(l).itemInvolveFlag == 1) {//检查核
                            isSubChecked = true;
                        }
                    }
                    if (isSubChecked) subCheckNum++;
                }

                //维护检查项状态
                templateOptionCdt.checkNum = subCheckNum;
                // checkAll is the number of directory rows, not the number of all rows.
                templateOptionCdt.checkAll = subCheckSize;
                templateOptionCdt.deservedScore = totalScore;
                templateOptionCdt.deductionScore = totalDeduct;
                templateOptionCdt.realGainScore = totalGain;
                // The rate is worked out by the manager from the type and the totals; the template
                // row stores it as text in the "#0.0" format.
                templateOptionCdt.scoringRate = GroupInspectionMgr.getInstance().getRate(type, totalScore, totalDeduct, totalGain, directoryScoringRateCount);

                //维护检查模板状态
                giTemplateTab.checkNum = subCheckNum;
                giTemplateTab.checkAll = subCheckSize;
                // The template keeps its scores as formatted strings, while the operate record
                // keeps the raw doubles.
                giTemplateTab.deservedScore = df.format(totalScore);
                giTemplateTab.deductionScore = df.format(totalDeduct);
                giTemplateTab.realGainScore = df.format(totalGain);
                giTemplateTab.scoringRate = df.format(templateOptionCdt.scoringRate);

                // Same condition that filled sql, so the IN-clause deletes run only when there
                // were children.
                if (ListUtils.isNotEmpty(subChildList)) {
                    // A count of zero or more is treated as success, so deleting no questions does
                    // not fail the call.
                    boolean deleteQuestion = GroupInspectionMgr.getInstance().deleteList(GIQuestionTab.class, sql) >= 0;

                    //删除当前批次参与状态的检查项所对应的合格处理
                    boolean deleteQuestHandleRst = deleteQuestion && GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, sql) >= 0;

                    // The && chain stops at the first failure: if the batch update returns 0, the
                    // template is not updated and the operate record is not saved.
                    boolean result = deleteQuestHandleRst
                            && giBatchTab.update(giBatchTab.id) > 0
                            && giTemplateTab.update(giTemplateTab.id) > 0
                            && templateOptionCdt.save();
                    e.onNext(result);
                    e.onComplete();
                } else {
                    // Without children there is nothing to delete; the result is the batch update,
                    // then the template update, then the operate-record save, with the same
                    // short-circuiting.
                    e.onNext(giBatchTab.update(giBatchTab.id) > 0
                            && giTemplateTab.update(giTemplateTab.id) > 0
                            && templateOptionCdt.save());
                    e.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    // Delivered on the main thread through observeOn; a false value means one of
                    // the final writes failed.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (hasView()) {
                            getView().notJoinResult(aBoolean);
                        }
                    }
                }, context));
    }


    /**
     * 参与 逻辑反推
     */
    public void join(Context context, final GICheckItemTab mNowTab, final String type) {

        // Reverses notJoin: the children's and the directory's involvement flags go back to 0, a
        // finished template is reopened, and scores are recomputed. The batch row and its checkNum
        // are left unchanged. get(0) needs the template row to exist.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // 当前准则
                //修改模板
                // 插入分数
                // 插入状态

                GITemplateTab mGiTemplateDao = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1, new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", mNowTab.groupInspectBatchId, mNowTab.groupInspectTemplateId}).get(0);

                //查询当前节点的所有子节点
                List<GIAccreditedCheckItemTab> mSubTabList = new ArrayList<>();
                // Collects one JC operate row per child, each flagged 0, the taking-part value.
                List<GICheckOperateTab> mOperaTabList = new ArrayList<>();

                //子节点
                List<GICheckItemTab> childItemList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, new String[]{"parentCheckItemId = ?", mNowTab.busCheckItemId});

                //设置子准则为参与
                if (ListUtils.isNotEmpty(childItemList)) {
                    // Each child's accredited row is only deleted and not recreated, so the child
                    // has no accredited row afterwards.
                    for (int i = 0; i < childItemList.size(); i++) {
                        //删除准则参与 删除子覆
                        GroupInspectionMgr.getInstance().deleteList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", childItemList.get(i).busCheckItemId);
                        GICheckOperateTab optionCheckItemDao = new GICheckOperateTab();
                        optionCheckItemDao.operateCode = GICheckResultEnum.JC.getCode();
                        optionCheckItemDao.busCheckItemId = childItemList.get(i).busCheckItemId;
                        optionCheckItemDao.groupInspectBatchId = mNowTab.groupInspectBatchId;
                        // Flag 0 here matches the directory's own rewritten accredited row below.
                        optionCheckItemDao.itemInvolveFlag = 0;
                        mOperaTabList.add(optionCheckItemDao);
                    }
                }
                // These saves, like notJoin's, happen before the template update and are not part
                // of the emitted result.
                LitePal.saveAll(mSubTabList);
                LitePal.saveAll(mOperaTabList);

                //自己参与
                GroupInspectionMgr.getInstance().deleteList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", mNowTab.busCheckItemId);
                // The directory's accredited row is replaced outright: any old row for this item
                // is deleted, then a new one with flag 0 is saved.
                GIAccreditedCheckItemTab accreditedCheckItemTab = new GIAccreditedCheckItemTab();
                accreditedCheckItemTab.busCheckItemId = mNowTab.busCheckItemId;
                accreditedCheckItemTab.groupInspectBatchId = mNowTab.groupInspectBatchId;
                accreditedCheckItemTab.itemInvolveFlag = 0;
                accreditedCheckItemTab.save();

                //核查参与项
                GICheckOperateTab mSelfOptionTab = new GICheckOperateTab();
                mSelfOptionTab.operateCode = GICheckResultEnum.JC.getCode();
                mSelfOptionTab.busCheckItemId = mNowTab.busCheckItemId;
                mSelfOptionTab.groupInspectBatchId = mNowTab.groupInspectBatchId;
                // The directory's own operate row is saved only at the very end, and only if the
                // template update and the template operate-record save succeed.
                mSelfOptionTab.itemInvolveFlag = 0;

                //模板状态
                GICheckOperateTab cdtOperatTab = new GICheckOperateTab();
                // Starts from the template's current start time and status; these are overridden
                // only when the template is reopened.
                cdtOperatTab.groupInspectTemplateId = mGiTemplateDao.groupInspectTemplateId;
                cdtOperatTab.groupInspectBatchId = mGiTemplateDao.groupInspectBatchId;
                cdtOperatTab.operateCode = GICheckResultEnum.PC.getCode();
                cdtOperatTab.templateStrDt = mGiTemplateDao.templateStrDt;
                cdtOperatTab.inspectTemplateStatus = mGiTemplateDao.templateStatus;

                //完成变为进行中状态
                if(StringUtils.equalsStr(mGiTemplateDao.templateStatus, GITemplateStatusEnum.YWC.getCode())) {
                    //修改为进行中
                    mGiTemplateDao.templateEndDt = 0;
                    // A completed (YWC) template goes back to PFZ, and its end time is reset to 0
                    // on both the row and the operate record.
                    mGiTemplateDao.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    mGiTemplateDao.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();

                    // The operate record mirrors the reset so the logged end time matches the
                    // template row.
                    cdtOperatTab.templateEndDt = 0;
                    cdtOperatTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                }

                /* 2. 重新计算分数
                /* 已核查个数 被核查个数 模板得分 扣分 和 计算公式 判断是否完成*/
                //检查个数
                int subCheckNum = 0;
                //被检查个数
                int subCheckSize = 0;
                //模板父节点得分
                double totalScore = 0;
                //模板父节点扣分
                double totalDeduct = 0;
                //模板父节点获得分
                double totalGain = 0;
                //目录得分率累计
                double dirScore = 0;
                DecimalFormat df = new DecimalFormat("#0.0");
                //检查项列表
                List<GICheckItemListBean.ListBean> subItemList = new ArrayList<>();

                List<GICheckScoreBean> lossData = GroupInspectionMgr.getInstance().getTemplateScore(type, mNowTab.groupInspectTemplateId);

                // Stays true only if no score row has checkFlag 1; it is used just for the AQSCJC
                // rate below.
                boolean isAllNotInvolve = true;
                if (ListUtils.isNotEmpty(lossData)) {
                    for (int r = 0; r < lossData.size(); r++) {
                        // Checked rows of any kind, directories or children, clear the flag.
                        if(lossData.get(r).checkFlag == 1) {
                            isAllNotInvolve = false;
                        }
                        if (lossData.get(r).itemDirectoryFlag == 1) {
                            //是子节点
                            GICheckItemListBean.ListBean mListBean = new GICheckItemListBean.ListBean();
                            mListBean.busCheckItemId = lossData.get(r).busCheckItemId;
                            mListBean.itemInvolveFlag = lossData.get(r).itemInvolveFlag;
                            mListBean.childList = new ArrayList<>();
                            double subChildDeductionScore = 0;
                            for (int h = 0; h < lossData.size(); h++) {
                                if (StringUtils.equalsStr(mListBean.busCheckItemId, lossData.get(h).parentCheckItemId)) {
                                    GICheckItemTab mSubChild = new GICheckItemTab();
                                    mSubChild.checkFlag = lossData.get(h).checkFlag;
                                    mListBean.childList.add(mSubChild);
                                    subChildDeductionScore += lossData.get(h).deductionScore;
                                }
                            }
                            // Same clamped directory gain as in notJoin: deserved minus the summed
                            // child deductions, never below zero.
                            if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
                                totalGain += lossData.get(r).itemDeservedScore - subChildDeductionScore > 0 ?
                                        lossData.get(r).itemDeservedScore - subChildDeductionScore : 0;
                            }
                            subItemList.add(mListBean);
                        }
                        if (!StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
                            //非质保质量行为的扣分获得分从节点取
                            if (lossData.get(r).checkFlag == 1) {
                                totalGain += lossData.get(r).itemDeservedScore - lossData.get(r).deductionScore;
                            }
                        }
                        totalScore += lossData.get(r).itemDeservedScore;
                        totalDeduct += lossData.get(r).deductionScore;
                        dirScore += lossData.get(r).directoryScoringRate;
                    }
                }
                //检查个数
                subCheckSize = subItemList.size();
                // Same completion rule as notJoin: a directory counts when all its children are
                // checked, or when it has no children and its itemInvolveFlag is 1.
                for (int l = 0; l < subItemList.size(); l++) {
                    //是否全部核查
                    boolean isSubChecked = false;
                    if (ListUtils.isNotEmpty(subItemList.get(l).childList)) {
                        isSubChecked = true;//默认核查
                        for (int g = 0; g < subItemList.get(l).childList.size(); g++) {
                            if (subItemList.get(l).childList.get(g).checkFlag == 0) {
                                isSubChecked = false;//存在未核查的
                            }
                        }
                    } else {
                        if (subItemList.get(l).itemInvolveFlag == 1) {//检查核
                            isSubChecked = true;
                        }
                    }
                    if (isSubChecked) subCheckNum++;
                }

                //维护检查项状态
                cdtOperatTab.checkNum = subCheckNum;
                cdtOperatTab.checkAll = subCheckSize;
                cdtOperatTab.deservedScore = totalScore;
                cdtOperatTab.deductionScore = totalDeduct;
                cdtOperatTab.realGainScore = totalGain;
                // For AQSCJC with nothing checked, the rate is forced to 0.0 instead of calling
                // getRate.
                if (StringUtils.equalsStr(type, GITemplateTypeEnum.AQSCJC.getCode()) && isAllNotInvolve) {//安全生产检查 全部未参与时得分率为0
                    cdtOperatTab.scoringRate = 0.0;
                } else {
                    // Otherwise the rate comes from the manager, exactly as in notJoin.
                    cdtOperatTab.scoringRate = GroupInspectionMgr.getInstance().getRate(type, totalScore, totalDeduct, totalGain, dirScore);
                }

                //维护模板状态
                mGiTemplateDao.checkNum = subCheckNum;
                mGiTemplateDao.checkAll = subCheckSize;
                // Stored as "#0.0" strings, as in notJoin; the operate record keeps the unrounded
                // doubles.
                mGiTemplateDao.deservedScore = df.format(totalScore);
                mGiTemplateDao.deductionScore = df.format(totalDeduct);
                mGiTemplateDao.realGainScore = df.format(totalGain);
                mGiTemplateDao.scoringRate = df.format(cdtOperatTab.scoringRate);

                // Both branches perform the same writes, in order: the template update, then the
                // template operate record, then the directory's own operate row.
                if (ListUtils.isNotEmpty(childItemList)) {
                    // Short-circuits: a template update that returns 0 leaves both operate rows
                    // unsaved and emits false.
                    e.onNext(mGiTemplateDao.update(mGiTemplateDao.id) > 0 && cdtOperatTab.save() && mSelfOptionTab.save());
                    e.onComplete();
                } else {
                    e.onNext(mGiTemplateDao.update(mGiTemplateDao.id) > 0 && cdtOperatTab.save() && mSelfOptionTab.save());
                    e.onComplete();
                }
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




    /**
     * 统计子检查项的权重比例
     *
     * @Return: void
     */
    public void countScore(final String type,final GICheckItemTab mGiCheckItemDao) {
        // Emits one GICDDEntity with a weight entry per child, but only for WMSG templates whose
        // directory has itemScoreType other than 2. Every other case emits the entity with nothing
        // added. CustomSubscriber is built without a context, unlike the other calls.
        Observable.create(new ObservableOnSubscribe<GICDDEntity>() {
            @Override
            public void subscribe(ObservableEmitter<GICDDEntity> e) throws Exception {
                GICDDEntity mResBean = new GICDDEntity();
                GICheckItemTab giCheckItemTab = mGiCheckItemDao;

                // Only direct children of the given item are weighted.
                String[] sqlCondition = new String[]{"parentCheckItemId = ?", giCheckItemTab.busCheckItemId};
                List<GICheckItemTab> childItemList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, sqlCondition);

                //全部子节点的计算比例
                List<GICDDEntity.CheckItem> childList = new ArrayList<>();
                // The child query runs for every type, but only WMSG uses its result.
                if (StringUtils.equalsStr(type, GITemplateTypeEnum.WMSG.getCode())) {
                    if (giCheckItemTab.itemScoreType !=2) {
                        for (GICheckItemTab mSubTab : childItemList) {
                            String[] sqlCondition1 = new String[]{"itemWeightTypeId =  ? ", mSubTab.itemWeightTypeId};
                            // The weight comes from the first GIWeightTypeTab row with the child's
                            // itemWeightTypeId.
                            List<GIWeightTypeTab> daoWeightTypeList = GroupInspectionMgr.getInstance().getList(GIWeightTypeTab.class, -1, sqlCondition1);
                            // A child with no matching weight-type row is skipped, so the list can
                            // be shorter than the child count.
                            if (ListUtils.isNotEmpty(daoWeightTypeList)) {
                                Double weightPercent = daoWeightTypeList.get(0).weightPercent;
                                GICDDEntity.CheckItem mChildTab = new GICDDEntity.CheckItem();
                                mChildTab.busCheckItemName = mSubTab.busCheckItemName;
                                mChildTab.weightPercent = weightPercent;
                                childList.add(mChildTab);
                            }
                        }
                    }
                }

                // Children keep their query order; each entry holds only the name and
                // weightPercent.
                mResBean.childItemList.addAll(childList);
                e.onNext(mResBean);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<GICDDEntity>() {
                    @Override
                    public void onNext(GICDDEntity daoResBean) {
                        // Reported only while a view is attached; the result is dropped otherwise.
                        if(hasView()) getView().countScoreResult(daoResBean);
                    }
                }));
    }

    /**
     * Sets the item's own accredited row to not taking part (itemInvolveFlag 1), adding the row
     * with the given batch id when there is none.
     */
    private void markNotInvolved(String busCheckItemId, String groupInspectBatchId) {
        // The lookup filters on busCheckItemId alone, so a row from any batch for this item is
        // updated in place, with its batch id unchanged.
        GIAccreditedCheckItemTab daoSubTab = GroupInspectionMgr.getInstance().getFirstList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", busCheckItemId);
        if (daoSubTab != null) {
            daoSubTab.itemInvolveFlag = 1;
            // Updates by the existing row's id, keeping its other columns as they were.
            daoSubTab.update(daoSubTab.id);
        } else {
            // The batch id comes straight from the caller; notJoin passes null here when the
            // directory has children.
            GIAccreditedCheckItemTab mSubTab = new GIAccreditedCheckItemTab();
            mSubTab.busCheckItemId = busCheckItemId;
            mSubTab.groupInspectBatchId = groupInspectBatchId;
            mSubTab.itemInvolveFlag = 1;
            mSubTab.save();
        }
    }


}
