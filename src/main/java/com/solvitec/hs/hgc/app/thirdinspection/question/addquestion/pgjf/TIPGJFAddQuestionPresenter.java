/*
 * Presents the add-question screen for a check item in an inspection batch and keeps that batch's
 * stored records in step with each new question. Two lookups load check-item and
 * deduction-standard rows by id and pass each list to the attached view. submitQuestion saves the
 * question on an io thread and then updates the related rows: accredited rows for the item and its
 * parent, operation rows for the item, the parent, the template and sometimes the batch, and the
 * item's qualified rows. It also moves the batch and template statuses forward and recomputes
 * template scores and directory counts from getTemplateScore. A single Boolean reaches the view on
 * the main thread, and it is true only when every final write succeeds.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.pgjf;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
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
 * Every result path checks hasView() before calling the view, so a result that arrives after the
 * view has detached is dropped.
 */
public class TIPGJFAddQuestionPresenter extends BasePresenter<ITIPGJFAddQuestionView> {

    /**
     * Queries check-item rows whose busCheckItemId equals id and hands the whole list to
     * getCheckItemDataResult, with a ProgressSubscriber bound to context.
     */
    public void getCheckItemData(Context context, String id) {
        // The String array holds the selection clause first and its one bind argument second.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> checkItemDataSuc) {
                if (hasView())
                    getView().getCheckItemDataResult(checkItemDataSuc);
            }
        }, context), new String[]{"busCheckItemId = ?", id});
    }

    /**
     * Works the same way as getCheckItemData, but queries deduction-standard rows keyed by
     * thirdEductionStandardId and passes them to getEductionStandardResult.
     */
    public void getEductionStandard(Context context, String id) {
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> educationStandardSuc) {
                if (hasView())
                    getView().getEductionStandardResult(educationStandardSuc);
            }
        }, context), new String[]{"thirdEductionStandardId = ?", id});
    }


    /**
     * The work runs on Schedulers.io and its result is observed on the main thread; it emits
     * exactly one Boolean and then completes, or ends with an error if anything inside subscribe
     * throws.
     */
    public void submitQuestion(Context context, final TIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // If the question itself cannot be saved, false is emitted and the method returns
                // before any related record is read or changed.
                if (!questionTab.saveAndUpdata(questionTab.id)) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }
                //更新批次、模板信息
                List<TIBatchTab> batchTabs = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, new String[]{"thirdInspectBatchId = ?", questionTab.thirdInspectBatchId});
                // Takes the first matching batch; the batch, template, check-item and parent
                // lookups all need at least one row, since get(0) on an empty list throws inside
                // subscribe and the Observable then ends with an error instead of a Boolean.
                TIBatchTab batchTab = batchTabs.get(0);

                // The template is matched on both the batch id and the template id of the
                // question.
                List<TITemplateTab> templateTabs = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", questionTab.thirdInspectBatchId, questionTab.thirdInspectTemplateId});
                TITemplateTab templateTab = templateTabs.get(0);

                List<TICheckItemTab> checkItemTabs = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", questionTab.busCheckItemId});
                // This check-item row supplies the batch id and parentCheckItemId that every later
                // query and new record uses.
                TICheckItemTab checkItemTab = checkItemTabs.get(0);

                //建立认证分项表
                List<TIAccreditedCheckItemTab> accreditedCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId});
                TIAccreditedCheckItemTab accreditedCheckItem = null;
                // Reuses the accredited row for this batch and item if one exists; otherwise it
                // builds a new one from the check item's ids and the current project id from
                // UserMgr.
                if (ListUtils.isNotEmpty(accreditedCheckItemTabs))
                    accreditedCheckItem = accreditedCheckItemTabs.get(0);
                else {
                    accreditedCheckItem = new TIAccreditedCheckItemTab();
                    accreditedCheckItem.busCheckItemId = checkItemTab.busCheckItemId;
                    accreditedCheckItem.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                    accreditedCheckItem.busProjectId = UserMgr.getInstance().getProjectId();
                }
                // The question count is raised and saved at once; the score loop below may later
                // overwrite it with the questionNum of the matching score entry before the final
                // save.
                accreditedCheckItem.questionNum++;
                accreditedCheckItem.saveAndUpdata(accreditedCheckItem.id);

                //建立分项操作表
                TICheckOperateTab checkItemOperate = new TICheckOperateTab();
                checkItemOperate.busCheckItemId = checkItemTab.busCheckItemId;
                checkItemOperate.thirdInspectBatchId = checkItemTab.thirdInspectBatchId;
                // The item's operation row is tagged with the JC result code but is only saved in
                // the final write chain.
                checkItemOperate.operateCode = TICheckResultEnum.JC.getCode();
                //消除合格记录
                List<TICheckQualifiedTab> qualifiedTab = ThirdInspectionMgr.getInstance().getList(TICheckQualifiedTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId});
                // Recording a question clears any qualified rows for this item in this batch; the
                // delete runs only when the query finds at least one row.
                if (ListUtils.isNotEmpty(qualifiedTab)) {
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "thirdInspectBatchId = ? and busCheckItemId = ?", checkItemTab.thirdInspectBatchId, checkItemTab.busCheckItemId);
                }

                //建立父分项认证表
                TIAccreditedCheckItemTab accreditedParentCheckItem = null;
                TICheckItemTab parentCheckItemTab = null;

                List<TICheckItemTab> parentCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", checkItemTab.parentCheckItemId});
                // The parent is looked up by the item's parentCheckItemId, so the item must have a
                // stored parent row.
                parentCheckItemTab = parentCheckItemTabs.get(0);
                List<TIAccreditedCheckItemTab> parentAccreditedCheckItemTabs = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1, new String[]{"thirdInspectBatchId = ? and busCheckItemId = ?", parentCheckItemTab.thirdInspectBatchId, parentCheckItemTab.busCheckItemId});
                // Uses the same reuse-or-create rule for the parent's accredited row, but the
                // parent's questionNum is not incremented.
                if (ListUtils.isNotEmpty(parentAccreditedCheckItemTabs))
                    accreditedParentCheckItem = parentAccreditedCheckItemTabs.get(0);
                else {
                    accreditedParentCheckItem = new TIAccreditedCheckItemTab();
                    accreditedParentCheckItem.busCheckItemId = parentCheckItemTab.busCheckItemId;
                    accreditedParentCheckItem.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                    accreditedParentCheckItem.busProjectId = UserMgr.getInstance().getProjectId();
                }

                //创建父分项操作表
                TICheckOperateTab parentCheckItemOperate = new TICheckOperateTab();
                parentCheckItemOperate.busCheckItemId = parentCheckItemTab.busCheckItemId;
                parentCheckItemOperate.thirdInspectBatchId = parentCheckItemTab.thirdInspectBatchId;
                parentCheckItemOperate.operateCode = TICheckResultEnum.JC.getCode();

                //创建模板操作表
                TICheckOperateTab templateOperate = new TICheckOperateTab();
                // The template operation row carries the PC code; its status and date fields are
                // filled in below according to the template's current status.
                templateOperate.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateOperate.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateOperate.operateCode = TICheckResultEnum.PC.getCode();

                //进行批次赋值
                if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode())) {
                    // The batch moves from WKS to JXZ only when it is still WKS, and that change
                    // also writes a batch operation row straight away.
                    batchTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();

                    TICheckOperateTab batchOperate = new TICheckOperateTab();
                    batchOperate.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                    batchOperate.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batchOperate.operateCode = TICheckResultEnum.PC.getCode();
                    batchOperate.save();
                }

                // The batch checkNum grows only while the template is still WKS; this test must
                // run before the template block below switches the status to PFZ, or the increment
                // would never happen.
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    batchTab.checkNum++;
                }

                //进行模板赋值
                if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.getCode())) {
                    // The first question on an unstarted template stamps its start time and sets
                    // PFZ on both the template and its operation row; otherwise the operation row
                    // copies the template's existing start time and status.
                    templateTab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();

                    templateOperate.templateStrDt = DateUtils.getCurrentTimeMillis();
                    templateOperate.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                } else {
                    templateOperate.templateStrDt = templateTab.templateStrDt;
                    templateOperate.inspectTemplateStatus = templateTab.templateStatus;
                }
                // When isLastCheckItem reports this item as the template's last, the end time and
                // YWC status override the earlier values, so a single call can take a template
                // from WKS through PFZ to YWC.
                if (ThirdInspectionMgr.getInstance().isLastCheckItem(questionTab.busCheckItemId, questionTab.thirdInspectTemplateId)) {
                    templateTab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateTab.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName();

                    templateOperate.templateEndDt = DateUtils.getCurrentTimeMillis();
                    templateOperate.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }

                //对各个分项分数进行计算
                List<TICheckScoreBean> templateScore = ThirdInspectionMgr.getInstance().getTemplateScore(TITemplateTypeEnum.PGJF.getCode(), questionTab.thirdInspectTemplateId);
                // Running totals taken over every score entry of the template.
                Double deservedScore = 0.0;
                Double deductionScore = 0.0;
                Double realGainScore = 0.0;
                Double parentScoringRate = 0.0;
                // The pattern gives exactly one decimal and at least one integer digit, for
                // example 12 becomes "12.0" and 0.5 stays "0.5".
                DecimalFormat df = new DecimalFormat("#0.0");
                // Holds one entry per directory entry, each with child stubs, for the
                // completed-directory count below.
                List<TICheckItemListBean.ListBean> multiItem = new ArrayList<>();
                if (ListUtils.isNotEmpty(templateScore)) {
                    for (int i = 0; i < templateScore.size(); i++) {
                        // The score entry for this item copies deserved score, deduction, involve
                        // flag and question count into its operation and accredited rows; parseInt
                        // throws on non-numeric text, which ends the stream with an error.
                        if (StringUtils.equalsStr(checkItemTab.busCheckItemId, templateScore.get(i).busCheckItemId)) {
                            checkItemOperate.deservedScore = templateScore.get(i).itemDeservedScore;
                            checkItemOperate.deductionScore = templateScore.get(i).deductionScore;
                            checkItemOperate.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            checkItemOperate.questionNum = templateScore.get(i).questionNum;

                            accreditedCheckItem.deservedScore = templateScore.get(i).itemDeservedScore;
                            accreditedCheckItem.deductionScore = templateScore.get(i).deductionScore;
                            accreditedCheckItem.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            accreditedCheckItem.questionNum = Integer.parseInt(templateScore.get(i).questionNum);

                        }
                        // For the parent's entry, counts entries that name the parent as
                        // parentCheckItemId and have checkFlag 1; children with checkFlag 1, 0, 1
                        // give checkNum 2.
                        if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, templateScore.get(i).busCheckItemId)) {
                            int checkNum = 0;
                            for (int j = 0; j < templateScore.size(); j++) {
                                if (StringUtils.equalsStr(parentCheckItemTab.busCheckItemId, templateScore.get(j).parentCheckItemId) && templateScore.get(j).checkFlag == 1) {
                                    checkNum++;
                                }
                            }
                            parentCheckItemOperate.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                            parentCheckItemOperate.checkNum = checkNum;

                            accreditedParentCheckItem.directoryScoringRate = templateScore.get(i).directoryScoringRate;
                            accreditedParentCheckItem.checkNum = checkNum;
                        }
                        // A directory entry becomes a ListBean whose child stubs hold only the
                        // checkFlag of each entry naming it as parent.
                        if (templateScore.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean le = new TICheckItemListBean.ListBean();
                            le.busCheckItemId = templateScore.get(i).busCheckItemId;
                            le.itemInvolveFlag = templateScore.get(i).itemInvolveFlag;
                            le.childList = new ArrayList<>();
                            for (int j = 0; j < templateScore.size(); j++) {
                                if (StringUtils.equalsStr(le.busCheckItemId, templateScore.get(j).parentCheckItemId)) {
                                    TICheckItemTab item = new TICheckItemTab();
                                    item.checkFlag = templateScore.get(j).checkFlag;
                                    le.childList.add(item);
                                }
                            }
                            multiItem.add(le);
                        }
                        // Only checked entries whose itemInvolveFlag is not 1 add to the totals;
                        // entries with (deserved, deduction) of (10, 2) and (5, 1) give deserved
                        // 15, deduction 3 and real gain 12.
                        if (templateScore.get(i).checkFlag == 1 && templateScore.get(i).itemInvolveFlag != 1) {
                            realGainScore = realGainScore + templateScore.get(i).itemDeservedScore - templateScore.get(i).deductionScore;
                            deservedScore += templateScore.get(i).itemDeservedScore;
                            deductionScore += templateScore.get(i).deductionScore;
                        }
                        // directoryScoringRate is summed over every entry whatever its flags, and
                        // the sum is passed to getRate.
                        parentScoringRate += templateScore.get(i).directoryScoringRate;
                    }
                }

                //统计已全部检查的目录数
                int index = 0;
                boolean inspectResult;
                // A directory counts as complete when none of its children has checkFlag 0, so [1,
                // 1] counts and [1, 0] does not; a directory with no children counts only when its
                // itemInvolveFlag is 1.
                for (int i = 0; i < multiItem.size(); i++) {
                    List<TICheckItemTab> list1 = multiItem.get(i).childList;
                    if (ListUtils.isNotEmpty(list1)) {
                        inspectResult = true;
                        for (int j = 0; j < multiItem.get(i).childList.size(); j++) {
                            if (multiItem.get(i).childList.get(j).checkFlag == 0)
                                inspectResult = false;
                        }
                    } else {
                        inspectResult = multiItem.get(i).itemInvolveFlag == 1;
                    }
                    if (inspectResult) index++;
                }

                // checkNum is the number of completed directories and checkAll is the number of
                // all directories; the operation row keeps raw numbers.
                templateOperate.checkNum = index;
                templateOperate.checkAll = multiItem.size();
                templateOperate.deservedScore = deservedScore;
                templateOperate.deductionScore = deductionScore;
                templateOperate.realGainScore = realGainScore;
                templateOperate.scoringRate = ThirdInspectionMgr.getInstance().getRate(TITemplateTypeEnum.PGJF.getCode(), deservedScore, deductionScore, realGainScore, parentScoringRate);
                templateTab.checkNum = index;
                templateTab.checkAll = multiItem.size();
                // The template row keeps the same totals as one-decimal strings, and its scoring
                // rate is the formatted value returned by getRate.
                templateTab.deservedScore = df.format(deservedScore);
                templateTab.deductionScore = df.format(deductionScore);
                templateTab.realGainScore = df.format(realGainScore);
                templateTab.scoringRate = df.format(templateOperate.scoringRate);
                // The && chain short-circuits, so the first write that fails skips the rest and
                // false is emitted; update must report a positive row count. The question, the
                // item's accredited count, the qualified deletion and any batch operation row were
                // already written earlier in this method.
                if (batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 && checkItemOperate.save() && parentCheckItemOperate.save() && templateOperate.save() && accreditedCheckItem.saveAndUpdata(accreditedCheckItem.id) && accreditedParentCheckItem.saveAndUpdata(accreditedParentCheckItem.id)) {
                    e.onNext(true);
                } else {
                    e.onNext(false);
                }
                // Completes after the single Boolean in both branches.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        // The Boolean reaches submitSuccess on the main thread, and only while a
                        // view is attached.
                        if (hasView())
                            getView().submitSuccess(o);
                    }
                }, context));
    }
}
