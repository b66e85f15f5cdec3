/*
 * Records a newly added question for a check item and updates the inspection records around it,
 * all in the local store. The two lookup methods query rows by id asynchronously and hand them to
 * the attached view. submitQuestion saves the question first, then loads the batch, template,
 * check item and the item's parent directory. It then moves batch and template status forward,
 * recomputes template totals and directory counts from the template's score list, and writes every
 * changed row. The view receives one boolean telling whether the whole chain of writes succeeded.
 * Each callback reaches the view only while one is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfdq;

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
 * Holds no state of its own; every method starts independent work and reports back only through
 * the IGIJFDQAddQuestionView callbacks, guarded by hasView.
 */
public class GIJFDQAddQuestionPresenter extends BasePresenter<IGIJFDQAddQuestionView> {

    /**
     * Runs the query through the subscriber-taking overload, so the method returns at once and the
     * list arrives later in onNext. The array holds the where clause first and its bound argument
     * after it, matching the single placeholder.
     */
    public void getCheckItemData(Context context, String busCheckItemId){
        GroupInspectionMgr.getInstance()
                .getList(GICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
                    @Override
                    public void onNext(List<GICheckItemTab> result) {
                        // The view may have detached before the query finishes; in that case the
                        // result is dropped instead of being delivered.
                        if (hasView()) {
                            getView().getCheckItemDataResult(result);
                        }
                    }
                }, context), new String[]{"busCheckItemId = ?", busCheckItemId});
    }

    /**
     * Same pattern as getCheckItemData, keyed by groupEductionStandardId, with the rows passed to
     * getEductionStandardResult.
     */
    public void getEductionStandard(Context context, String groupEductionStandardId){
        GroupInspectionMgr.getInstance().
                getList(GIEductionStandardTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<GIEductionStandardTab> result) {
                        if(hasView()){
                            getView().getEductionStandardResult(result);
                        }
                    }
                }, context), new String[]{"groupEductionStandardId = ?", groupEductionStandardId});
    }


    /**
     * @Description:   提交
     * @param questionTab
     * @return void
     */
    public void submitQuestion(Context context, final GIQuestionTab questionTab) {
        // The whole submit runs inside one Observable on the io scheduler and delivers its result
        // on the main thread. Store calls here use the overload that returns the list directly,
        // because the work is already off the main thread. Any exception thrown in subscribe goes
        // to the subscriber's onError, so no boolean reaches the view in that case.
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        //问题存储
                        boolean flag1 = questionTab.saveAndUpdata(questionTab.id);
                        // If the question itself cannot be saved, nothing else is touched, and the
                        // view is told false.
                        if(!flag1){
                            emitter.onNext(false);
                            emitter.onComplete();
                            return;
                        }

                        //问题关联的批次
                        GIBatchTab batchTab = GroupInspectionMgr.getInstance()
                                .getList(GIBatchTab.class, -1, new String[]{
                                        "groupInspectBatchId = ?", questionTab.groupInspectBatchId }).get(0);

                        //问题关联的模板
                        GITemplateTab templateTab = GroupInspectionMgr.getInstance()
                                .getList(GITemplateTab.class, -1, new String[]{
                                        "groupInspectBatchId = ? and groupInspectTemplateId = ?",
                                        questionTab.groupInspectBatchId, questionTab.groupInspectTemplateId }).get(0);

                        //问题关联的检查项
                        GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance()
                                .getList(GICheckItemTab.class, -1, new String[]{
                                        "busCheckItemId = ?", questionTab.busCheckItemId }).get(0);

                        //问题关联的认可检查项
                        GIAccreditedCheckItemTab accreditedItem = null;
                        // The batch, template and check item above are read by taking the first
                        // row unconditionally, so a matching row must already exist for each. The
                        // accredited record for this item may not exist yet, so it is created here
                        // with the item, batch and current project ids.
                        List<GIAccreditedCheckItemTab> accreditedItemList = GroupInspectionMgr.getInstance()
                                .getList(GIAccreditedCheckItemTab.class, -1, new String[]{
                                        "groupInspectBatchId = ? and busCheckItemId = ?",
                                        checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId });
                        if(ListUtils.isNotEmpty(accreditedItemList)){
                            accreditedItem = accreditedItemList.get(0);
                        } else {
                            accreditedItem = new GIAccreditedCheckItemTab();
                            accreditedItem.busCheckItemId = checkItemTab.busCheckItemId;
                            accreditedItem.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                            accreditedItem.busProjectId = UserMgr.getInstance().getProjectId();
                        }
                        // The incremented count is persisted at once, before getTemplateScore runs
                        // below. If the score list later contains this item, questionNum is
                        // overwritten with that row's value before the final save.
                        accreditedItem.questionNum += 1;
                        accreditedItem.saveAndUpdata(accreditedItem.id);


                        //检查项的操作行为
                        GICheckOperateTab checkItemOperateTab = new GICheckOperateTab();
                        checkItemOperateTab.busCheckItemId = checkItemTab.busCheckItemId;
                        checkItemOperateTab.groupInspectBatchId = checkItemTab.groupInspectBatchId;
                        // Built now but saved only in the final chain, after the score loop fills
                        // in its scores. Item and directory records use the JC code; the template
                        // and batch records use PC.
                        checkItemOperateTab.operateCode = GICheckResultEnum.JC.getCode();

                        //删除之前对该检查项的检查结果
                        List<GICheckQualifiedTab> qualifiedTabList = GroupInspectionMgr.getInstance().getList(
                                GICheckQualifiedTab.class, -1,
                                new String[]{"groupInspectBatchId = ? and busCheckItemId = ?",
                                        checkItemTab.groupInspectBatchId, checkItemTab.busCheckItemId});
                        // Clears earlier check-result rows for this item in this batch. The
                        // preceding query only decides whether a delete is issued at all.
                        if (ListUtils.isNotEmpty(qualifiedTabList)) {
                            GroupInspectionMgr.getInstance().deleteList(GICheckQualifiedTab.class,
                                    "groupInspectBatchId = ? and busCheckItemId = ?", checkItemTab.groupInspectBatchId,
                                    checkItemTab.busCheckItemId);
                        }


                        //目录项（检查结果）
                        GICheckItemTab checkItemDataTab = GroupInspectionMgr.getInstance()
                                .getList(GICheckItemTab.class, -1, new String[]{
                                     "busCheckItemId = ?", checkItemTab.parentCheckItemId}).get(0);

                        //目录认可检查项（检查结果）
                        GIAccreditedCheckItemTab accreditedItem2 = null;
                        // The parent directory is loaded by the item's parentCheckItemId and must
                        // exist, as with the lookups above. Its accredited record is found or
                        // created the same way as the item's, but its questionNum is not
                        // incremented.
                        List<GIAccreditedCheckItemTab> accreditedItemList2 = GroupInspectionMgr.getInstance()
                                .getList(GIAccreditedCheckItemTab.class, -1, new String[]{
                                        "groupInspectBatchId = ? and busCheckItemId = ?",
                                        checkItemDataTab.groupInspectBatchId, checkItemDataTab.busCheckItemId });
                        if(ListUtils.isNotEmpty(accreditedItemList2)){
                            accreditedItem2 = accreditedItemList2.get(0);
                        } else {
                            accreditedItem2 = new GIAccreditedCheckItemTab();
                            accreditedItem2.busCheckItemId = checkItemDataTab.busCheckItemId;
                            accreditedItem2.groupInspectBatchId = checkItemDataTab.groupInspectBatchId;
                            accreditedItem2.busProjectId = UserMgr.getInstance().getProjectId();
                        }

                        //目录项的操作行为
                        GICheckOperateTab directoryOperateTab = new GICheckOperateTab();
                        directoryOperateTab.busCheckItemId = checkItemDataTab.busCheckItemId;
                        directoryOperateTab.groupInspectBatchId = checkItemDataTab.groupInspectBatchId;
                        directoryOperateTab.operateCode = GICheckResultEnum.JC.getCode();


                        //模板操作行为
                        GICheckOperateTab templateOperateTab = new GICheckOperateTab();
                        templateOperateTab.groupInspectTemplateId = templateTab.groupInspectTemplateId;
                        templateOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                        templateOperateTab.operateCode = GICheckResultEnum.PC.getCode();

                        //如果是该批次下第一个在检查的模板
                        if(StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())){
                            // A batch still in WKS moves to JXZ. Its operate record is saved
                            // immediately, outside the final chain, while the batch row itself is
                            // written only at the end.
                            batchTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                            batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                            GICheckOperateTab batchOperateTab = new GICheckOperateTab();
                            batchOperateTab.groupInspectBatchId = templateTab.groupInspectBatchId;
                            batchOperateTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                            batchOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                            batchOperateTab.save();
                        }

                        if (StringUtils.equalsStr(templateTab.templateStatus,
                                GITemplateStatusEnum.WKS.getCode())) {
                            // Counts this template into the batch only while the template is still
                            // WKS. This check must come before the next block, which changes the
                            // status to PFZ; placed after it, the increment would never run.
                            batchTab.checkNum = batchTab.checkNum + 1;
                        }

                        //如果是该批次下该模板第一个检查的检查项
                        if (StringUtils.equalsStr(templateTab.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                            // First checked item of the template: stamps the start time and moves
                            // the template to PFZ, mirrored on the operate record.
                            templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                            templateTab.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                            templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();

                            templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                            templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                        } else{
                            // Otherwise the operate record copies the template's existing start
                            // time and status, so each record carries the state at the time of
                            // submit.
                            templateOperateTab.templateStrDt = templateTab.templateStrDt;
                            templateOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                        }

                        //如果是该批次下该模板最后一个检查的检查项
                        if (GroupInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.groupInspectTemplateId)) {
                            // Runs after the PFZ block, so a template whose first checked item is
                            // also its last goes from WKS through PFZ to YWC within one submit.
                            // Both rows get an end time.
                            templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                            templateTab.templateStatus = GITemplateStatusEnum.YWC.getCode();
                            templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                            templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                            templateOperateTab.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                        }


                        //用于计算得分的模板检查项集合
                        List<GICheckScoreBean> templateCheckItemList = GroupInspectionMgr.getInstance()
                                .getTemplateScore(GITemplateTypeEnum.JFDQGL.getCode(), questionTab.groupInspectTemplateId);

                        // Template-wide totals are accumulated from the score list below; df turns
                        // them into one-decimal strings for the template row.
                        Double deservedScore = 0.0;
                        Double deductionScore = 0.0;
                        Double realGainScore = 0.0;
                        Double directoryScoringRate = 0.0;
                        DecimalFormat df = new DecimalFormat("#0.0");

                        // Holds one entry per directory item in the score list, each with
                        // placeholder children that carry only their checkFlag, for the
                        // completeness count after the loop.
                        List<GICheckItemListBean.ListBean> catalogueList = new ArrayList<>();        //目录的集合
                        if(ListUtils.isNotEmpty(templateCheckItemList)){
                            // Each row is tested against four independent conditions, so a single
                            // row can feed the item record, the directory record, the directory
                            // list and the totals in one pass.
                            for (int i=0; i<templateCheckItemList.size(); i++){
                                if (StringUtils.equalsStr(checkItemTab.busCheckItemId,
                                        templateCheckItemList.get(i).busCheckItemId)) {

                                    checkItemOperateTab.deservedScore = templateCheckItemList.get(i).itemDeservedScore;
                                    checkItemOperateTab.deductionScore = templateCheckItemList.get(i).deductionScore;
                                    checkItemOperateTab.itemInvolveFlag = templateCheckItemList.get(i).itemInvolveFlag;
                                    checkItemOperateTab.questionNum = templateCheckItemList.get(i).questionNum;

                                    accreditedItem.deservedScore = templateCheckItemList.get(i).itemDeservedScore;
                                    accreditedItem.deductionScore = templateCheckItemList.get(i).deductionScore;
                                    accreditedItem.itemInvolveFlag = templateCheckItemList.get(i).itemInvolveFlag;
                                    // questionNum arrives as a string. A null or non-numeric value
                                    // throws here, which aborts the submit through onError. This
                                    // replaces the count incremented above.
                                    accreditedItem.questionNum = Integer.parseInt(templateCheckItemList.get(i).questionNum);
                                }

                                if (StringUtils.equalsStr(checkItemDataTab.busCheckItemId,
                                        templateCheckItemList.get(i).busCheckItemId)) {

                                    // Scans the whole list for children of the parent directory
                                    // with checkFlag 1, counting them and summing their scores.
                                    // For example, children with flags 1, 1, 0, deserved 5, 3, 2
                                    // and deductions 1, 0, 2 give checkNum 2, deserved 8 and
                                    // deduction 1.
                                    int checkNum = 0;
                                    double deservedScore2 = 0.0;
                                    double deductionScore2 = 0.0;

                                    for (int j=0; j<templateCheckItemList.size(); j++){
                                        if (StringUtils.equalsStr(checkItemDataTab.busCheckItemId,
                                                templateCheckItemList.get(j).parentCheckItemId)
                                                && templateCheckItemList.get(j).checkFlag == 1) {
                                            checkNum = checkNum + 1;
                                            deservedScore2 += templateCheckItemList.get(j).itemDeservedScore;
                                            deductionScore2 += templateCheckItemList.get(j).deductionScore;
                                        }
                                    }

                                    // The rate comes from the directory's own row. accreditedItem2
                                    // receives only the rate and the checked-child count, not the
                                    // summed scores.
                                    directoryOperateTab.directoryScoringRate
                                            = templateCheckItemList.get(i).directoryScoringRate;
                                    directoryOperateTab.checkNum = checkNum;
                                    directoryOperateTab.deservedScore = deservedScore2;
                                    directoryOperateTab.deductionScore = deductionScore2;

                                    accreditedItem2.directoryScoringRate
                                            = templateCheckItemList.get(i).directoryScoringRate;
                                    accreditedItem2.checkNum = checkNum;
                                }

                                //查询这个模板下是否有此检查项为目录
                                if(templateCheckItemList.get(i).itemDirectoryFlag == 1){
                                    // A directory entry keeps its id and itemInvolveFlag, which
                                    // the count after the loop uses when it has no children.
                                    GICheckItemListBean.ListBean listBean = new GICheckItemListBean.ListBean();
                                    listBean.busCheckItemId = templateCheckItemList.get(i).busCheckItemId;
                                    listBean.itemInvolveFlag = templateCheckItemList.get(i).itemInvolveFlag;
                                    listBean.childList = new ArrayList<>();

                                    //查询这个检查项的检查结果
                                    for (int j=0; j<templateCheckItemList.size(); j++){
                                        //目录的子节点
                                        if(StringUtils.equalsStr(listBean.busCheckItemId,
                                                templateCheckItemList.get(j).parentCheckItemId)){
                                            GICheckItemTab itemTab = new GICheckItemTab();
                                            itemTab.checkFlag = templateCheckItemList.get(j).checkFlag;
                                            listBean.childList.add(itemTab);
                                        }
                                    }
                                    catalogueList.add(listBean);
                                }

                                //涉及标记为1的检查项不累加分数
                                if (templateCheckItemList.get(i).itemInvolveFlag != 1) {
                                    //应得分数
                                    deservedScore += templateCheckItemList.get(i).itemDeservedScore;

                                    // Rows with itemInvolveFlag 1 never reach this point. Deserved
                                    // score counts every other row, while real and deducted scores
                                    // count only checked rows. For example, A (deserved 10,
                                    // deduction 2, checked), B (deserved 5, unchecked) and C (flag
                                    // 1, deserved 4) give deserved 15, real 8 and deduction 2.
                                    // directoryScoringRate is summed over every row, whatever its
                                    // flags.
                                    if (templateCheckItemList.get(i).checkFlag == 1) {
                                        //实得分数
                                        realGainScore = realGainScore
                                                + templateCheckItemList.get(i).itemDeservedScore - templateCheckItemList.get(i).deductionScore;
                                        //扣分
                                        deductionScore += templateCheckItemList.get(i).deductionScore;
                                    }
                                }
                                //目录打分率之和
                                directoryScoringRate += templateCheckItemList.get(i).directoryScoringRate;
                            }
                        }

                        // A directory with children counts as done only when no child has
                        // checkFlag 0. For example, children flagged 1, 1 count, but 1, 0 do not.
                        int catalogueItemCheckNum = 0;                           //均检的目录检查项
                        for (int i=0; i<catalogueList.size(); i++){
                            boolean checkFlag = false;

                            if(ListUtils.isNotEmpty(catalogueList.get(i).childList)){
                                checkFlag = true;
                                for (int j=0; j<catalogueList.get(i).childList.size(); j++){
                                    //只有所有子级检查项都检查，才能说明该目录检查完毕
                                    if(catalogueList.get(i).childList.get(j).checkFlag == 0){
                                        checkFlag = false;
                                    }
                                }
                            } else {
                                // A directory without children counts as done only when its
                                // itemInvolveFlag is 1.
                                if (catalogueList.get(i).itemInvolveFlag == 1) {
                                    checkFlag = true;
                                }
                            }

                            if(checkFlag){
                                catalogueItemCheckNum++;
                            }
                        }

                        //赋值总检查项数量
                        templateOperateTab.checkNum = catalogueItemCheckNum;
                        // checkAll is the number of directories in the template, so checkNum
                        // against checkAll gives finished directories out of all of them.
                        templateOperateTab.checkAll = catalogueList.size();

                        //应得分数
                        templateOperateTab.deservedScore = deservedScore;
                        //扣分
                        templateOperateTab.deductionScore = deductionScore;
                        //实得分数
                        templateOperateTab.realGainScore = realGainScore;

                        // The rate comes from getRate using the three totals and the summed
                        // directory rates. It is kept unformatted on the operate record.
                        templateOperateTab.scoringRate = GroupInspectionMgr.getInstance()
                                .getRate(GITemplateTypeEnum.JFDQGL.getCode(), deservedScore,
                                        deductionScore, realGainScore, directoryScoringRate);


                        //赋值总检查项数量
                        templateTab.checkNum = catalogueItemCheckNum;
                        // The template row stores the same counts, but its score fields take
                        // strings formatted by df.
                        templateTab.checkAll = catalogueList.size();

                        //应得分数
                        templateTab.deservedScore = df.format(deservedScore);
                        //扣分
                        templateTab.deductionScore = df.format(deductionScore);
                        //实得分数
                        templateTab.realGainScore = df.format(realGainScore);

                        // Formats the operate record's rate, so both rows agree. With "#0.0",
                        // 12.36 becomes "12.4" and 7.0 becomes "7.0".
                        templateTab.scoringRate = df.format(templateOperateTab.scoringRate);

                        boolean flag = false;
                        // The && chain runs each write only if the previous one succeeded; update
                        // must report at least one affected row. On the first failure, the
                        // remaining writes are skipped and flag stays false. Writes made earlier
                        // in this method, such as the question, the first accredited save, the
                        // deletes and the batch operate record, are not undone here.
                        if(batchTab.update(batchTab.id) > 0
                                && templateTab.update(templateTab.id) > 0
                                && checkItemOperateTab.save()
                                && directoryOperateTab.save()
                                && templateOperateTab.save()
                                && accreditedItem.saveAndUpdata(accreditedItem.id)
                                && accreditedItem2.saveAndUpdata(accreditedItem2.id)){

                            flag = true;
                        }

                        // Exactly one value is emitted before completion, on every path that
                        // returns normally.
                        emitter.onNext(flag);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // result is true only when the question and every write in the final chain
                        // succeeded.
                        if(hasView()){
                            getView().submitSuccess(result);
                        }
                    }
                }, context));
    }

}
