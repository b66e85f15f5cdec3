/*
 * Saves a pass result for a list of check items into the local LitePal database and recomputes the
 * template's progress and scores. All of this runs in one Observable on an io thread, which sends
 * back a single Boolean on the main thread. For each item it stores a qualified record and an
 * operation record and notes the item's parent. It then moves the batch and template out of their
 * not-started states and closes the template when the mode requires it. Next it rebuilds
 * per-parent records from the template score list and totals scores and completion counts. Last it
 * updates the batch and template and saves a template-level operation record.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkqualify;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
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
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GICheckQualifyPresenter extends BasePresenter<IGICheckQualifyView> {
    /**
     * 保存数据
     */
    public void saveTab(final Context context, final String type, final int checkCode, final List<String> checkItemIdList, final GICheckQualifiedTab tab) {
        // Runs on the io scheduler set below. An exception thrown here ends the stream without
        // onNext, so saveResult is not called.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                List<GICheckQualifiedTab> list = new ArrayList<>();
                // gicot holds the per-item operation records; mgicot holds the per-parent records
                // built later from the score list.
                List<GICheckOperateTab> gicot = new ArrayList<>();
                List<GICheckOperateTab> mgicot = new ArrayList<>();

                //所有父级检查项
                Map<String, String> parentMap = new HashMap<>();

                // The batch and template ids keep the values of the last item in the loop, so the
                // batch and template handled after it are those of that item.
                String groupInspectBatchId = "";
                String groupInspectTemplateId = "";
                boolean isLast = false;
                for (String checkItemId : checkItemIdList) {
                    // The item must exist, since its fields are read at once.
                    GICheckItemTab item = GroupInspectionMgr.getInstance().getFirstList(GICheckItemTab.class, "busCheckItemId = ?", checkItemId);
                    //是否是最后一个检查项
                    if (checkCode == GICheckQualifyActivity.FROM_SINGLE) {//只有单个检查项才需要判断
                        // In single mode, the value from the last iteration is the one used after
                        // the loop.
                        isLast = GroupInspectionMgr.getInstance().isLastCheckItem(item.busCheckItemId, item.groupInspectTemplateId);
                    }

                    // Each item gets its own copy of the form data, so setting the per-item ids
                    // does not touch tab or the other rows.
                    GICheckQualifiedTab t = CopyUtil.copyObject(tab, GICheckQualifiedTab.class);
                    t.busCheckItemId = item.busCheckItemId;
                    t.groupInspectBatchId = item.groupInspectBatchId;
                    list.add(t);

                    groupInspectBatchId = item.groupInspectBatchId;
                    groupInspectTemplateId = item.groupInspectTemplateId;

                    //保存操作记录
                    GICheckOperateTab o = new GICheckOperateTab();
                    o.operateCode = GICheckResultEnum.HG.getCode();
                    o.busCheckItemId = t.busCheckItemId;
                    o.groupInspectBatchId = t.groupInspectBatchId;
                    o.checkQualifiedContent = t.checkQualifiedContent;
                    o.checkQualifiedAttach = t.checkQualifiedAttach;
                    o.excellenceFlag = t.excellenceFlag;
                    o.checkExcellenceContent = t.checkExcellenceContent;
                    o.checkExcellenceAttach = t.checkExcellenceAttach;
                    gicot.add(o);

                    // Only the key matters. The marker value lets parentMap.get tell touched
                    // parents (non-empty) from the others (null) in the score pass.
                    parentMap.put(item.parentCheckItemId, "1");
                }
                // Per-item rows are written before the batch and template are touched, so they
                // stay saved even if a later step fails.
                LitePal.saveAll(list);
                LitePal.saveAll(gicot);


                // Both lookups must find a row, because batch and template fields are read below
                // without checks.
                GIBatchTab batch = GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "groupInspectBatchId = ?", groupInspectBatchId);
                GITemplateTab template = GroupInspectionMgr.getInstance().getFirstList(GITemplateTab.class, "groupInspectBatchId = ? and groupInspectTemplateId = ?", groupInspectBatchId, groupInspectTemplateId);
                // mo is the template-level operation record. It is filled step by step and saved
                // last, together with the batch and template updates.
                GICheckOperateTab mo = new GICheckOperateTab();
                mo.groupInspectTemplateId = groupInspectTemplateId;
                mo.groupInspectBatchId = groupInspectBatchId;
                mo.operateCode = GICheckResultEnum.PC.getCode();
                //批次未开始状态  需要改当前批次状态
                if (StringUtils.equalsStr(batch.batchStatus, GIBatchStatusEnum.WKS.getCode())) {
                    batch.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    batch.batchStatusDesc = GIBatchStatusEnum.JXZ.getName();

                    GICheckOperateTab dtTab = new GICheckOperateTab();
                    dtTab.groupInspectBatchId = template.groupInspectBatchId;
                    dtTab.batchStatus = GIBatchStatusEnum.JXZ.getCode();
                    dtTab.operateCode = GICheckResultEnum.PC.getCode();
                    dtTab.save();
                }

                //批次的检查个数是根据首次创建模板时加的
                if (StringUtils.equalsStr(template.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    // The batch count grows only on the first save into a not-started template. It
                    // must run before the next block changes the template status.
                    batch.checkNum++;
                }

                // A first save stamps the start time and moves the template to PFZ. Later saves
                // copy the stored start time and status into mo, so the record always carries
                // them.
                if (StringUtils.equalsStr(template.templateStatus, GITemplateStatusEnum.WKS.getCode())) {
                    template.templateStrDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = GITemplateStatusEnum.PFZ.getCode();
                    template.templateStatusDesc = GITemplateStatusEnum.PFZ.getName();

                    mo.templateStrDt = DateUtils.getCurrentTimeMillis();
                    mo.inspectTemplateStatus = GITemplateStatusEnum.PFZ.getCode();
                } else {
                    mo.templateStrDt = template.templateStrDt;
                    mo.inspectTemplateStatus = template.templateStatus;
                }

                //批量全部检查项合格
                if (checkCode == GICheckQualifyActivity.FROM_BATCH_NEED) {
                    template.templateEndDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    template.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                    mo.templateEndDt = DateUtils.getCurrentTimeMillis();
                    mo.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }
                //单个检查项 且 是最后一个检查项
                else if (checkCode == GICheckQualifyActivity.FROM_SINGLE && isLast) {
                    template.templateEndDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = GITemplateStatusEnum.YWC.getCode();
                    template.templateStatusDesc = GITemplateStatusEnum.YWC.getName();

                    mo.templateEndDt = DateUtils.getCurrentTimeMillis();
                    mo.inspectTemplateStatus = GITemplateStatusEnum.YWC.getCode();
                }

                //赋值相关信息 包括各项得分 是否完成等信息
                List<GICheckScoreBean> scoreList = GroupInspectionMgr.getInstance().getTemplateScore(type, groupInspectTemplateId);
                //应得总分 扣分  实得总分 得分率总和
                Double itemDeservedScoreTotal = 0.0;
                Double deductionScoreTotal = 0.0;
                Double realGainScoreTotal = 0.0;
                Double directoryScoringRateTotal = 0.0;
                // Formats totals to one decimal place for the template's string fields, e.g. 85
                // becomes "85.0".
                DecimalFormat m = new DecimalFormat("#0.0");

                // checkAll ends as the number of parent rows, and checkNum as how many of those
                // count as finished.
                int checkAll = 0;//有效检查项总数
                int checkNum = 0;//已检查项数
                List<GIAccreditedCheckItemTab> gaciTabList = new ArrayList<>();
                List<GICheckItemListBean.ListBean> checkItemList = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreList)) {
                    for (int i = 0; i < scoreList.size(); i++) {
                        //需要保存一份考核项
                        if (scoreList.get(i).itemDirectoryFlag == 1) {
                            //本次检查涉及的父级 要验证考核项是否已经保存
                            if (StringUtils.isNotEmpty(parentMap.get(scoreList.get(i).busCheckItemId))) {
                                // For a parent touched by this save, an existing per-batch record
                                // is updated at once, while a new one is queued in gaciTabList and
                                // saved after the loop. In both cases a JC operation record with
                                // the same rate and count is queued.
                                List<GIAccreditedCheckItemTab> list1 = GroupInspectionMgr.getInstance().getList(GIAccreditedCheckItemTab.class, -1, "groupInspectBatchId = ? and busCheckItemId = ?", groupInspectBatchId, scoreList.get(i).busCheckItemId);
                                if (ListUtils.isNotEmpty(list1)) {//已经存在的父级更新
                                    GIAccreditedCheckItemTab gaci = list1.get(0);
                                    gaci.directoryScoringRate = scoreList.get(i).directoryScoringRate;
                                    gaci.checkNum = scoreList.get(i).checkNum;
                                    gaci.update(gaci.id);
                                } else {//不存在的父级新添加
                                    GIAccreditedCheckItemTab gaci = new GIAccreditedCheckItemTab();
                                    gaci.busCheckItemId = scoreList.get(i).busCheckItemId;
                                    gaci.groupInspectBatchId = groupInspectBatchId;
                                    gaci.busProjectId = UserMgr.getInstance().getProjectId();
                                    gaci.directoryScoringRate = scoreList.get(i).directoryScoringRate;
                                    gaci.checkNum = scoreList.get(i).checkNum;
                                    gaciTabList.add(gaci);
                                }

                                GICheckOperateTab copyTab = new GICheckOperateTab();
                                copyTab.busCheckItemId = scoreList.get(i).busCheckItemId;
                                copyTab.groupInspectBatchId = groupInspectBatchId;
                                copyTab.operateCode = GICheckResultEnum.JC.getCode();
                                copyTab.directoryScoringRate = scoreList.get(i).directoryScoringRate;
                                copyTab.checkNum = scoreList.get(i).checkNum;
                                mgicot.add(copyTab);
                            }

                            //判断是否检查完成
                            GICheckItemListBean.ListBean bean = new GICheckItemListBean.ListBean();
                            // bean keeps this parent's children, with only their checkFlag, for
                            // the completion pass after this loop.
                            bean.busCheckItemId = scoreList.get(i).busCheckItemId;
                            bean.itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                            bean.checkNum = scoreList.get(i).checkNum;
                            bean.childList = new ArrayList<>();
                            double deductionScoreTotal1 = 0;
                            boolean isAllNotCheck = true;
                            // Scans the whole list for this parent's children, summing their
                            // deductions and noting whether any has checkFlag 1.
                            for (int j = 0; j < scoreList.size(); j++) {
                                if (StringUtils.equalsStr(bean.busCheckItemId, scoreList.get(j).parentCheckItemId)) {

                                    GICheckItemTab subItem = new GICheckItemTab();
                                    subItem.checkFlag = scoreList.get(j).checkFlag;
                                    bean.childList.add(subItem);

                                    //子项扣分总和
                                    deductionScoreTotal1 = deductionScoreTotal1 + scoreList.get(j).deductionScore;
                                    if(scoreList.get(j).checkFlag==1){
                                        isAllNotCheck = false;
                                    }
                                }
                            }

                            //检查了该父级才需要考虑应得实得总分
                            if ((StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) && !isAllNotCheck) {
                                // For ZBGLXW and JLGLXW, a parent with at least one checked child
                                // adds its deserved score to the deserved total. It adds deserved
                                // minus the children's deductions, floored at zero, to the real
                                // score: deserved 10 with child deductions 4 and 8 adds 0, not -2.
                                // The deduction total takes the parent row's own deductionScore.
                                realGainScoreTotal = realGainScoreTotal + (scoreList.get(i).itemDeservedScore - deductionScoreTotal1 > 0 ? scoreList.get(i).itemDeservedScore - deductionScoreTotal1 : 0);
                                itemDeservedScoreTotal = itemDeservedScoreTotal + scoreList.get(i).itemDeservedScore;
                                deductionScoreTotal = deductionScoreTotal + scoreList.get(i).deductionScore;
                            }

                            checkItemList.add(bean);
                        }


                        // For all other types, every row, parent or child, adds its deserved
                        // score. Checked rows also add deserved minus deduction to the real score
                        // with no floor, so deserved 5 with deduction 7 adds -2.
                        if (!StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
                            itemDeservedScoreTotal = itemDeservedScoreTotal + scoreList.get(i).itemDeservedScore;
                            if (scoreList.get(i).checkFlag == 1) {//检查了才需要考虑实得分和扣分
                                realGainScoreTotal = realGainScoreTotal + scoreList.get(i).itemDeservedScore - scoreList.get(i).deductionScore;
                                deductionScoreTotal = deductionScoreTotal + scoreList.get(i).deductionScore;
                            }
                        }

                        // Every row's scoring rate is summed and passed, with the type and other
                        // totals, to getRate.
                        directoryScoringRateTotal = directoryScoringRateTotal + scoreList.get(i).directoryScoringRate;
                    }
                }

                // Each parent row counts as one effective check item.
                checkAll = checkItemList.size();
                //要判断每个父级是否全部检查
                for (int i = 0; i < checkItemList.size(); i++) {
                    // A parent is finished when none of its children has checkFlag 0; child flags
                    // 1, 1, 0 leave it unfinished. A parent with no children counts as finished
                    // only when its itemInvolveFlag is 1.
                    boolean isFinish = true;
                    if (ListUtils.isNotEmpty(checkItemList.get(i).childList)) {
                        for (int j = 0; j < checkItemList.get(i).childList.size(); j++) {
                            if (checkItemList.get(i).childList.get(j).checkFlag == 0) {
                                isFinish = false;
                            }
                        }
                    } else {
                        isFinish = checkItemList.get(i).itemInvolveFlag==1;
                    }

                    if (isFinish) {
                        checkNum++;
                    }
                }

                // mo keeps the raw double totals, while the template below stores them as
                // one-decimal strings.
                mo.checkNum = checkNum;
                mo.checkAll = checkAll;
                mo.deservedScore = itemDeservedScoreTotal;
                mo.deductionScore = deductionScoreTotal;
                mo.realGainScore = realGainScoreTotal;
                mo.scoringRate = GroupInspectionMgr.getInstance().getRate(type, itemDeservedScoreTotal,
                        deductionScoreTotal,
                        realGainScoreTotal,
                        directoryScoringRateTotal);

                template.checkNum = checkNum;
                template.checkAll = checkAll;
                template.deservedScore = m.format(itemDeservedScoreTotal);
                template.deductionScore = m.format(deductionScoreTotal);
                template.realGainScore = m.format(realGainScoreTotal);
                // Formatted from mo.scoringRate, so both records share one computed rate.
                template.scoringRate = m.format(mo.scoringRate);

                // The queued parent records are saved before the final updates.
                LitePal.saveAll(gaciTabList);
                LitePal.saveAll(mgicot);

                // && stops at the first false, so the template update and mo.save run only if the
                // batch update changed a row. This single Boolean is what saveResult receives.
                emitter.onNext(batch.update(batch.id) > 0 && template.update(template.id) > 0 && mo.save());
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The view may be gone once saving finishes, in which case the result is
                        // dropped.
                        if (hasView()) {
                            getView().saveResult(isSuccess);
                        }
                    }
                }, context));
    }
}
