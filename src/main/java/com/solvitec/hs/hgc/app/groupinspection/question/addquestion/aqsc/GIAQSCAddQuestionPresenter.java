/*
 * Backs the screen for adding a safety-production question, reading and writing local tables
 * through GroupInspectionMgr. Two lookups load check item rows and deduction-standard rows by id
 * and pass them to the view. submitQuestion saves the question on an IO thread, then updates the
 * batch, the template, the check item, its parent item and the operation records, and recomputes
 * the template's scores and completion counts. It reports one boolean to the view on the main
 * thread. Each callback calls the view only when hasView() is true, so a detached view is skipped.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc;

import android.content.Context;
import android.util.Log;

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
 * desc   : 安全生产-添加问题页面的presenter
 */
public class GIAQSCAddQuestionPresenter extends BasePresenter<IGIAQSCAddQuestionView> {

    /**
     * Loads every GICheckItemTab row whose busCheckItemId matches. The String array holds the
     * where clause first and its bound argument after it. The ProgressSubscriber delivers the list
     * to getCheckItemDataResult.
     */
    public void getCheckItemData(Context mContext, String busCheckItemId) {
        GroupInspectionMgr.getInstance().<GICheckItemTab>getList(GICheckItemTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
                    @Override
                    public void onNext(List<GICheckItemTab> tab) {
                        if (hasView()) {
                            getView().getCheckItemDataResult(tab);
                        }
                    }
                }, mContext), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * Works like getCheckItemData, but reads GIEductionStandardTab rows by groupEductionStandardId
     * and delivers them to getEductionStandardResult.
     */
    public void getEductionStandard(Context mContext, String groupEductionStandardId) {
        GroupInspectionMgr.getInstance().<GIEductionStandardTab>getList(GIEductionStandardTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<GIEductionStandardTab> tab) {
                        if (hasView()) {
                            getView().getEductionStandardResult(tab);
                        }
                    }
                }, mContext), new String[]{"groupEductionStandardId = ?", groupEductionStandardId});
    }

    /**
     * 提交问题信息到本地数据库
     *
     * @param mContext
     * @param questionTab 问题信息
     */
    public void submitQuestion(Context mContext, GIQuestionTab questionTab) {
        // All steps run inside one subscribe call on Schedulers.io(). Any exception thrown here,
        // for example from get(0) on an empty query or from parseInt below, goes to the
        // subscriber's error path instead of onNext.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                // When the question row cannot be saved, false is emitted and no batch, template
                // or item record is touched.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }

                //拿到当前的批次信息
                GIBatchTab batchTab = GroupInspectionMgr.getInstance().<GIBatchTab>getList(GIBatchTab.class, -1,
                        new String[]{"groupInspectBatchId = ?", questionTab.groupInspectBatchId}).get(0);
                //拿到当前模板信息
                GITemplateTab templateTab = GroupInspectionMgr.getInstance().<GITemplateTab>getList(GITemplateTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?",
                                questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId}).get(0);
                //拿到当前检查项的信息
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().<GICheckItemTab>getList(GICheckItemTab.class, -1,
                        new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).get(0);

                /**
                 * 更新当前检查项的问题数
                 */
                GIAccreditedCheckItemTab accreditedTab = null;
                // Finds the per-batch record for this check item. The pair of groupInspectBatchId
                // and busCheckItemId selects it, and only the first match is used.
                List<GIAccreditedCheckItemTab> accreditedCheckItem = GroupInspectionMgr.getInstance().<GIAccreditedCheckItemTab>getList(GIAccreditedCheckItemTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",
                                checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId});
                // An existing record is reused, so its questionNum keeps counting up across
                // questions in the same batch.
                if (ListUtils.isNotEmpty(accreditedCheckItem)) {
                    accreditedTab = accreditedCheckItem.get(0);
                } else {
                    //如果不存在,那么他第一次检查该项,就new一个
                    accreditedTab = new GIAccreditedCheckItemTab();
                    accreditedTab.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                    // A newly created record is tied to the current project taken from UserMgr.
                    accreditedTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //检查项的问题数自增一
                accreditedTab.questionNum++;
                //先更新检查项的信息,如果不存在的话就重新插入一条
                accreditedTab.saveAndUpdata(accreditedTab.id);

                //该检查项的操作记录,分数字段后面填写
                GICheckOperateTab operateTab = new GICheckOperateTab();
                // This operation row for the check item is filled with scores and the question
                // count later, inside the score loop, and saved at the end.
                operateTab.busCheckItemId = checkItemTab.busCheckItemId;
                operateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                //设置下结果 -- 检查
                operateTab.operateCode = GICheckResultEnum.JC.getCode();

                //删除合格/不适用数据表中的当前检查项
                List<GICheckQualifiedTab> qualifiedTab = GroupInspectionMgr.getInstance().<GICheckQualifiedTab>getList(GICheckQualifiedTab.class, -1,
                        new String[] {"groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId});
                // Once the item has a question, its rows in the qualified or not-applicable table
                // for this batch are removed. The isNotEmpty check only avoids a delete call when
                // there is nothing to remove.
                if(ListUtils.isNotEmpty(qualifiedTab)){
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId);
                }


                //拿到该检查项的父亲条目信息
                GICheckItemTab checkItemParent = GroupInspectionMgr.getInstance().<GICheckItemTab>getList(GICheckItemTab.class, -1,
                        new String[]{"busCheckItemId = ?", checkItemTab.parentCheckItemId}).get(0);
                // The parent item gets the same per-batch record handling as the item itself:
                // reuse the first match or create a new one.
                GIAccreditedCheckItemTab accreditedParent = null;
                List<GIAccreditedCheckItemTab> accreditedParentList = GroupInspectionMgr.getInstance().<GIAccreditedCheckItemTab>getList(GIAccreditedCheckItemTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",
                                checkItemParent.groupInspectBatchId, checkItemParent.busCheckItemId});
                if (ListUtils.isNotEmpty(accreditedParentList)) {
                    accreditedParent = accreditedParentList.get(0);
                } else {
                    //如果不存在,那么他第一次检查该项,就new一个
                    accreditedParent = new GIAccreditedCheckItemTab();
                    accreditedParent.busCheckItemId = checkItemParent.busCheckItemId;
                    accreditedParent.groupInspectBatchId = checkItemParent.groupInspectBatchId;
                    // A new parent record also takes the current project id.
                    accreditedParent.busProjectId = UserMgr.getInstance().getProjectId();
                }

                // Operation row for the parent item. Its checkNum and directoryScoringRate are set
                // in the loop below.
                GICheckOperateTab checkOperateParent = new GICheckOperateTab();
                checkOperateParent.busCheckItemId = checkItemParent.busCheckItemId;
                checkOperateParent.groupInspectBatchId = checkItemParent.groupInspectBatchId;
                //设置下结果 -- 检查
                checkOperateParent.operateCode = GICheckResultEnum.JC.getCode();

                //本次模板的操作信息
                GICheckOperateTab checkOperateTemplate = new GICheckOperateTab();
                // Operation row for the whole template, coded PC. Its status, dates, counts and
                // scores are all derived in the steps below.
                checkOperateTemplate.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                checkOperateTemplate.groupInspectBatchId = templateTab.groupInspectBatchId;
                checkOperateTemplate.operateCode = GICheckResultEnum.PC.getCode();

                /**
                 * 如果批次的状态为"未开始", 则改成"进行中"
                 */
                if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    // A batch that has not started moves to in progress. An operation row
                    // recording that change is saved at once, outside the combined result computed
                    // at the end.
                    batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();
                    GICheckOperateTab operate = new GICheckOperateTab();
                    operate.groupInspectBatchId = templateTab.groupInspectBatchId;
                    operate.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    operate.operateCode = GICheckResultEnum.PC.getCode();
                    operate.save();
                }
                // This must run before the template block below. It reads templateStatus while it
                // can still be WKS, before that block changes it to PFZ.
                //如果模板的状态是未开始的话,那么批次检查项需要自增
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    //批次检查项自增
                    batchTab.checkNum = batchTab.checkNum + 1;
                }

                /**
                 * 如果模板的状态为"未开始", 则改成"排查中"
                 * 如果模板的状态为"排查中",则不用管
                 */
                if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    //设置开始时间
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    //设置状态为"排查中"
                    templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    // This moves a not-started template to PFZ. The first question on a template
                    // therefore stamps its start time.
                    templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();

                    // A second time call is made here, so this value can differ slightly from
                    // templateStrDt set just above.
                    checkOperateTemplate.templateStrDt = DateUtils.getCurrentTimeMillis();
                    checkOperateTemplate.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    // A template that has already started copies its own start time and status
                    // into the operation row, so that row always carries the template's current
                    // state.
                    checkOperateTemplate.templateStrDt = templateTab.templateStrDt;
                    checkOperateTemplate.inspectTemplateStatus = templateTab.templateStatus;
                }

                //判断该检查项是否是该模板下的最后一项，如果是最后一项，那么更新模板状态为"已完成"
                boolean lastCheckItem = GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.groupInspectTemplateId);
                // On the last item of the template, YWC replaces any PFZ status set above, in both
                // the template and its operation row.
                if (lastCheckItem) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                    checkOperateTemplate.templateEndDt = DateUtils.getCurrentTimeMillis();
                    checkOperateTemplate.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                // Logs how many question rows now exist for this check item. The count is not used
                // anywhere else.
                Log.i("Thresh", "subscribe: " + GroupInspectionMgr.getInstance().<GIQuestionTab>getList(GIQuestionTab.class, -1,
                        new String[]{"busCheckItemId = ?", questionTab.busCheckItemId}).size());

                //重新获取模板下各项的分数信息
                List<GICheckScoreBean> cadreLeaderData = GroupInspectionMgr.getInstance().getTemplateScore(GITemplateTypeEnum.AQSCJC.getCode(),questionTab.groupInspectTemplateId);

                //模板总分
                Double dTotalDeservedScore = 0.0;
                //模板扣除总分
                Double dTotalScore = 0.0;
                //模板实际得分
                Double dActualScore = 0.0;
                //目录评分系数之和
                Double dTotalAddScore = 0.0;
                // The pattern keeps one decimal place, for example 12.34 becomes "12.3" and 7
                // becomes "7.0".
                DecimalFormat df = new DecimalFormat("#0.0");
                // Holds one entry per directory item, each with its children's checkFlag values,
                // and is read by the completion count below.
                List<GICheckItemListBean.ListBean> cadreListData = new ArrayList<>();
                // When the score list is empty, every total stays 0.0 and both completion counts
                // stay 0. Worked example: two scored items worth 10 and 5, the first checked with
                // 2 deducted and the second unchecked, give a total of 15, a deduction of 2 and an
                // actual score of 8. Items whose itemInvolveFlag is 1 are left out of all three
                // totals.
                if(ListUtils.isNotEmpty(cadreLeaderData)){
                    for (int i = 0; i < cadreLeaderData.size(); i++) {
                        // Refreshed values for the current item overwrite those on its operation
                        // and accredited records. questionNum comes back as a string and replaces
                        // the increment made earlier; a non-numeric value would throw.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, cadreLeaderData.get(i).busCheckItemId)) {
                            operateTab.deservedScore = cadreLeaderData.get(i).itemDeservedScore;
                            operateTab.deductionScore = cadreLeaderData.get(i).deductionScore;
                            operateTab.itemInvolveFlag = cadreLeaderData.get(i).itemInvolveFlag;
                            operateTab.questionNum = cadreLeaderData.get(i).questionNum;

                            accreditedTab.deservedScore = cadreLeaderData.get(i).itemDeservedScore;
                            accreditedTab.deductionScore = cadreLeaderData.get(i).deductionScore;
                            accreditedTab.itemInvolveFlag = cadreLeaderData.get(i).itemInvolveFlag;
                            accreditedTab.questionNum = Integer.parseInt(cadreLeaderData.get(i).questionNum);
                        }
                        // For the parent entry, every entry is rescanned to count the parent's
                        // children whose checkFlag is 1. For example, children flagged 1, 0 and 1
                        // give a checkNum of 2.
                        if (StringUtils.equalsStr(checkItemParent.busCheckItemId, cadreLeaderData.get(i).busCheckItemId)) {
                            //统计父条目下已检查的子项数量
                            int templateCheck = 0;
                            for (int j = 0; j < cadreLeaderData.size(); j++) {
                                if (StringUtils.equalsStr(checkItemParent.busCheckItemId, cadreLeaderData.get(j).parentCheckItemId)) {
                                    if (cadreLeaderData.get(j).checkFlag == 1) {
                                        templateCheck++;
                                    }
                                }
                            }
                            // The parent's directory scoring rate is copied from the matching
                            // score entry onto both parent records.
                            checkOperateParent.directoryScoringRate = cadreLeaderData.get(i).directoryScoringRate;//目录评分系数
                            checkOperateParent.checkNum = templateCheck;//已检查的子项数

                            accreditedParent.directoryScoringRate = cadreLeaderData.get(i).directoryScoringRate;
                            accreditedParent.checkNum = templateCheck;
                        }


                        //该项为目录时,记录其子项的选中情况
                        if (cadreLeaderData.get(i).itemDirectoryFlag == 1) {
                            // Only checkFlag is copied into each child placeholder, because the
                            // completion count reads nothing else from it.
                            GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                            listBean.busCheckItemId = cadreLeaderData.get(i).busCheckItemId;
                            listBean.itemInvolveFlag = cadreLeaderData.get(i).itemInvolveFlag;
                            listBean.childList = new ArrayList<>();
                            for (int j = 0; j < cadreLeaderData.size(); j++) {
                                //判断是否是当前检查条目的子条目
                                if (StringUtils.equalsStr(listBean.busCheckItemId, cadreLeaderData.get(j).parentCheckItemId)) {
                                    GICheckItemTab item = new GICheckItemTab();
                                    //判断子条目是不是被选中
                                    item.checkFlag = cadreLeaderData.get(j).checkFlag;
                                    listBean.childList.add(item);
                                }
                            }
                            // Directories with no children are still added, so they count toward
                            // checkAll.
                            cadreListData.add(listBean);
                        }

                        //记录模板信息，同样得考虑是否参与评分
                        if (cadreLeaderData.get(i).itemInvolveFlag != 1) {
                            //总分
                            dTotalDeservedScore += cadreLeaderData.get(i).itemDeservedScore;
                            //如果检查了
                            if (cadreLeaderData.get(i).checkFlag == 1) {
                                //实际得分
                                dActualScore += (cadreLeaderData.get(i).itemDeservedScore - cadreLeaderData.get(i).deductionScore);
                                //总扣分
                                dTotalScore += cadreLeaderData.get(i).deductionScore;
                            }
                        }
                        // directoryScoringRate is summed over every entry, including items that
                        // are not involved and items that are not directories. The sum is passed
                        // to getRate.
                        dTotalAddScore+=cadreLeaderData.get(i).directoryScoringRate;
                    }
                }
                /**
                 * 需要知道哪些条目,哪些检查项是必选的
                 * 那么多少个必选,检查了几个,完成率就出来
                 */

                //获取该模板下有选项的目录数
                int directoryChildNum = cadreListData.size();

                //获取该模板下有具体选项的目录所选个数
                int selectedDirectoryChildNum = 0;
                // A directory counts as selected when none of its children has checkFlag 0, or
                // when it has no children and its itemInvolveFlag is 1. Example: four directories,
                // where the first has all children checked, the second has one child unchecked,
                // the third has no children and flag 1, and the fourth has no children and flag 0.
                // This gives 2 selected out of 4.
                for (int i = 0; i < cadreListData.size(); i++) {
                    if (ListUtils.isNotEmpty(cadreListData.get(i).childList)) {
                        boolean selected = true;
                        for (int j = 0; j < cadreListData.get(i).childList.size(); j++) {
                            // The inner loop does not stop early; once any child is 0, selected
                            // stays false.
                            if (cadreListData.get(i).childList.get(j).checkFlag == 0) {//判断当前条目下的所有选项是否被选中
                                selected = false;
                            }
                        }
                        if (selected) {
                            selectedDirectoryChildNum++;
                        }
                    } else if (cadreListData.get(i).itemInvolveFlag == 1) {
                        selectedDirectoryChildNum++;
                    }
                }

                //本次检查条目数
                checkOperateTemplate.checkNum = selectedDirectoryChildNum;
                // checkAll is the number of directory entries, whether or not they have children.
                checkOperateTemplate.checkAll = directoryChildNum;
                //项目检查总分
                checkOperateTemplate.deservedScore = dTotalDeservedScore;
                //扣分
                checkOperateTemplate.deductionScore = dTotalScore;
                //得分
                checkOperateTemplate.realGainScore = dActualScore;
                //评分率
                checkOperateTemplate.scoringRate = GroupInspectionMgr.getInstance().getRate(GITemplateTypeEnum.AQSCJC.getCode(),dTotalDeservedScore, dTotalScore, dActualScore,dTotalAddScore);

                //更新该模板检查到哪几项
                templateTab.checkNum = selectedDirectoryChildNum;
                //并且改成总共几项
                templateTab.checkAll = directoryChildNum;

                //把分数更新为当前信息
                templateTab.deservedScore =
                        df.format(dTotalDeservedScore);
                // Scores are stored on the template as strings in the one-decimal format, while
                // the operation row keeps the raw doubles.
                templateTab.deductionScore =
                        df.format(dTotalScore);
                templateTab.realGainScore = df.format(dActualScore);
                // The displayed rate is the same value getRate produced for the operation row,
                // formatted to one decimal.
                templateTab.scoringRate =
                        df.format(checkOperateTemplate.scoringRate);

                //更新批次,保存检查结果,保存模板信息,对于检查项则是更新的
                boolean result = batchTab.update(batchTab.id) > 0 &&
                        templateTab.update(templateTab.id) > 0 &&
                        operateTab.save() &&
                        checkOperateParent.save() &&
                        checkOperateTemplate.save() &&
                        accreditedTab.saveAndUpdata(accreditedTab.id) &&
                        accreditedParent.saveAndUpdata(accreditedParent.id);

                // result comes from the && chain above, which stops at the first step that fails,
                // so the later records are not written. Earlier writes stay in place: the
                // question, the first accredited update, the qualified-row delete and any batch
                // operation row.
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Runs on the main thread because of observeOn, and forwards the combined
                        // result to submitSuccess.
                        if (hasView()) {
                            getView().submitSuccess(success);
                        }
                    }
                }, mContext));
    }
}
