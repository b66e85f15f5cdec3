/*
 * Adds a question to a check item of an inspection template and loads the lookup data its screen
 * needs. Three loaders query local tables by id and pass the resulting lists to the attached view.
 * Each one wraps a view callback in a ProgressSubscriber and gives GroupInspectionMgr.getList a
 * where clause with its arguments. Submission runs on the io scheduler. It saves the question,
 * reads the batch, template, child item and parent item, updates counters, statuses and scores,
 * writes them back, and returns one Boolean on the main thread to submitSuccess. Every view call
 * is guarded by hasView(), so a result that arrives after the view has detached is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.gcfx;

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
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;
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
 * Holds no fields of its own; each method reaches the screen only through hasView() and getView()
 * from BasePresenter, so results go to whichever view is attached when they arrive.
 */
public class GIGCFXAddQuestionPresenter extends BasePresenter<IGIGCFXAddQuestionView> {

    //获取检查项
    public void getCheckItemData(Context context, String busCheckItemId) {
        // The callback passes the list on unchanged to the view, even when no row matched and the
        // list is empty.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> checkItemList) {
                if (hasView()) {
                    getView().getCheckItemDataResult(checkItemList);
                }
            }
        };
        // The String array holds the where clause first, then one value for each '?' in order;
        // here that is the single check item id.
        GroupInspectionMgr.getInstance()
                .getList(GICheckItemTab.class,
                        new ProgressSubscriber(subscriberOnNextListener, context),
                        new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * 获取风险等级
     */
    public void getRiskLevel(Context context, String riskLevelId, String groupInspectTemplateId) {
        // Forwards the rows matching both ids; an empty list reaches the view unchanged.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<GIRiskLevelTab>>() {
            @Override
            public void onNext(List<GIRiskLevelTab> riskLevelList) {
                if (hasView()) {
                    getView().getRiskLevelResult(riskLevelList);
                }
            }
        };
        // Both ids must match, so a risk level with the same riskLevelId under another template is
        // not returned.
        GroupInspectionMgr.getInstance()
                .getList(GIRiskLevelTab.class,
                        new ProgressSubscriber(subscriberOnNextListener, context),
                        new String[]{"riskLevelId = ? and groupInspectTemplateId = ?"
                        , riskLevelId, groupInspectTemplateId});
    }

    //获取检查标准
    public void getEductionStandard(Context context, String groupEductionStandardId) {
        // Same pattern as the other loaders: the listener forwards whatever list the query yields,
        // guarded by hasView().
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> educationStandardList) {
                if (hasView()) {
                    getView().getEductionStandardResult(educationStandardList);
                }
            }
        };

        // Rows are selected by the standard's own id only, with no batch or template condition.
        GroupInspectionMgr.getInstance()
                .getList(GIEductionStandardTab.class,
                        new ProgressSubscriber(subscriberOnNextListener, context),
                        new String[]{"groupEductionStandardId = ?", groupEductionStandardId});
    }

    /*提交问题*/
    public void submitQuestion(Context context, GIQuestionTab questionTab) {

        // All database work runs inside this callback on an io thread. The single Boolean it emits
        // is the only result the view receives. An exception thrown here, such as get(0) on an
        // empty query result, is delivered by Observable.create to the subscriber as an error
        // instead of as a false value.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                // The question is saved before anything else. If that save fails, false is emitted
                // and the method returns at once, so no counters, statuses or scores are touched.
                if (!questionTab.saveAndUpdata(questionTab.id)) {//保存问题表
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }

                // This getList form takes no subscriber and returns rows directly, so it can be
                // used within this worker thread. The batch, template and check item must each
                // exist, because get(0) on an empty list throws.
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1,//获取活动表对象
                        new String[]{"groupInspectBatchId = ?", questionTab.groupInspectBatchId}).get(0);


                GITemplateTab templateTab = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1,//获取模板表对象
                        new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?",
                                questionTab.groupInspectBatchId,
                                questionTab.groupInspectTemplateId}).get(0);

                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,//获取检查项(子级检查项)对象
                        new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);

                // The record for this batch and child item is reused when one exists. Otherwise a
                // new one is built from the item's batch id, its own id and the current project
                // id.
                List<GIAccreditedCheckItemTab> accreditedCheckItemTabs =//获取已检查项(子级已检查项)
                        GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,
                                new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",
                                        checkItemTab.groupInspectBatchId,//得到批次的id
                                        checkItemTab.busCheckItemId});//得到检查项的id
                GIAccreditedCheckItemTab accreditedCheckItemTab;
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs)) {//已检查项表中存在记录
                    accreditedCheckItemTab = accreditedCheckItemTabs.get(0);
                } else {//已检查项表中不存在记录(新建)
                    accreditedCheckItemTab = new GIAccreditedCheckItemTab();
                    accreditedCheckItemTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItemTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The raised question count is saved at once. The scoring loop below may still
                // overwrite questionNum from the template score list before the final save.
                accreditedCheckItemTab.questionNum++;//更新已检查项表（检查项不合格+1）
                accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id);


                // Result row of a JC operation for the child item. Its scores are filled by the
                // scoring loop, and it is saved only with the final writes.
                GICheckOperateTab subResultTab = new GICheckOperateTab();
                subResultTab.busCheckItemId = checkItemTab.busCheckItemId;
                subResultTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                subResultTab.operateCode = GICheckResultEnum.JC.getCode();

                // Adding a question removes any qualified records for this batch and item. The
                // deletion runs here, right away, not with the writes at the end.
                List<GICheckQualifiedTab> checkQualifiedTabs = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1,//检查合格表
                        new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",
                                checkItemTab.groupInspectBatchId,
                                checkItemTab.busCheckItemId});

                if (ListUtils.isNotEmpty(checkQualifiedTabs)) {
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class,
                            "groupInspectBatchId = ? and busCheckItemId = ?",
                            checkItemTab.groupInspectBatchId,
                            checkItemTab.busCheckItemId);//删除记录
                }


                // The parent is found through the child's parentCheckItemId. A child with no
                // matching parent row makes get(0) throw.
                GICheckItemTab checkItemTab2 = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,//寻找检查项(父级检查项)
                        new String[]{"busCheckItemId = ?",
                                checkItemTab.parentCheckItemId}).get(0);

                // The parent's record is reused or created the same way as the child's, but its
                // questionNum is not raised; only checkNum and directoryScoringRate are set for it
                // below.
                List<GIAccreditedCheckItemTab> accreditedCheckItemTabs2 = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1,//寻找已检查项(父级)
                        new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",
                                checkItemTab2.groupInspectBatchId,
                                checkItemTab2.busCheckItemId});
                GIAccreditedCheckItemTab accreditedCheckItemTab2;
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs2)) {
                    accreditedCheckItemTab2 = accreditedCheckItemTabs2.get(0);
                } else {
                    accreditedCheckItemTab2 = new GIAccreditedCheckItemTab();
                    accreditedCheckItemTab2.busCheckItemId = checkItemTab2.busCheckItemId;
                    accreditedCheckItemTab2.groupInspectBatchId = checkItemTab2.groupInspectBatchId;
                    accreditedCheckItemTab2.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // JC result row for the parent item, later given the parent's checked-child count
                // and directory scoring rate.
                GICheckOperateTab subResultTab2 = new GICheckOperateTab();
                subResultTab2.busCheckItemId = checkItemTab2.busCheckItemId;
                subResultTab2.groupInspectBatchId = checkItemTab2.groupInspectBatchId;
                subResultTab2.operateCode = GICheckResultEnum.JC.getCode();

                // Template-level PC result row that collects the status, dates, counts and scores
                // worked out below.
                GICheckOperateTab tempResultTab = new GICheckOperateTab();
                tempResultTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                tempResultTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                tempResultTab.operateCode = GICheckResultEnum.PC.getCode();

                // A batch still in WKS moves to JXZ. A separate PC row carrying the new status is
                // saved immediately, while the batch row itself is written only at the end.
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {//如果活动状态为未开始
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();//更新活动状态为进行中
                    GICheckOperateTab activityResultTab = new GICheckOperateTab();
                    activityResultTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                    activityResultTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    activityResultTab.operateCode = GICheckResultEnum.PC.getCode();
                    activityResultTab.save();//保存检查结果表（活动状态更新为进行中）
                }

                // checkNum is raised whenever the template was still WKS, whatever the batch's status.
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {//如果模板状态为未开始
                    batchTab.checkNum++;//活动表已检查数量+1
                }

                // The start time is stamped only when the template has not yet started. Otherwise
                // the result row copies the stored start time and status.
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {//如果模板状态为未开始
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();//更新模板开始时间
                    templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();//更新模板状态为评分中

                    tempResultTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    tempResultTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    tempResultTab.templateStrDt = templateTab.templateStrDt;
                    tempResultTab.inspectTemplateStatus = templateTab.templateStatus;
                }

                // This check runs after the WKS branch. So a first question on the last item takes
                // the template from WKS through PFZ to YWC in one call, setting both start and end
                // times.
                if( GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId,questionTab.groupInspectTemplateId) ){//如果是最后一个检查项
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();//更新模板结束时间
                    templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();//更新模板状态为已完成

                    tempResultTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    tempResultTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                // Score rows for the whole template come back as one flat list, with parents and
                // children linked by parentCheckItemId. One pass below fills the child and parent
                // result rows, gathers directory items and sums the totals.
                List<GICheckScoreBean> itemList = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.GCFXJC.getCode(), questionTab.groupInspectTemplateId);

                // Totals start at 0.0 and stay there when itemList is empty, which also leaves
                // checkItemTabList empty and both counts zero.
                Double realGainScore = 0.0;
                Double deservedScore = 0.0;
                Double deductionScore = 0.0;
                Double scoringRateTemp = 0.0;
                // "#0.0" always gives at least one integer digit and exactly one decimal, e.g. 85
                // becomes "85.0" and 0.46 becomes "0.5".
                DecimalFormat df = new DecimalFormat("#0.0");

                //本次检查项列表
                List<GICheckItemListBean.ListBean> checkItemTabList = new ArrayList<>();

                if (ListUtils.isNotEmpty(itemList)) {
                    //计算检查项应得分和扣减分
                    for (int m = 0; m < itemList.size(); m++) {
                        // The row for the child item copies its score fields into the result row
                        // and the accredited record. questionNum is text in the score row, so
                        // parseInt throws on a value that is not a number.
                        if (StringUtils.equalsStr(subResultTab.busCheckItemId, itemList.get(m).busCheckItemId)) {
                            subResultTab.deservedScore = itemList.get(m).itemDeservedScore;
                            subResultTab.deductionScore = itemList.get(m).deductionScore;
                            subResultTab.itemInvolveFlag = itemList.get(m).itemInvolveFlag;
                            subResultTab.questionNum = itemList.get(m).questionNum;

                            accreditedCheckItemTab.deservedScore = itemList.get(m).itemDeservedScore;
                            accreditedCheckItemTab.deductionScore = itemList.get(m).deductionScore;
                            accreditedCheckItemTab.itemInvolveFlag = itemList.get(m).itemInvolveFlag;
                            accreditedCheckItemTab.questionNum = Integer.parseInt(itemList.get(m).questionNum);
                        }

                        //更新每次检查结果
                        if (StringUtils.equalsStr(checkItemTab2.busCheckItemId, itemList.get(m).busCheckItemId)) {
                            // checkNum counts the parent's children with checkFlag 1. The
                            // assignments sit inside the inner loop, so after the last pass both
                            // parent rows hold the full count; e.g. child flags 1, 0, 1 give 2.
                            int checkNum = 0;
                            for (int n = 0; n < itemList.size(); n++) {
                                if ((StringUtils.equalsStr(checkItemTab2.busCheckItemId, itemList.get(n).parentCheckItemId))
                                        && itemList.get(n).checkFlag == 1) {
                                    checkNum++;
                                }
                                subResultTab2.directoryScoringRate = itemList.get(m).directoryScoringRate;
                                subResultTab2.checkNum = checkNum;

                                accreditedCheckItemTab2.directoryScoringRate = itemList.get(m).directoryScoringRate;
                                accreditedCheckItemTab2.checkNum = checkNum;
                            }
                        }

                        //查找计算模板检查项
                        if (itemList.get(m).itemDirectoryFlag == 1) {
                            GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                            listBean.busCheckItemId = itemList.get(m).busCheckItemId;
                            listBean.itemInvolveFlag = itemList.get(m).itemInvolveFlag;
                            listBean.childList = new ArrayList<>();

                            for (int n = 0; n < itemList.size(); n++) {
                                if (StringUtils.equalsStr(listBean.busCheckItemId, itemList.get(n).parentCheckItemId)) {
                                    GICheckItemTab listChildBean = new GICheckItemTab();
                                    listChildBean.checkFlag = itemList.get(n).checkFlag;
                                    listBean.childList.add(listChildBean);
                                }
                            }
                            checkItemTabList.add(listBean);
                        }


                        //累加检查项应得分和扣减分
                        if (itemList.get(m).checkFlag == 1 && itemList.get(m).itemInvolveFlag != 1) {
                            deservedScore = deservedScore + itemList.get(m).itemDeservedScore;//累加应得分
                            deductionScore = deductionScore + itemList.get(m).deductionScore;//累加扣减分
                            realGainScore = realGainScore + itemList.get(m).itemDeservedScore - itemList.get(m).deductionScore;//累加实得分
                        }
                        // The directory scoring rate is summed over every row, whatever its flags,
                        // and passed to getRate as its last argument.
                        scoringRateTemp += itemList.get(m).directoryScoringRate;//累加扣分率
                    }
                }

                //判断已检查项
                int allCount = checkItemTabList.size();
                // allCount is the number of directory items. A directory counts as checked when it
                // has children and all of them have checkFlag 1, or when it has none and
                // itemInvolveFlag is 1. So child flags 1, 1, 0 do not count, but a childless
                // directory with the involve flag does.
                int checkNum = 0;
                for (int i = 0; i < checkItemTabList.size(); i++) {
                    boolean isChecked = false;
                    if (ListUtils.isNotEmpty(checkItemTabList.get(i).childList)) {//先判断子项是否为空
                        isChecked = true;
                        for (int j = 0; j < checkItemTabList.get(i).childList.size(); j++) {//判断子项
                            if (checkItemTabList.get(i).childList.get(j).checkFlag == 0) {
                                isChecked = false;
                            }
                        }

                    } else if (checkItemTabList.get(i).itemInvolveFlag == 1) {//再判断计算标志(是否含有子目录关联)
                        isChecked = true;
                    }

                    if (isChecked)
                        checkNum++;
                }
                tempResultTab.checkNum = checkNum;//更新模板表已检查数量
                tempResultTab.checkAll = allCount;

                tempResultTab.deservedScore = deservedScore;//更新应得分
                tempResultTab.deductionScore = deductionScore;//更新扣减分
                tempResultTab.realGainScore = realGainScore;//更新实得分
                // getRate receives the template type, the three totals and the summed rate. Its
                // result is kept raw on the result row and formatted for the template below.
                tempResultTab.scoringRate = GroupInspectionMgr.getInstance().getRate(GITemplateTypeEnum.GCFXJC.getCode(),
                        deservedScore,
                        deductionScore,
                        realGainScore,
                        scoringRateTemp);//获取并更新扣分率

                // The template gets the same counts, but its scores are strings formatted with df,
                // while tempResultTab keeps the unrounded doubles.
                templateTab.checkNum = checkNum;
                templateTab.checkAll = allCount;
                templateTab.deservedScore = df.format(deservedScore);//更新应得分
                templateTab.deductionScore = df.format(deductionScore);//更新扣减分
                templateTab.realGainScore = df.format(realGainScore);//更新实得分
                templateTab.scoringRate = df.format(tempResultTab.scoringRate);//更新扣分率

                // Writes run in this order and && stops at the first one that fails, so later rows
                // are skipped while earlier ones stay saved. These include the question, the early
                // accredited save, the PC batch row and any qualified-row deletion. An update
                // counts as success only when it reports at least one changed row.
                boolean isSUccess = batchTab.update(batchTab.id) > 0
                        && templateTab.update(templateTab.id) > 0
                        && subResultTab.save()
                        && subResultTab2.save()
                        && tempResultTab.save()
                        && accreditedCheckItemTab.saveAndUpdata(accreditedCheckItemTab.id)
                        && accreditedCheckItemTab2.saveAndUpdata(accreditedCheckItemTab2.id);

                // Emits the combined outcome once, and the subscriber below receives it on the
                // main thread.
                emitter.onNext(isSUccess);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    // The listener passes on only the Boolean; false means a save or update
                    // reported failure.
                    @Override
                    public void onNext(Boolean entity) {
                        if (hasView()) {
                            getView().submitSuccess(entity);
                        }
                    }
                }, context));
    }
}
