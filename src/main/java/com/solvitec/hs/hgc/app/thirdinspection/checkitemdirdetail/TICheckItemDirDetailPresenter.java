/*
 * Drives the detail screen for one inspection directory item. It loads the item rows and their
 * batch, switches the item between taking part and not taking part in scoring, and gathers child
 * weight percentages. The two switch methods run on RxJava's io thread and rewrite local LitePal
 * rows for accredited flags, questions and operate logs. They then recompute the template's
 * checked count and score totals from ThirdInspectionMgr.getTemplateScore, writing them to the
 * template row and to a new PC operate row. Results reach the view on the Android main thread,
 * only while hasView() reports one. notJoin and join each carry their own copy of the same scoring
 * steps, so the two copies agree only if edited together.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail;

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
 * Presenter for ITICheckItemDirDetailView. It keeps no state of its own, so every call re-reads
 * the rows it needs from the local store.
 */
public class TICheckItemDirDetailPresenter extends BasePresenter<ITICheckItemDirDetailView> {

    /**
     * 获取检查项数据
     * @param context
     * @param busCheckItemId 检查项目标识
     */
    public void getCheckItemData(Context context, String busCheckItemId) {
        //查询检查项数据
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> list) {
                if (hasView()) {
                    // The list goes to the view exactly as queried, empty or not. This differs
                    // from getBatchInfo, which forwards only a first row.
                    getView().getCheckItemDataResult(list);
                }
            }
        }, context), "busCheckItemId = ?", busCheckItemId);
    }

    /**
     * 获取标段信息
     * @param context
     * @param thirdInspectBatchId
     */
    public void getBatchInfo(Context context, String thirdInspectBatchId) {
        String selection = "thirdInspectBatchId = ? ";
        // The where clause goes first and its single argument second. This is the same pair
        // getCheckItemData passes as two separate varargs.
        String[] selectionArgs = new String[] {
                selection,
                thirdInspectBatchId
        };
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> result) {
                // When no batch matches, nothing is sent, so the view gets no callback at all.
                if (ListUtils.isNotEmpty(result)) {
                    if (hasView()) {
                        // Only the first matching batch is forwarded; any further rows are
                        // ignored.
                        getView().getBatchInfoResult(result.get(0));
                    }
                }

            }
        }, context), selectionArgs);
    }

    /**
     * 不参评
     * @param context
     * @param checkItem 关联检查项
     */
    public void notJoin(Context context, String templateType, TICheckItemTab checkItem) {
        // The database work runs inside this create block on the io thread. A single Boolean
        // reports whether the final batch, template and operate writes all succeeded.
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            // In the branch with children, this holds the IN clause followed by each child id. It
            // is read again at the end to delete the children's question and qualified rows. It
            // stays null for an item without children, and that later read sits behind the same
            // non-empty check.
            private String[] sql;

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                // get(0) needs a matching batch. An empty list throws inside subscribe, and
                // RxJava's create routes that exception to the subscriber's error path, so
                // notJoinResult is never called.
                TIBatchTab batch = ThirdInspectionMgr.getInstance().getList(
                        TIBatchTab.class,
                        -1,
                        "thirdInspectBatchId = ?",
                        checkItem.thirdInspectBatchId
                ).get(0);
                // The template is chosen by both batch id and template id. The same get(0) rule
                // applies.
                TITemplateTab template = ThirdInspectionMgr.getInstance().getList(
                        TITemplateTab.class,
                        -1,
                        "thirdInspectBatchId = ? and thirdInspectTemplateId = ?",
                        checkItem.thirdInspectBatchId,
                        checkItem.thirdInspectTemplateId
                ).get(0);
                // Children are the rows whose parentCheckItemId equals this item's busCheckItemId.
                // Whether this list is empty picks between the directory branch and the leaf
                // branch below.
                List<TICheckItemTab> itemList = ThirdInspectionMgr.getInstance().getList(
                        TICheckItemTab.class,
                        -1,
                        "parentCheckItemId = ?",
                        checkItem.busCheckItemId
                );
                // These three lists are filled during the child loop and written in bulk once it
                // ends.
                List<TIAccreditedCheckItemTab> deleteAccredited = new ArrayList<>();
                List<TICheckOperateTab> operateTabList = new ArrayList<>();
                List<TIQuestionOperateTab> questionOperateTabList = new ArrayList<>();
                if (ListUtils.isNotEmpty(itemList)) {//有子检查项
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("busCheckItemId in (");
                    StringBuilder stringBuilderId = new StringBuilder();
                    // Each pass adds one placeholder and one id, and the last pass closes the
                    // clause. With three children the clause becomes "busCheckItemId in (?,?,?)"
                    // and the ids read "a,b,c".
                    for (int i = 0; i < itemList.size(); i++) {
                        if (i == itemList.size() - 1) {
                            stringBuilder.append("?)");
                            stringBuilderId.append(itemList.get(i).busCheckItemId);
                        } else {
                            stringBuilder.append("?,");
                            stringBuilderId.append(itemList.get(i).busCheckItemId).append(",");
                        }
                        // The child's existing accredited and qualified rows are removed first.
                        // The accredited row built next with itemInvolveFlag 1 therefore replaces
                        // the old row rather than adding a second one.
                        ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab.class, "busCheckItemId = ?", itemList.get(i).busCheckItemId);
                        ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class, "busCheckItemId = ?", itemList.get(i).busCheckItemId);
                        TIAccreditedCheckItemTab item = new TIAccreditedCheckItemTab();
                        item.busCheckItemId = itemList.get(i).busCheckItemId;
                        item.thirdInspectBatchId = itemList.get(i).thirdInspectBatchId;
                        item.itemInvolveFlag = 1;
                        deleteAccredited.add(item);

                        // Each child also gets its own JC operate row with itemInvolveFlag 1.
                        TICheckOperateTab operateTab = new TICheckOperateTab();
                        operateTab.operateCode = TICheckResultEnum.JC.getCode();
                        operateTab.busCheckItemId = itemList.get(i).busCheckItemId;
                        operateTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                        operateTab.itemInvolveFlag = 1;
                        operateTabList.add(operateTab);
                    }

                    // Splitting the joined ids gives sql = [clause, a, b, c] for three children.
                    // Its length is the child count plus one, one argument per placeholder.
                    String[] split = stringBuilderId.toString().split(",");
                    sql = new String[split.length + 1];
                    sql[0] = stringBuilder.toString();
                    for (int i = 0; i < split.length; i++) {
                        sql[i+1] = split[i];
                    }
                    // Fetches every question attached to any of the children in one query.
                    List<TIQuestionTab> questionList = ThirdInspectionMgr.getInstance().getList(
                            TIQuestionTab.class,
                            -1,
                            sql
                    );
                    // Each question gets a DELETE operate row copied from it by initData and
                    // stamped with the current user and time. The question rows themselves are
                    // deleted only at the very end, inside the success chain.
                    for (int j = 0; j < questionList.size(); j++) {
                        TIQuestionOperateTab questionOperateTab = new TIQuestionOperateTab();
                        questionOperateTab.initData(questionList.get(j));
                        questionOperateTab.operateCode = TIQuestionOperateEnum.DELETE.getCode();
                        questionOperateTab.updateUserId = UserMgr.getInstance().getUserIdStr();
                        questionOperateTab.updateTime = DateUtils.getCurrentTimeMillis();
                        questionOperateTabList.add(questionOperateTab);
                    }
                    // The directory item logs its own JC row after those of its children.
                    TICheckOperateTab operateTab = new TICheckOperateTab();
                    operateTab.operateCode = TICheckResultEnum.JC.getCode();
                    operateTab.busCheckItemId = checkItem.busCheckItemId;
                    operateTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                    operateTab.itemInvolveFlag = 1;
                    operateTabList.add(operateTab);
                    // The directory item's own accredited row is updated in place if present,
                    // otherwise created (without a batch id, as this branch always has), in both
                    // cases with itemInvolveFlag 1.
                    markNotInvolved(checkItem.busCheckItemId, null);
                    // The child accredited rows, all JC rows and all question DELETE rows are
                    // saved here, before any template work.
                    LitePal.saveAll(deleteAccredited);
                    LitePal.saveAll(operateTabList);
                    LitePal.saveAll(questionOperateTabList);
                }else {//没有子检查项
                    // Leaf branch: only the item's own accredited row and one JC row are written,
                    // and no questions are touched.
                    markNotInvolved(checkItem.busCheckItemId, checkItem.thirdInspectBatchId);
                    TICheckOperateTab operateTab = new TICheckOperateTab();
                    operateTab.operateCode = TICheckResultEnum.JC.getCode();
                    operateTab.busCheckItemId = checkItem.busCheckItemId;
                    operateTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                    operateTab.itemInvolveFlag = 1;
                    operateTabList.add(operateTab);
                    LitePal.saveAll(operateTabList);
                }

                // This PC row snapshots the template after the change. It is filled below and
                // saved last, in the success chain.
                TICheckOperateTab tab = new TICheckOperateTab();
                tab.thirdInspectTemplateId = template.thirdInspectTemplateId;
                tab.thirdInspectBatchId = template.thirdInspectBatchId;
                tab.operateCode = TICheckResultEnum.PC.getCode();
                // Handling the first item in a not-started batch moves it to JXZ and records that
                // change as its own PC operate row. The batch checkNum rises when the template is
                // still WKS at this point.
                if (StringUtils.equalsStr(batch.batchStatus,TIBatchStatusEnum.WKS.getCode())){
                    batch.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    batch.batchStatusDesc = TIBatchStatusEnum.JXZ.getName();
                    TICheckOperateTab operateTab = new TICheckOperateTab();
                    operateTab.thirdInspectBatchId = template.thirdInspectBatchId;
                    operateTab.batchStatus = TIBatchStatusEnum.JXZ.getCode();
                    operateTab.operateCode = TICheckResultEnum.PC.getCode();
                    operateTab.save();
                }
                if (StringUtils.equalsStr(template.templateStatus,TITemplateStatusEnum.WKS.getCode())){
                    batch.checkNum += 1;
                }
                // A template still in WKS starts scoring here: its start time is set and its
                // status becomes PFZ, on both the template and the PC row. Otherwise the row
                // copies the template's current start time and status.
                if (StringUtils.equalsStr(template.templateStatus,TITemplateStatusEnum.WKS.getCode())){
                    template.templateStrDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    template.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();
                    tab.templateStrDt = DateUtils.getCurrentTimeMillis();
                    tab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                }else {
                    tab.templateStrDt = template.templateStrDt;
                    tab.inspectTemplateStatus = template.templateStatus;
                }
                // When isLastCheckDir reports this as the last directory, the template becomes YWC
                // with an end time. This runs after the PFZ step, so one call can move a template
                // from WKS through PFZ to YWC.
                if (ThirdInspectionMgr.getInstance().isLastCheckDir(checkItem.busCheckItemId,checkItem.thirdInspectTemplateId)){
                    template.templateEndDt = DateUtils.getCurrentTimeMillis();
                    template.templateStatus = TITemplateStatusEnum.YWC.getCode();
                    template.templateStatusDesc = TITemplateStatusEnum.YWC.getName();
                    tab.templateEndDt = DateUtils.getCurrentTimeMillis();
                    tab.inspectTemplateStatus = TITemplateStatusEnum.YWC.getCode();
                }
                // Scores are re-read for the whole template instead of being adjusted by this one
                // item.
                List<TICheckScoreBean> scoreBeanList = ThirdInspectionMgr.getInstance().getTemplateScore(templateType, checkItem.thirdInspectTemplateId);
                Double itemDeservedScoreSum = 0D;//实评得分标准之和
                Double deductionScoreSum = 0D;//扣分得分之和
                Double realGainScoreSum = 0D;//真实得分之和
                Double directoryScoringRateSum = 0D;//所有目录项得分率
                // "#0.0" keeps one decimal place, so 12.34 is stored as "12.3" and 0.04 as "0.0".
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");

                List<TICheckItemListBean.ListBean> mList = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreBeanList)){
                    for (int i = 0; i < scoreBeanList.size(); i++) {
                        // Only rows with itemDirectoryFlag 1 become entries in mList. Their
                        // children are found by scanning the whole list again for a matching
                        // parentCheckItemId.
                        if (scoreBeanList.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean tmpBean = new TICheckItemListBean.ListBean();
                            tmpBean.busCheckItemId = scoreBeanList.get(i).busCheckItemId;
                            tmpBean.itemInvolveFlag = scoreBeanList.get(i).itemInvolveFlag;
                            tmpBean.childList = new ArrayList<>();
                            //计算子项扣分之和
                            double sumDeductionScore = 0D;
                            for (int j = 0; j < scoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(tmpBean.busCheckItemId,scoreBeanList.get(j).parentCheckItemId)){
                                    TICheckItemTab childTab = new TICheckItemTab();
                                    childTab.checkFlag = scoreBeanList.get(j).checkFlag;
                                    tmpBean.childList.add(childTab);
                                    // Each child contributes its checkFlag, used later for the
                                    // checked count, and its deduction to the directory's sum.
                                    sumDeductionScore += scoreBeanList.get(j).deductionScore;
                                }
                            }

                            if (StringUtils.equalsStr(templateType, TITemplateTypeEnum.ZBGLXW.getCode()) ||
                                    StringUtils.equalsStr(templateType, TITemplateTypeEnum.JLGLXW.getCode())) {//目录项得分真实分等于目录项标准分-扣分，真实得分为0时，得分为0；
                                // The directory's standard score less its children's deductions is
                                // floored at zero. For example, standard 10 with deductions 4 and
                                // 8 adds 0, while standard 10 with deduction 3 adds 7.
                                realGainScoreSum += (scoreBeanList.get(i).itemDeservedScore - sumDeductionScore) > 0 ? (scoreBeanList.get(i).itemDeservedScore - sumDeductionScore) : 0;
                            }
                            mList.add(tmpBean);
                        }
                        // For every other template type, each row with checkFlag 1, directory or
                        // child alike, adds its own standard score less its own deduction.
                        if (!(StringUtils.equalsStr(templateType, TITemplateTypeEnum.ZBGLXW.getCode()) ||
                                StringUtils.equalsStr(templateType, TITemplateTypeEnum.JLGLXW.getCode()))) {
                            if (scoreBeanList.get(i).checkFlag == 1) {
                                realGainScoreSum += scoreBeanList.get(i).itemDeservedScore - scoreBeanList.get(i).deductionScore;
                            }
                        }
                        // The standard, deduction and directory-rate totals add up every row, not
                        // only the directories.
                        itemDeservedScoreSum += scoreBeanList.get(i).itemDeservedScore;

                        deductionScoreSum += scoreBeanList.get(i).deductionScore;

                        directoryScoringRateSum += scoreBeanList.get(i).directoryScoringRate;
                    }
                }

                //计算是否检查
                int allSize = mList.size();//总的评测项
                int checkNum = 0;//被检查项数目
                // A directory with children counts as checked only when none of them has checkFlag
                // 0, so flags 1,1,0 leave it unchecked. A directory without children counts when
                // its itemInvolveFlag is 1. allSize counts all directories.
                for (int i = 0; i < mList.size(); i++) {
                    boolean hasInCheck = false;
                    if (ListUtils.isNotEmpty(mList.get(i).childList)){
                        hasInCheck = true;
                        for (int j = 0; j < mList.get(i).childList.size(); j++) {

                            if (mList.get(i).childList.get(j).checkFlag == 0) {

                                hasInCheck = false;
                            }
                        }
                    }else {
                        if (mList.get(i).itemInvolveFlag == 1){
                            hasInCheck = true;
                        }
                    }
                    if (hasInCheck){
                        checkNum++;
                    }
                }
                tab.checkNum = checkNum;
                tab.checkAll = allSize;
                tab.deservedScore = itemDeservedScoreSum;
                tab.deductionScore = deductionScoreSum;
                tab.realGainScore = realGainScoreSum;
                // getRate receives all four totals. The operate row keeps the raw rate, and the
                // template keeps it formatted with one decimal.
                tab.scoringRate = ThirdInspectionMgr.getInstance().getRate(templateType,itemDeservedScoreSum,deductionScoreSum,realGainScoreSum,directoryScoringRateSum);

                template.checkNum = checkNum;
                template.checkAll = allSize;
                template.deservedScore = decimalFormat.format(itemDeservedScoreSum);
                template.deductionScore = decimalFormat.format(deductionScoreSum);
                template.realGainScore = decimalFormat.format(realGainScoreSum);
                template.scoringRate = decimalFormat.format(tab.scoringRate);
                if(ListUtils.isNotEmpty(itemList)){
                    boolean deleteFlag = false;
                    // The steps run in order and && stops at the first failure, so any later steps
                    // are skipped and false is emitted. A deleteList result of zero still counts
                    // as success, while the updates must change at least one row.
                    if(ThirdInspectionMgr.getInstance().deleteList(TIQuestionTab.class,sql) >= 0 &&
                            ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab.class,sql) >= 0 &&
                            batch.update(batch.id) > 0 &&
                            template.update(template.id) > 0 &&
                            tab.save()
                    ){
                        deleteFlag = true;
                    }else {
                        deleteFlag = false;
                    }
                    emitter.onNext(deleteFlag);
                    emitter.onComplete();
                }else {
                    // The leaf branch has no question or qualified rows to delete, so only the
                    // batch update, template update and PC row save are chained.
                    emitter.onNext(batch.update(batch.id) > 0 &&
                            template.update(template.id) > 0 &&
                            tab.save());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            // The view receives the Boolean from the success chain.
                            getView().notJoinResult(result);
                        }
                    }
                }, context));
    }

    /**
     * 参评
     * @param context
     * @param checkItem 关联检查项
     * @param templateType 模版类型
     */
    public void join(Context context, TICheckItemTab checkItem, String templateType) {
        // Marks the item as taking part again and recomputes the template totals, reusing the PC
        // operate row scheme of notJoin.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                // get(0) needs the template row. An empty result throws, and the exception goes to
                // the error path instead of joinResult.
                TITemplateTab templateTab = ThirdInspectionMgr.getInstance().getList(
                        TITemplateTab.class,
                        -1,
                        "thirdInspectBatchId = ? and thirdInspectTemplateId = ?",
                        checkItem.thirdInspectBatchId,
                        checkItem.thirdInspectTemplateId
                ).get(0);
                List<TIAccreditedCheckItemTab> joinList = new ArrayList<>();//更新子检查项数据集
                List<TIQuestionOperateTab> joinQuestionList = new ArrayList<>();//更新子检查项支持问题数据集

                //更新子检查项
                List<TICheckItemTab> itemList = ThirdInspectionMgr.getInstance().getList(
                        TICheckItemTab.class,
                        -1,
                        "parentCheckItemId = ?",
                        checkItem.busCheckItemId
                );
                // Each child's accredited row is deleted and not replaced. Children are left with
                // no accredited row, rather than a row with flag 0.
                if (ListUtils.isNotEmpty(itemList)){
                    for (int i = 0; i < itemList.size(); i++) {
                        ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab.class,"busCheckItemId = ?",itemList.get(i).busCheckItemId);
                    }
                }
                LitePal.saveAll(joinList);
                LitePal.saveAll(joinQuestionList);

                //更新目录项数据
                ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab.class,"busCheckItemId = ?",checkItem.busCheckItemId);
                TIAccreditedCheckItemTab tab = new TIAccreditedCheckItemTab();
                tab.busCheckItemId = checkItem.busCheckItemId;
                tab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                tab.itemInvolveFlag = 0;
                tab.save();
                // This JC row with itemInvolveFlag 0 is saved only at the end, after the template
                // update and the PC row.
                TICheckOperateTab operateTab = new TICheckOperateTab();
                operateTab.operateCode = TICheckResultEnum.JC.getCode();
                operateTab.busCheckItemId = checkItem.busCheckItemId;
                operateTab.thirdInspectBatchId = checkItem.thirdInspectBatchId;
                operateTab.itemInvolveFlag = 0;

                // The PC row first copies the template's current start time and status.
                TICheckOperateTab tab1 = new TICheckOperateTab();
                tab1.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                tab1.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                tab1.operateCode = TICheckResultEnum.PC.getCode();
                tab1.templateStrDt = templateTab.templateStrDt;
                tab1.inspectTemplateStatus = templateTab.templateStatus;
                // A finished YWC template goes back to PFZ, with its end time reset to 0 on both
                // the template and the PC row. A template in any other state keeps its status.
                if (StringUtils.equalsStr(templateTab.templateStatus,TITemplateStatusEnum.YWC.getCode())){
                    templateTab.templateEndDt = 0L;
                    templateTab.templateStatus = TITemplateStatusEnum.PFZ.getCode();
                    templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName();
                    tab1.templateEndDt = 0L;
                    tab1.inspectTemplateStatus = TITemplateStatusEnum.PFZ.getCode();
                }
                // From here to the template fields, the scoring follows the same rules as notJoin:
                // directory entries, child deduction sums, floored directory scores for ZBGLXW and
                // JLGLXW, and the all-children-checked count.
                List<TICheckScoreBean> scoreBeanList = ThirdInspectionMgr.getInstance().getTemplateScore(templateType,checkItem.thirdInspectTemplateId);

                Double itemDeservedScoreSum = 0D;//实评得分标准之和
                Double deductionScoreSum = 0D;//扣分得分之和
                Double realGainScoreSum = 0D;//真实得分之和
                Double directoryScoringRateSum = 0D;//所有目录项得分率
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");

                List<TICheckItemListBean.ListBean> mList = new ArrayList<>();
                if (ListUtils.isNotEmpty(scoreBeanList)){
                    for (int i = 0; i < scoreBeanList.size(); i++) {
                        if (scoreBeanList.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean tmpBean = new TICheckItemListBean.ListBean();
                            tmpBean.busCheckItemId = scoreBeanList.get(i).busCheckItemId;
                            tmpBean.itemInvolveFlag = scoreBeanList.get(i).itemInvolveFlag;
                            tmpBean.childList = new ArrayList<>();
                            //计算子项扣分之和
                            double sumDeductionScore = 0D;
                            for (int j = 0; j < scoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(tmpBean.busCheckItemId,scoreBeanList.get(j).parentCheckItemId)){
                                    TICheckItemTab childTab = new TICheckItemTab();
                                    childTab.checkFlag = scoreBeanList.get(j).checkFlag;
                                    tmpBean.childList.add(childTab);
                                    sumDeductionScore += scoreBeanList.get(j).deductionScore;
                                }
                            }

                            if (StringUtils.equalsStr(templateType, TITemplateTypeEnum.ZBGLXW.getCode()) ||
                                    StringUtils.equalsStr(templateType, TITemplateTypeEnum.JLGLXW.getCode())) {//目录项得分真实分等于目录项标准分-扣分，真实得分为0时，得分为0；
                                // Worked example as in notJoin: standard 10 with child deductions
                                // 4 and 8 adds 0, while standard 10 with deduction 3 adds 7.
                                realGainScoreSum += (scoreBeanList.get(i).itemDeservedScore - sumDeductionScore) > 0 ? (scoreBeanList.get(i).itemDeservedScore - sumDeductionScore) : 0;
                            }
                            mList.add(tmpBean);
                        }
                        if (!(StringUtils.equalsStr(templateType, TITemplateTypeEnum.ZBGLXW.getCode()) ||
                                StringUtils.equalsStr(templateType, TITemplateTypeEnum.JLGLXW.getCode()))) {
                            if (scoreBeanList.get(i).checkFlag == 1) {
                                realGainScoreSum += scoreBeanList.get(i).itemDeservedScore - scoreBeanList.get(i).deductionScore;
                            }
                        }
                        itemDeservedScoreSum += scoreBeanList.get(i).itemDeservedScore;

                        deductionScoreSum += scoreBeanList.get(i).deductionScore;

                        directoryScoringRateSum += scoreBeanList.get(i).directoryScoringRate;
                    }
                }

                //计算是否检查
                int allSize = mList.size();//总的评测项
                int checkNum = 0;//被检查项数目
                // A directory is counted when it has children and none of them has checkFlag 0, or
                // when it has none and its itemInvolveFlag is 1.
                for (int i = 0; i < mList.size(); i++) {
                    boolean hasInCheck = false;
                    if (ListUtils.isNotEmpty(mList.get(i).childList)){
                        hasInCheck = true;
                        for (int j = 0; j < mList.get(i).childList.size(); j++) {

                            if (mList.get(i).childList.get(j).checkFlag == 0) {

                                hasInCheck = false;
                            }
                        }
                    }else {
                        if (mList.get(i).itemInvolveFlag == 1){
                            hasInCheck = true;
                        }
                    }
                    if (hasInCheck){
                        checkNum++;
                    }
                }
                tab1.checkNum = checkNum;
                tab1.checkAll = allSize;
                tab1.deservedScore = itemDeservedScoreSum;
                tab1.deductionScore = deductionScoreSum;
                tab1.realGainScore = realGainScoreSum;
                // getRate receives all four totals. The template stores the result formatted with
                // one decimal, and the PC row keeps the raw value.
                tab1.scoringRate = ThirdInspectionMgr.getInstance().getRate(templateType,itemDeservedScoreSum,deductionScoreSum,realGainScoreSum,directoryScoringRateSum);

                templateTab.checkNum = checkNum;
                templateTab.checkAll = allSize;
                templateTab.deservedScore = decimalFormat.format(itemDeservedScoreSum);
                templateTab.deductionScore = decimalFormat.format(deductionScoreSum);
                templateTab.realGainScore = decimalFormat.format(realGainScoreSum);
                templateTab.scoringRate = decimalFormat.format(tab1.scoringRate);
                if(ListUtils.isNotEmpty(itemList)){
                    boolean deleteFlag = false;
                    // True only when the template update changes a row, the PC row saves, and the
                    // JC row saves, in that order. The chain stops at the first failure.
                    if(
                            templateTab.update(templateTab.id) > 0 &&
                            tab1.save()&&
                            operateTab.save()
                    ){
                        deleteFlag = true;
                    }else {
                        deleteFlag = false;
                    }
                    emitter.onNext(deleteFlag);
                    emitter.onComplete();
                }else {
                    // The leaf case runs the same three steps with the same short-circuit order.
                    emitter.onNext(
                            templateTab.update(templateTab.id) > 0 &&
                            tab1.save()&&
                            operateTab.save());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().joinResult(result);
                        }
                    }
                }, context));
    }
    /**
     * 计算分数
     * @param templateType 模板类型
     * @param checkItem 关联检查项
     */
    public void countScore(String templateType, TICheckItemTab checkItem) {
        // Runs with CustomSubscriber and no context, unlike the other requests, which use
        // ProgressSubscriber with a context.
        Observable.create(new ObservableOnSubscribe<TICDDEntity>() {
            @Override
            public void subscribe(ObservableEmitter<TICDDEntity> emitter) throws Exception {

                TICDDEntity entity = new TICDDEntity();
                // Children are found through parentCheckItemId, as in notJoin and join.
                String[] selectionArgs = {"parentCheckItemId = ?", checkItem.busCheckItemId};
                List<TICheckItemTab> childTabs = ThirdInspectionMgr.getInstance().getList(
                        TICheckItemTab.class,
                        -1,
                        selectionArgs
                );
                List<TICDDEntity.CheckItem> childItemList = new ArrayList<>();
                // Weights are gathered only for WMSG templates whose item itemScoreType is not 2.
                // In every other case the entity goes out with no added children.
                if (StringUtils.equalsStr(templateType,TITemplateTypeEnum.WMSG.getCode()) &&
                checkItem.itemScoreType != 2){
                    for (int i = 0; i < childTabs.size(); i++) {
                        String selection = "itemWeightTypeId =  ? ";
                        String[] selectionArgs1 = {selection, childTabs.get(i).itemWeightTypeId};
                        // The weight type is looked up by the child's itemWeightTypeId, and only
                        // the first match is used. A child without a match is left out, so the
                        // list can be shorter than the child list.
                        List<TIWeightTypeTab> weightTypeTabList = ThirdInspectionMgr.getInstance().getList(TIWeightTypeTab.class, -1, selectionArgs1);

                        if (ListUtils.isNotEmpty(weightTypeTabList)) {
                            Double weightPercent = weightTypeTabList.get(0).weightPercent;
                            TICDDEntity.CheckItem checkItem1 = new TICDDEntity.CheckItem();
                            checkItem1.busCheckItemName = childTabs.get(i).busCheckItemName;
                            checkItem1.weightPercent = weightPercent;
                            childItemList.add(checkItem1);
                        }
                    }
                }
                // The entity reaches the view even when no child was added.
                entity.childItemList.addAll(childItemList);
                emitter.onNext(entity);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<TICDDEntity>(new SubscriberOnNextListener<TICDDEntity>() {
                    @Override
                    public void onNext(TICDDEntity entity) {
                        if (hasView()) {
                            getView().countScoreResult(entity);
                        }
                    }
                }));
    }

    /**
     * Sets the item's own accredited row to not taking part (itemInvolveFlag 1), adding the row
     * with the given batch id when there is none.
     */
    private void markNotInvolved(String busCheckItemId, String thirdInspectBatchId) {
        // Uses the first accredited row for this item, or null when there is none.
        TIAccreditedCheckItemTab accredited = ThirdInspectionMgr.getInstance().getFirstList(
                TIAccreditedCheckItemTab.class,
                "busCheckItemId = ?",
                busCheckItemId
        );
        if (accredited != null) {
            accredited.itemInvolveFlag = 1;
            // Updating in place keeps the row's existing batch id. Only a newly created row takes
            // the passed id, which the directory branch passes as null.
            accredited.update(accredited.id);
        } else {
            TIAccreditedCheckItemTab tab = new TIAccreditedCheckItemTab();
            tab.busCheckItemId = busCheckItemId;
            tab.thirdInspectBatchId = thirdInspectBatchId;
            tab.itemInvolveFlag = 1;
            tab.save();
        }
    }
}
