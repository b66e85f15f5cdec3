/*
 * Backs a third-inspection question detail screen by reading question, batch and check-item rows
 * from local tables through ThirdInspectionMgr, working out which question-flow actions the user's
 * roles allow, saving an adjusted rectification and deleting a question. Each public method except
 * transOperate hands its outcome to one callback of ITIQuestionDetailView, and only while
 * hasView() reports an attached view. loadOperateInfo, saveTZZG and deleteQusiton do their table
 * work inside Observable.create on Schedulers.io() and deliver on the Android main thread. The
 * delete path looks up the question's template, check item and parent item, deletes the question,
 * recomputes the template's scores and checked-directory counts from getTemplateScore, and then
 * saves a chain of operation records whose combined success is reported.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questiondetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckScoreBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionFlowTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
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
 * Declares no fields, so every method depends only on its arguments, the ThirdInspectionMgr and
 * UserMgr singletons, and the view held by BasePresenter.
 */
public class TIQuestionDetailPresenter extends BasePresenter<ITIQuestionDetailView> {


    /**
     * Selects TIQuestionTab rows by questionOrderId and passes the whole matching list, not a
     * single row, to getQuestionResult through a ProgressSubscriber bound to context.
     */
    public void getQuestion(Context context, String questionOrderId) {
        ThirdInspectionMgr.getInstance().getList(TIQuestionTab.class, new ProgressSubscriber(new
                SubscriberOnNextListener<List<TIQuestionTab>>() {
                    @Override
                    public void onNext(List<TIQuestionTab> o) {
                        // The view can be detached while the query is pending, so the result is
                        // dropped rather than sent to a missing view; the other callbacks here
                        // follow the same rule.
                        if (hasView()) {
                            getView().getQuestionResult(o);
                        }
                    }
                }, context)
                , "questionOrderId = ?", questionOrderId);

    }

    /**
     * Same pattern as getQuestion, keyed on thirdInspectBatchId and reporting through
     * getBatchResult.
     */
    public void getBatch(Context context, String thirdInspectBatchId) {
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> o) {
                if (hasView()) {
                    getView().getBatchResult(o);
                }
            }
        }, context), "thirdInspectBatchId = ?", thirdInspectBatchId);
    }

    /**
     * Each true role flag adds one fixed role code to a filter, and the question-flow rows for
     * orderProgressCode under those roles are read off the main thread. On the main thread they
     * are split into the current action and the other offered actions for operateResult.
     */
    public void loadOperateInfo(final boolean isPC, final boolean isQY, final boolean isJC, final boolean isZG, final boolean
            isYF, final String orderProgressCode, final TIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<List<TIQuestionFlowTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIQuestionFlowTab>> e) throws Exception {
                //按角色编码筛选操作流程
                List<String> codes = new ArrayList<>();
                if (isPC) {
                    codes.add("1230501");
                }
                if (isQY) {
                    codes.add("1230502");
                }
                if (isJC) {
                    codes.add("1130503");
                }
                if (isZG) {
                    codes.add("1130511");
                }
                if (isYF) {
                    codes.add("1130512");
                }
                List<Object> raw = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                // The flow table is queried only when at least one role flag is set. The codes are
                // literals of this method, so they are written straight into the IN clause as
                // quoted strings.
                if (ListUtils.isNotEmpty(codes)) {
                    stringBuilder.append(" and ");
                    stringBuilder.append("orderRoleCode");
                    stringBuilder.append(" in (");
                    // A comma follows every code but the last; with isPC and isJC set the loop
                    // yields '1230501','1130503' and the clause becomes " and orderRoleCode in
                    // ('1230501','1130503')".
                    for (int i = 0; i < codes.size(); i++) {
                        if ((codes.size() - 1) == i) {
                            stringBuilder.append("'");
                            stringBuilder.append(codes.get(i));
                            stringBuilder.append("'");
                        } else {
                            stringBuilder.append("'");
                            stringBuilder.append(codes.get(i));
                            stringBuilder.append("'");
                            stringBuilder.append(",");
                        }
                    }
                    stringBuilder.append(")");
                    String typeStr = stringBuilder.toString();
                    // Grouping by orderActionCode keeps one row per action, and ordering by
                    // orderRoleCode descending fixes which row the consumer meets first when it
                    // looks for the keyFlag row.
                    String sql = typeStr + " group by orderActionCode order by orderRoleCode desc";
                    // raw ends up as [selection, orderProgressCode]: the argument goes in first
                    // and the selection is then inserted at index 0 ahead of it. String
                    // concatenation makes the argument a String, so a null code becomes the text
                    // "null".
                    raw.add("" + orderProgressCode);
                    raw.add(0, "orderProgressCode = ?" + sql);
                    // This getList overload returns the rows directly instead of using a
                    // subscriber, which is why it runs inside the io-scheduled emitter.
                    List<TIQuestionFlowTab> flowTabList = ThirdInspectionMgr.getInstance().getList(TIQuestionFlowTab.class, false, -1, raw);
                    e.onNext(flowTabList);
                } else {
                    e.onNext(null);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(            new CustomSubscriber<List<TIQuestionFlowTab>>(new SubscriberOnNextListener<List<TIQuestionFlowTab>>() {
            @Override
            public void onNext(List<TIQuestionFlowTab> o) {
                // The first row with keyFlag set becomes currentPosition and is kept out of
                // operateLists, and every other row's action code is offered. For rows (5, key),
                // (7, key), (9) the result is current 5 with list [7, 9]. The current-position
                // check tests for zero, so a key row whose code is 0 leaves the slot open for a
                // later key row.
                int currentPosition = 0;
                List<Integer> operateLists = new ArrayList<>();
                if (ListUtils.isNotEmpty(o)) {
                    for (int i = 0; i < o.size(); i++) {
                        if (currentPosition == 0 && o.get(i).keyFlag) {
                            currentPosition = o.get(i).orderActionCode;
                        } else {
                            operateLists.add(o.get(i).orderActionCode);
                        }
                    }
                }
                if (hasView()) {
                    getView().operateResult(operateLists, currentPosition);
                }
            }
        }));
    }

    /**
     * Compares the code against each enum constant's getCode() in turn and returns the first
     * match. Any code matching none of the six, including codes of other constants such as DELETE,
     * maps to DEFUALT.
     */
    public TIQuestionOperateEnum transOperate(int position) {
        if (position == TIQuestionOperateEnum.CY.getCode()) {
            return TIQuestionOperateEnum.CY;
        } else if (position == TIQuestionOperateEnum.WCZG.getCode()) {
            return TIQuestionOperateEnum.WCZG;
        } else if (position == TIQuestionOperateEnum.XGCYR.getCode()) {
            return TIQuestionOperateEnum.XGCYR;
        } else if (position == TIQuestionOperateEnum.XGZGR.getCode()) {
            return TIQuestionOperateEnum.XGZGR;
        } else if (position == TIQuestionOperateEnum.XGZGSX.getCode()) {
            return TIQuestionOperateEnum.XGZGSX;
        } else if (position == TIQuestionOperateEnum.ZFWT.getCode()) {
            return TIQuestionOperateEnum.ZFWT;
        }
        return TIQuestionOperateEnum.DEFUALT;
    }

    /**
     * Persists a question after its rectification was adjusted, together with the matching
     * operation record, and reports one Boolean through saveTZZGResult.
     */
    public void saveTZZG(Context context, final TIQuestionTab questionTab, final TIQuestionOperateTab oprateTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                boolean result;
                //调整整改后的保存
                int updateNum = questionTab.update(questionTab.id);
                // update must change at least one row for the id. Because && short-circuits, the
                // operation record is saved only after the update succeeded, so a failed update
                // leaves no orphan record.
                result = updateNum > 0 && oprateTab.save();
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(            new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                if (hasView()) {
                    getView().saveTZZGResult(o);
                }
            }
        }, context));
    }


    /**
     * Same pattern as getQuestion, keyed on busCheckItemId and reporting through
     * getCheckItemResult.
     */
    public void getCheckItem(Context context, String busCheckItemId) {
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TICheckItemTab>>() {
            @Override
            public void onNext(List<TICheckItemTab> o) {
                if (hasView()) {
                    getView().getCheckItemResult(o);
                }
            }
        }, context), "busCheckItemId = ?", busCheckItemId);
    }

    /**
     * 删除问题
     **/
    public void deleteQusiton(Context context, final TIQuestionTab question, final String templateCode) {

        // Deletes the question and rebuilds everything that summarises it: an operation log for
        // the question, operation records for its check item, parent item and template, the
        // accredited rows for item and parent, and the template's totals. All of this happens on
        // one io-thread pass and ends in one Boolean.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {

                // Filled with one entry per directory bean in the score pass, so that the
                // checked-directory count can be worked out afterwards.
                List<TICheckItemListBean.ListBean> directoryBeans = new ArrayList<>();
                //用于判断是否成功的Flag
                boolean result;
                // The operation record is seeded from the question before the delete, so it keeps
                // the question's data, stamped with the DELETE code, the current time and the
                // current user.
                TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
                operateTab.initData(question);
                operateTab.operateCode = TIQuestionOperateEnum.DELETE.getCode();
                operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                operateTab.updateUserId = UserMgr.getInstance().getUserIdStr();
                //不是新增，更新时赋值，新增不需要
                if (question.isAdd != 1) {
                    operateTab.questionOrderId = question.questionOrderId;
                }
                List<TITemplateTab> templateTabList = ThirdInspectionMgr.getInstance().getList
                        (TITemplateTab.class, -1, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?",
                                question.thirdInspectBatchId, question.thirdInspectTemplateId);
                // Requires at least one template row for this batch and template id; only the
                // first is used, as with the check item and parent item lookups below.
                TITemplateTab templateTab = templateTabList.get(0);
                //查找检查项目
                List<TICheckItemTab> itemList = ThirdInspectionMgr.getInstance().getList
                        (TICheckItemTab.class, -1, "busCheckItemId = ?", question
                                .busCheckItemId);

                TICheckItemTab itemTab = itemList.get(0);
                //查找认证项目
                List<TIAccreditedCheckItemTab> accreditedCheckItemList = ThirdInspectionMgr
                        .getInstance().getList(TIAccreditedCheckItemTab.class, -1,
                                "thirdInspectBatchId = ? and busCheckItemId = ?", itemTab.thirdInspectBatchId, itemTab.busCheckItemId);
                TIAccreditedCheckItemTab accreditedCheckItemTab;
                // An existing accredited row is reused. Otherwise a new one is keyed to the item's
                // batch and item id and the current project, and saveAndUpdata at the end receives
                // whatever id the row holds.
                if (ListUtils.isNotEmpty(accreditedCheckItemList)) {
                    accreditedCheckItemTab = accreditedCheckItemList.get(0);
                } else {
                    accreditedCheckItemTab = new TIAccreditedCheckItemTab();
                    accreditedCheckItemTab.busCheckItemId = itemTab.busCheckItemId;
                    accreditedCheckItemTab.thirdInspectBatchId = itemTab.thirdInspectBatchId;
                    accreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //检查项目操作记录
                TICheckOperateTab checkOperateTab = new TICheckOperateTab();
                checkOperateTab.busCheckItemId = itemTab.busCheckItemId;
                checkOperateTab.thirdInspectBatchId = itemTab.thirdInspectBatchId;
                // The item and parent records carry the JC result code, while the template record
                // below carries PC.
                checkOperateTab.operateCode = TICheckResultEnum.JC.getCode();
                //查找检查项目父项
                List<TICheckItemTab> parentItemList = ThirdInspectionMgr.getInstance()
                        .getList(TICheckItemTab.class, -1, "busCheckItemId = ?", itemTab
                                .parentCheckItemId);
                // The parent is found through the item's parentCheckItemId, and its accredited row
                // is resolved the same way as the item's.
                TICheckItemTab parentItemTab = parentItemList.get(0);
                //查找认证项目父项
                List<TIAccreditedCheckItemTab> parentAccreditedCheckItemList =
                        ThirdInspectionMgr.getInstance()
                                .getList(TIAccreditedCheckItemTab.class, -1,
                                        "thirdInspectBatchId = ? and busCheckItemId = ?", parentItemTab.thirdInspectBatchId, parentItemTab.busCheckItemId);
                TIAccreditedCheckItemTab parentAccreditedCheckItemTab;
                if (ListUtils.isNotEmpty(parentAccreditedCheckItemList)) {
                    parentAccreditedCheckItemTab = parentAccreditedCheckItemList.get(0);
                } else {
                    parentAccreditedCheckItemTab = new TIAccreditedCheckItemTab();
                    parentAccreditedCheckItemTab.busCheckItemId = parentItemTab.busCheckItemId;
                    parentAccreditedCheckItemTab.thirdInspectBatchId = parentItemTab.thirdInspectBatchId;
                    parentAccreditedCheckItemTab.busProjectId = UserMgr.getInstance().getProjectId();
                }
                //检查项目父项操作记录
                TICheckOperateTab parentCheckOperate = new TICheckOperateTab();
                parentCheckOperate.busCheckItemId = parentItemTab.busCheckItemId;
                parentCheckOperate.thirdInspectBatchId = parentItemTab.thirdInspectBatchId;
                parentCheckOperate.operateCode = TICheckResultEnum.JC.getCode();

                // Snapshots the template's status and start and end dates as they were when the
                // question was deleted; its counts and scores are filled in after the score pass.
                TICheckOperateTab templateOperateTab = new TICheckOperateTab();
                templateOperateTab.thirdInspectTemplateId = templateTab.thirdInspectTemplateId;
                templateOperateTab.thirdInspectBatchId = templateTab.thirdInspectBatchId;
                templateOperateTab.inspectTemplateStatus = templateTab.templateStatus;
                templateOperateTab.templateStrDt = templateTab.templateStrDt;
                templateOperateTab.templateEndDt = templateTab.templateEndDt;
                templateOperateTab.operateCode = TICheckResultEnum.PC.getCode();

                //保存之前赋值
                //删除
                question.delete();
                //统计成功
                Double itemDeservedScore = 0.0;
                // The deserved and deducted totals and directScoreSum start at zero and grow only
                // inside the score pass; the question has already been deleted before
                // getTemplateScore is called. The outcome of question.delete() is not part of
                // result.
                Double itemDeductionScore = 0.0;
                Double realGainedScore = 0.0;
                Double directScoreSum = 0.0;
                // "#0.0" keeps one decimal and a leading zero, so 12 is stored as "12.0" and 0.46
                // as "0.5".
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                //获取分数
                List<TICheckScoreBean> checkScoreBeanList = ThirdInspectionMgr.getInstance().getTemplateScore
                        (templateCode, templateTab.thirdInspectTemplateId);
                // One pass over the template's score beans feeds the item record, the parent
                // record, the directory list and the template totals. If the list is empty,
                // everything stays at zero and no directories are counted.
                if (ListUtils.isNotEmpty(checkScoreBeanList)) {
                    for (int i = 0; i < checkScoreBeanList.size(); i++) {
                        // If more than one bean carries the item's id, the last one's values are
                        // the ones kept.
                        if (StringUtils.equalsStr(itemTab.busCheckItemId, checkScoreBeanList.get(i).busCheckItemId)) {
                            checkOperateTab.deservedScore = checkScoreBeanList.get(i).itemDeservedScore;
                            checkOperateTab.deductionScore = checkScoreBeanList.get(i).deductionScore;
                            checkOperateTab.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            checkOperateTab.questionNum = checkScoreBeanList.get(i).questionNum;
                        }
                        //父项统计
                        if (StringUtils.equalsStr(parentItemTab.busCheckItemId,
                                checkScoreBeanList.get(i).busCheckItemId)) {
                            // Counts the parent's child beans with checkFlag 1. For children with
                            // flags 1, 0 and 1, the parent record gets checkNum 2 along with the
                            // parent bean's own directory scoring rate.
                            int checkAll = 0;
                            for (int j = 0; j < checkScoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(parentItemTab.busCheckItemId, checkScoreBeanList.get(j)
                                        .parentCheckItemId) && checkScoreBeanList.get(j).checkFlag == 1) {
                                    checkAll++;
                                }
                            }
                            parentCheckOperate.directoryScoringRate = checkScoreBeanList.get(i).directoryScoringRate;
                            parentCheckOperate.checkNum = checkAll;
                        }
                        //获取目录项
                        if (checkScoreBeanList.get(i).itemDirectoryFlag == 1) {
                            TICheckItemListBean.ListBean directoryBean = new TICheckItemListBean.ListBean();
                            directoryBean.busCheckItemId = checkScoreBeanList.get(i).busCheckItemId;
                            directoryBean.itemInvolveFlag = checkScoreBeanList.get(i).itemInvolveFlag;
                            List<TICheckItemTab> checkItemTabList = new ArrayList<>();
                            Double deductionScore = 0.0;
                            for (int j = 0; j < checkScoreBeanList.size(); j++) {
                                if (StringUtils.equalsStr(directoryBean.busCheckItemId, checkScoreBeanList.get
                                        (j).parentCheckItemId)) {
                                    TICheckItemTab chileCheckItemTab = new TICheckItemTab();
                                    chileCheckItemTab.checkFlag = checkScoreBeanList.get(j).checkFlag;
                                    checkItemTabList.add(chileCheckItemTab);
                                    deductionScore = deductionScore + checkScoreBeanList.get(j).deductionScore;
                                }
                            }
                            directoryBean.childList = checkItemTabList;
                            // For these two template types a directory's gain is its deserved
                            // score less its children's deductions, floored at zero. Deserved 10
                            // with child deductions 4 and 8 gives 10 - 12 < 0, so 0 is added.
                            if(StringUtils.equalsStr(templateCode, TITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(templateCode, TITemplateTypeEnum.JLGLXW.getCode())) {
                                realGainedScore += checkScoreBeanList.get(i).itemDeservedScore - deductionScore > 0?checkScoreBeanList.get(i).itemDeservedScore - deductionScore:0;
                            }
                            directoryBeans.add(directoryBean);
                        }
                        if(!StringUtils.equalsStr(templateCode, TITemplateTypeEnum.ZBGLXW.getCode()) || !StringUtils.equalsStr(templateCode, TITemplateTypeEnum.JLGLXW.getCode())) {
                            // Only checked beans whose itemInvolveFlag is not 1 add to the
                            // deserved, deducted and gained totals; the gain only outside ZBGLXW
                            // and JLGLXW, whose directories already added it above. Here the gain
                            // is not floored, so 5 - 8 adds -3.
                            if ((checkScoreBeanList.get(i).checkFlag == 1) && checkScoreBeanList.get(i).itemInvolveFlag != 1) {
                                if(!StringUtils.equalsStr(templateCode, TITemplateTypeEnum.ZBGLXW.getCode()) && !StringUtils.equalsStr(templateCode, TITemplateTypeEnum.JLGLXW.getCode())) {
                                    realGainedScore += (checkScoreBeanList.get(i).itemDeservedScore - checkScoreBeanList.get(i).deductionScore);
                                }
                                itemDeservedScore = itemDeservedScore + (checkScoreBeanList.get(i).itemDeservedScore);
                                itemDeductionScore = itemDeductionScore + checkScoreBeanList.get(i).deductionScore;
                            }
                        }

                        //目录得分率
                        directScoreSum += checkScoreBeanList.get(i).directoryScoringRate;
                    }
                }
                // checkAll is the number of directory beans. directScoreSum, added per bean at the
                // end of each pass, covers every bean, not only directories, and goes into getRate
                // below.
                int checkAll = directoryBeans.size();
                int checkNum = 0;
                for (int i = 0; i < directoryBeans.size(); i++) {
                    boolean checkOk = false;
                    //获取目录项
                    if (ListUtils.isNotEmpty(directoryBeans.get(i).childList)) {
                        //有子项，必须所有子项都检查
                        checkOk = true;
                        for (int j = 0; j < directoryBeans.get(i).childList.size(); j++) {
                            // A single child with checkFlag 0 marks the whole directory unchecked.
                            // For directories with child flags [1, 1], [1, 0] and one with no
                            // children but itemInvolveFlag 1, checkNum is 2 of 3.
                            if (directoryBeans.get(i).childList.get(j).checkFlag == 0) {
                                checkOk = false;
                            }
                        }
                    } else {
                        //无子项，此目录项则由类型决定
                        checkOk = directoryBeans.get(i).itemInvolveFlag == 1;
                    }
                    if (checkOk) {
                        checkNum++;
                    }
                }
                // The operation record keeps the raw Double totals and the rate from getRate,
                // while the template row gets the same values as strings formatted by
                // decimalFormat.
                templateOperateTab.checkNum = checkNum;
                templateOperateTab.checkAll = checkAll;
                templateOperateTab.deservedScore = itemDeservedScore;
                templateOperateTab.deductionScore = itemDeductionScore;
                templateOperateTab.realGainScore = realGainedScore;
                templateOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(templateCode,itemDeservedScore, itemDeductionScore, realGainedScore, directScoreSum);

                templateTab.checkNum = checkNum;
                templateTab.checkAll = checkAll;
                templateTab.deservedScore = decimalFormat.format(itemDeservedScore);
                templateTab.deductionScore = decimalFormat.format(itemDeductionScore);
                templateTab.realGainScore = decimalFormat.format(realGainedScore);
                templateTab.scoringRate = decimalFormat.format(templateOperateTab.scoringRate);
                // The saves run in this order, and && stops at the first one that fails, so the
                // records after a failure are never written. The template update must also change
                // at least one row.
                result = operateTab.save() && checkOperateTab.save() && parentCheckOperate.save() &&
                        templateOperateTab.save() && templateTab.update(templateTab.id) > 0 && accreditedCheckItemTab
                        .saveAndUpdata(accreditedCheckItemTab.id) && parentAccreditedCheckItemTab.saveAndUpdata
                        (parentAccreditedCheckItemTab.id);
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                if (hasView()) {
                    // The view receives the combined flag and gets no indication of which step
                    // failed.
                    getView().deleteResult(o);
                }
            }
        }, context));
    }
}
