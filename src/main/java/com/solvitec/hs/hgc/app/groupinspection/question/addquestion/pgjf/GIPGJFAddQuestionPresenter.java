/*
 * Loads check items and deduction standards for the add-question view and submits a new question
 * under the PGJF template type. The two queries hand their rows straight to the view. Submission
 * runs on an IO thread: it saves the question, updates the accredited records for the item and its
 * parent directory, and clears the item's qualified rows. It then advances the batch and template
 * status, recomputes the template's totals from getTemplateScore, and writes the operate rows. A
 * single Boolean reaches the view on the main thread. The view is touched only after hasView()
 * confirms one is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.pgjf;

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

public class GIPGJFAddQuestionPresenter extends BasePresenter<IGIPGJFAddQuestionView> {

    // 查询检查项数据
    public void getCheckItemData(Context context, String busCheckItemId) {
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> beans) {
                // The view may have been detached while the query ran, so the callback is dropped
                // rather than dereferencing a missing view.
                if (hasView())
                    getView().getCheckItemDataResult(beans);
            }
        }, context), "busCheckItemId = ?", busCheckItemId);
    }

    // 查询扣分标准数据
    public void getEductionStandard(Context context, String groupEductionStandardId) {
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
            @Override
            public void onNext(List<GIEductionStandardTab> beans) {
                if (hasView())
                    getView().getEductionStandardResult(beans);
            }
        }, context), "groupEductionStandardId = ?", groupEductionStandardId);
    }

    /**
     * The question is saved first and on its own; every later write depends on it succeeding.
     * Results from other steps are combined only at the final chained save.
     */
    public void submitQuestion(Context context, GIQuestionTab question) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                /** 1.保存缺陷信息 **/
                if(!question.saveAndUpdata(question.id)){
                    // If the question cannot be saved, false is emitted and the subscription ends
                    // before any batch, template or score row is read or written.
                    e.onNext(false);
                    e.onComplete();
                    return;
                }
                // Each get(0) lookup assumes a matching row exists. An empty result throws inside
                // subscribe, so the stream ends in error instead of emitting a Boolean.
                GIBatchTab batch = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1, "groupInspectBatchId = ?",
                        question.groupInspectBatchId).get(0);
                GITemplateTab template = GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1,
                        "groupInspectBatchId = ? and groupInspectTemplateId = ?", question.groupInspectBatchId,
                        question.groupInspectTemplateId).get(0);
                GICheckItemTab checkItem = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        "busCheckItemId = ?", question.busCheckItemId).get(0);
                List<GIAccreditedCheckItemTab> existAccreditedCheckItem = GroupInspectionMgr.getInstance()
                        .getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?",
                        checkItem.groupInspectBatchId, checkItem.busCheckItemId);
                // The accredited record for this item is reused if one exists for the batch,
                // otherwise created with the current project id. Its questionNum is incremented
                // and saved here, before any score data is known.
                GIAccreditedCheckItemTab tabCheckItem;
                if(ListUtils.isNotEmpty(existAccreditedCheckItem)) {
                    // 使用已存在数据
                    tabCheckItem = existAccreditedCheckItem.get(0);
                }else{
                    // 创建出对应条目的评分数据，方便计算
                    tabCheckItem = new GIAccreditedCheckItemTab();
                    tabCheckItem.busCheckItemId = checkItem.busCheckItemId;
                    tabCheckItem.groupInspectBatchId = checkItem.groupInspectBatchId;
                    tabCheckItem.busProjectId = UserMgr.getInstance().getProjectId();
                }
                tabCheckItem.questionNum += 1;
                tabCheckItem.saveAndUpdata(tabCheckItem.id);

                GICheckOperateTab operate = new GICheckOperateTab();
                operate.busCheckItemId = checkItem.busCheckItemId;
                operate.groupInspectBatchId = checkItem.groupInspectBatchId;
                // This operate row is filled with scores in the loop below and saved only in the
                // final chain.
                operate.operateCode = GICheckResultEnum.JC.getCode();
                // 查询并删除合格检查条目信息
                List<GICheckQualifiedTab> qualifiedCheckItem = GroupInspectionMgr.getInstance().getList(GICheckQualifiedTab.class, -1,
                        "groupInspectBatchId = ? and busCheckItemId = ?", checkItem.groupInspectBatchId, checkItem.busCheckItemId);
                // Once a question is recorded against the item, any qualified rows for the same
                // batch and item are removed.
                if (ListUtils.isNotEmpty(qualifiedCheckItem)) {
                    GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class, "groupInspectBatchId = ? and " +
                            "busCheckItemId = ?", checkItem.groupInspectBatchId, checkItem.busCheckItemId);
                }
                /** 2.记录检查条目缺陷数 **/
                // 3.记录该项所属上一级目录缺陷数
                GICheckItemTab parentCheckItem = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        "busCheckItemId = ?", checkItem.parentCheckItemId).get(0);
                // The parent directory gets the same reuse-or-create treatment as the item. It
                // receives no questionNum increment, only the directoryScoringRate and checkNum
                // set in the loop below.
                List<GIAccreditedCheckItemTab> existAccreditedTemplate = GroupInspectionMgr.getInstance()
                        .getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and " +
                                        "busCheckItemId = ?", parentCheckItem.groupInspectBatchId,
                                parentCheckItem.busCheckItemId);
                GIAccreditedCheckItemTab tabParentCheckItem;
                if (ListUtils.isNotEmpty(existAccreditedTemplate)) {
                    // 使用已存在数据
                    tabParentCheckItem = existAccreditedTemplate.get(0);
                } else {
                    // 创建出对应条目的评分数据，方便计算
                    tabParentCheckItem = new GIAccreditedCheckItemTab();
                    tabParentCheckItem.busCheckItemId = parentCheckItem.busCheckItemId;
                    tabParentCheckItem.groupInspectBatchId = parentCheckItem.groupInspectBatchId;
                    tabParentCheckItem.busProjectId = UserMgr.getInstance().getProjectId();
                }
                GICheckOperateTab tabParentCheckItemOpt = new GICheckOperateTab();
                tabParentCheckItemOpt.busCheckItemId = parentCheckItem.busCheckItemId;
                tabParentCheckItemOpt.groupInspectBatchId = parentCheckItem.groupInspectBatchId;
                tabParentCheckItemOpt.operateCode = GICheckResultEnum.JC.getCode();

                /** 4.记录模板缺陷数 **/
                GICheckOperateTab tabTemplate = new GICheckOperateTab();
                tabTemplate.groupInspectTemplateId = template.groupInspectTemplateId;
                tabTemplate.groupInspectBatchId = template.groupInspectBatchId;
                tabTemplate.operateCode = GICheckResultEnum.PC.getCode();

                /** 5.设置批次状态、记录模板检查项目录分数；检查完成[如果检查项为最后一级条目]记录检查模板检查项分数 **/
                if (StringUtils.equalsStr(batch.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    // Only a batch still in WKS moves to JXZ. Its operate row is saved
                    // immediately, outside the final success chain, so its result never affects
                    // the reported flag.
                    batch.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batch.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                    GICheckOperateTab tabBatch = new GICheckOperateTab();
                    tabBatch.groupInspectBatchId = template.groupInspectBatchId;
                    tabBatch.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    tabBatch.operateCode = GICheckResultEnum.PC.getCode();
                    tabBatch.save();
                }
                // This must run before templateStatus is changed below; batch.checkNum grows
                // whenever the template was still not started, whatever the batch's status.
                if (StringUtils.equalsStr(template.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    batch.checkNum+=1;
                }
                // 如果模本未开始则标记模本开始时间
                if (StringUtils.equalsStr(template.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // Entering PFZ stamps the start time on both the template and its operate row.
                    // Otherwise the operate row copies the template's existing start time and
                    // status so it reflects the current state.
                    template.templateStrDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    template.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();
                    tabTemplate.templateStrDt = DateUtils.getCurrentTimeMillis();
                    tabTemplate.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    tabTemplate.templateStrDt = template.templateStrDt;
                    tabTemplate.inspectTemplateStatus = template.templateStatus;
                }
                // 最后一个检查条目则标记模板完成
                if (GroupInspectionMgr.getInstance().isLastCheckItem(question.busCheckItemId, question.groupInspectTemplateId)) {
                    // This check comes after the start-status block so that finishing overrides
                    // PFZ. A template whose first and last question are the same passes WKS → PFZ
                    // → YWC in one submission.
                    template.templateEndDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    template.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                    tabTemplate.templateEndDt = DateUtils.getCurrentTimeMillis();
                    tabTemplate.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                /** 3.根据本批次检查模板-原始条目数据更新检查项、条目的表格统计信息：检查项统计信息、检查条目统计信息【根据表格规则取最后一级条目】、检查项是否相关等
                 另需计算 模板选中条目检查分值合计-判断目录是否检查完成-更新总检查项目, 根据检查合格目录数和总项目录数**/
                List<GICheckScoreBean> lst = GroupInspectionMgr.getInstance().getTemplateScore(
                        GITemplateTypeEnum.PGJF.getCode(), question.groupInspectTemplateId);
                // These totals are rebuilt from the full score list on every submission rather
                // than adjusted incrementally.
                Double deservedScoreAll = 0d, deductionScoreAll = 0d, realGainAll = 0d;
                Double scoringRate = 0d;
                DecimalFormat df = new DecimalFormat("#0.0");
                List<GICheckItemListBean.ListBean> childList = new ArrayList<>();
                if (ListUtils.isNotEmpty(lst)) {
                    // A single pass over the score list fills the item's and parent's rows,
                    // collects directories with their children's checkFlags, and sums the scores.
                    for (int i = 0; i < lst.size(); i++) {
                        if (StringUtils.equalsStr(checkItem.busCheckItemId, lst.get(i).busCheckItemId)) {
                            // 初始化操作表—检查项计算
                            operate.deservedScore = lst.get(i).itemDeservedScore;
                            operate.deductionScore = lst.get(i).deductionScore;
                            operate.itemInvolveFlag = lst.get(i).itemInvolveFlag;
                            operate.questionNum = lst.get(i).questionNum;
                            // 存储检查项分数
                            tabCheckItem.deservedScore = lst.get(i).itemDeservedScore;
                            tabCheckItem.deductionScore = lst.get(i).deductionScore;
                            tabCheckItem.itemInvolveFlag = lst.get(i).itemInvolveFlag;
                            // This overwrites the increment made earlier with the list's value. A
                            // non-numeric questionNum throws NumberFormatException and ends the
                            // stream in error.
                            tabCheckItem.questionNum = Integer.parseInt(lst.get(i).questionNum);
                        }
                        if (StringUtils.equalsStr(parentCheckItem.busCheckItemId, lst.get(i).busCheckItemId)) {
                            // 上一级目录条目合格数
                            int parentCheckFlagNum = 0;
                            // This counts the parent's direct children whose checkFlag is 1. With
                            // children flagged 1, 0, 1, checkNum becomes 2.
                            for (int j = 0; j < lst.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItem.busCheckItemId, lst.get(j).parentCheckItemId)
                                        && lst.get(j).checkFlag == 1) {
                                    parentCheckFlagNum++;
                                }
                            }

                            // 上级目录的检查合格条目数
                            tabParentCheckItemOpt.directoryScoringRate = lst.get(i).directoryScoringRate;
                            tabParentCheckItemOpt.checkNum = parentCheckFlagNum;
                            // 检查项上一级目录分数保存
                            tabParentCheckItem.directoryScoringRate = lst.get(i).directoryScoringRate;
                            tabParentCheckItem.checkNum = parentCheckFlagNum;
                        }
                        //子是目录的处理
                        if (lst.get(i).itemDirectoryFlag == 1) {//目录
                            // Each directory entry keeps only its children's checkFlags. That is
                            // all the qualification pass below reads.
                            GICheckItemListBean.ListBean bean = new GICheckItemListBean.ListBean();
                            bean.busCheckItemId = lst.get(i).busCheckItemId;
                            bean.itemInvolveFlag = lst.get(i).itemInvolveFlag;
                            bean.childList = new ArrayList<>();
                            for (int j = 0; j < lst.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, lst.get(j).parentCheckItemId)) {
                                    GICheckItemTab item = new GICheckItemTab();
                                    item.checkFlag = lst.get(j).checkFlag;
                                    bean.childList.add(item);
                                }
                            }
                            childList.add(bean);
                        }
                        // 已检查且非合并检查项的条目累计应得分、扣分、得分
                        if (lst.get(i).checkFlag == 1 && lst.get(i).itemInvolveFlag != 1) {
                            // Only entries with checkFlag 1 and itemInvolveFlag not 1 contribute.
                            // For example, deserved 10 and deduction 2.5 add 7.5 to realGainAll.
                            realGainAll += lst.get(i).itemDeservedScore - lst.get(i).deductionScore;
                            deservedScoreAll += lst.get(i).itemDeservedScore;
                            deductionScoreAll += lst.get(i).deductionScore;
                        }
                        // directoryScoringRate is summed over every entry, checked or not, and
                        // only consumed by getRate.
                        scoringRate += lst.get(i).directoryScoringRate;
                    }
                }
                // checkAll counts all directories found, qualified or not.
                int sizeCheckitemDir = childList.size();
                int qualifiedItem = 0;//合格目录数
                // A directory with children qualifies only when none has checkFlag 0. A childless
                // directory qualifies only when its itemInvolveFlag is 1. With directories [1,1],
                // [1,0] and a childless one flagged 1, qualifiedItem is 2 of 3.
                for (int i = 0; i < childList.size(); i++) {
                    // 目录下条目全部已检查才算合格；无条目的目录按itemInvolveFlag判断
                    boolean flag = false;
                    if (ListUtils.isNotEmpty(childList.get(i).childList)) {
                        flag = true;
                        for (int j = 0; j < childList.get(i).childList.size(); j++) {
                            if (childList.get(i).childList.get(j).checkFlag == 0) flag = false;
                        }
                    } else {
                        if (childList.get(i).itemInvolveFlag == 1) flag = true;
                    }
                    if (flag) qualifiedItem++;
                }
                tabTemplate.checkNum = qualifiedItem;
                tabTemplate.checkAll = sizeCheckitemDir;

                tabTemplate.deservedScore = deservedScoreAll;
                tabTemplate.deductionScore = deductionScoreAll;
                tabTemplate.realGainScore = realGainAll;
                // The rate is computed once here from the unrounded totals. The template stores a
                // formatted copy of the same value.
                tabTemplate.scoringRate = GroupInspectionMgr.getInstance().getRate(GITemplateTypeEnum.PGJF.getCode(),
                        deservedScoreAll, deductionScoreAll, realGainAll, scoringRate);

                template.checkNum = qualifiedItem;
                template.checkAll = sizeCheckitemDir;
                // The "#0.0" pattern keeps one decimal and a leading zero, so 7.56 is stored as
                // "7.6" and 0 as "0.0".
                template.deservedScore = df.format(deservedScoreAll);
                template.deductionScore = df.format(deductionScoreAll);
                template.realGainScore = df.format(realGainAll);
                template.scoringRate = df.format(tabTemplate.scoringRate);

                // The && chain stops at the first failure, so later rows in it are not written.
                // Updates count as success only when they report more than zero rows changed.
                boolean flag = batch.update(batch.id) > 0 && template.update(template.id) > 0 && operate.save() && tabParentCheckItemOpt.save() &&
                        tabTemplate.save() && tabCheckItem.saveAndUpdata(tabCheckItem.id) && tabParentCheckItem.saveAndUpdata(tabParentCheckItem.id);
                // Emitted once from the IO thread; observeOn delivers it to the view on the main
                // thread.
                e.onNext(flag);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())//订阅者IO线程
                .observeOn(AndroidSchedulers.mainThread())//观察者主线程
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {

                    @Override
                    public void onNext(Boolean flag) {
                        if (hasView())
                            getView().submitSuccess(flag);
                    }
                }, context));
    }
}
