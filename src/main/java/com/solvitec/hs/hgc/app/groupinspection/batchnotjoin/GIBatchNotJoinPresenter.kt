/*
 * Lets the user mark group-inspection check items of one batch and template as not involved. The
 * work runs on an io thread against the local database through GroupInspectionMgr and LitePal, and
 * results reach the view on the main thread. getList reads directory and child items, applies the
 * flags from the template score list, and hands the view only directories that still have
 * involved, unchecked children. notJoin takes the user's picks from that list and deletes earlier
 * check results. It queues not-involved rows through markNotInvolved and dealChild and saves them,
 * then recomputes batch and template status, counts and scores. The list fields and sql are shared
 * state that notJoin resets first and dealChild fills, so dealChild belongs inside a notJoin run.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchnotjoin

import android.content.Context
import com.cg.baseproject.interfaces.SubscriberOnNextListener
import com.cg.baseproject.litepay.LitePal
import com.cg.baseproject.manager.UserMgr
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber
import com.cg.baseproject.utils.DateUtils
import com.cg.baseproject.utils.ListUtils
import com.cg.baseproject.utils.StringUtils
import com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify.GIBatchCheckEntity
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateStatusEnum
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab
import com.solvitec.hs.hgc.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

class GIBatchNotJoinPresenter : BasePresenter<IGIBatchNotJoinView>() {
    /**
     * Accredited rows marking items as not involved, filled by markNotInvolved and dealChild and
     * saved together in notJoin.
     */
    var accreditedList: MutableList<GIAccreditedCheckItemTab> = ArrayList()
    /**
     * Check operate rows with operate code JC and itemInvolveFlag 1, collected in step with
     * accreditedList.
     */
    var operateList: MutableList<GICheckOperateTab> = ArrayList()
    /**
     * One DELETE question operate row for each question that dealChild finds under the affected
     * items.
     */
    var questionOperateList: MutableList<GIQuestionOperateTab> = ArrayList()
    /**
     * Ids touched in a notJoin run: every selected bean plus every child passed to dealChild, so a
     * child bean's id is added twice. The list goes to isLastCheckDir.
     */
    var checkItemIdList: MutableList<String> = ArrayList()
    /**
     * parentId and chooseChildCount track the run of consecutive child beans sharing one parent in
     * notJoin's loop.
     */
    var parentId = ""
    var chooseChildCount = 0
    /**
     * A where condition followed by its arguments. Each dealChild call writes it and notJoin
     * copies it into sqlList right after; reading it before the first dealChild call throws
     * because it is lateinit.
     */
    lateinit var sql: Array<String?>

    /**
     * Builds the selectable list off the main thread: parent entries whose children are the
     * involved, still unchecked child items, delivered to view.getListResult.
     */
    fun getList(context: Context, type: String, batchId: String, templateId: String) {
        Observable.create(ObservableOnSubscribe<List<GIBatchCheckEntity>> {
            val list: MutableList<GIBatchCheckEntity> = ArrayList()
            val father = ArrayList<GICheckItemTab>()
            val son = ArrayList<GICheckItemTab>()
            // Directory rows use itemDirectoryFlag 1 and child rows use 0, both limited to this
            // batch and template.
            val fatherList: List<GICheckItemTab> = GroupInspectionMgr.getInstance().getList(
                GICheckItemTab::class.java,
                -1,
                "groupInspectBatchId = ? and groupInspectTemplateId = ? and itemDirectoryFlag = ?",
                batchId,
                templateId,
                "1"
            )
            val sonList: List<GICheckItemTab> = GroupInspectionMgr.getInstance().getList(
                GICheckItemTab::class.java,
                -1,
                "groupInspectBatchId = ? and groupInspectTemplateId = ? and itemDirectoryFlag = ?",
                batchId,
                templateId,
                "0"
            )
            // Score entries override the stored flags by busCheckItemId: directories take
            // itemInvolveFlag, children take checkFlag and itemInvolveFlag. An entry with no
            // matching row changes nothing, and a matching entry with a null flag throws at the
            // !!.
            val checkScoreList: List<GICheckScoreBean> =
                GroupInspectionMgr.getInstance().getTemplateScore(type, templateId)
            for (i in checkScoreList.indices) {
                for (j in fatherList.indices) {
                    if (StringUtils.equalsStr(
                            checkScoreList[i].busCheckItemId,
                            fatherList[j].busCheckItemId
                        )
                    ) {
                        fatherList[j].itemInvolveFlag = checkScoreList[i].itemInvolveFlag!!
                    }
                }
                for (j in sonList.indices) {
                    if (StringUtils.equalsStr(
                            checkScoreList[i].busCheckItemId,
                            sonList[j].busCheckItemId
                        )
                    ) {
                        sonList[j].checkFlag = checkScoreList[i].checkFlag!!
                        sonList[j].itemInvolveFlag = checkScoreList[i].itemInvolveFlag!!
                    }
                }
            }
            // Only directories still involved (flag 0) become parents. An involved child that is
            // checked (checkFlag 1) only sets haveCheckedItem; the rest become child entries and
            // keep their table rows in childItemTabList for notJoin.
            for (ft in fatherList) {
                if (ft.itemInvolveFlag == 0) {
                    val batchCheckEntity = GIBatchCheckEntity()
                    batchCheckEntity.busCheckItemId = ft.busCheckItemId
                    batchCheckEntity.busCheckItemName = ft.busCheckItemName
                    batchCheckEntity.isParent = true
                    batchCheckEntity.childList = ArrayList()
                    for (st in sonList) {
                        if (st.itemInvolveFlag == 0 && StringUtils.equalsStr(ft.busCheckItemId, st.parentCheckItemId)) {
                            if (st.checkFlag == 1) {
                                batchCheckEntity.haveCheckedItem = true
                            } else {
                                val bean = GIBatchCheckEntity()
                                bean.parentCheckItemId = st.parentCheckItemId
                                bean.busCheckItemId = st.busCheckItemId
                                bean.busCheckItemName = st.busCheckItemName
                                bean.isParent = false
                                batchCheckEntity.childList.add(bean)
                                batchCheckEntity.childItemTabList.add(st)
                            }
                        }
                    }
                    // childCount counts unchecked children only and is copied onto each child so
                    // notJoin can tell when all of them were picked. Example: children checked,
                    // unchecked, unchecked give childCount 2 with haveCheckedItem true. A parent
                    // left with no unchecked children is dropped.
                    batchCheckEntity.childCount = batchCheckEntity.childList.size
                    if (batchCheckEntity.childCount > 0) {
                        for (check in batchCheckEntity.childList) {
                            check.childCount = batchCheckEntity.childCount
                        }
                        list.add(batchCheckEntity)
                    }
                }
            }
            // Emits exactly once; the list is empty when no directory qualifies.
            it.onNext(list)
            it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProgressSubscriber(object : SubscriberOnNextListener<List<GIBatchCheckEntity>>() {
                override fun onNext(data: List<GIBatchCheckEntity>) {
                    if (hasView()) {
                        view.getListResult(data.toMutableList())
                    }
                }
            }, context))
    }

    /**
     * Marks the selected entries as not involved and updates batch and template. It emits true
     * only when the deletes, both updates and the template operate save all succeed.
     */
    fun notJoin(
        context: Context,
        type: String,
        batchId: String,
        templateId: String,
        dataList: List<GIBatchCheckEntity>
    ) {
        // The shared fields must be reset first, because dealChild and markNotInvolved only append
        // to them and a previous run's rows would otherwise be saved again.
        Observable.create(ObservableOnSubscribe<Boolean> { e: ObservableEmitter<Boolean> ->
            accreditedList.clear()
            operateList.clear()
            questionOperateList.clear()
            checkItemIdList.clear()
            parentId = ""
            chooseChildCount = 0
            var updateResult: Boolean
            // Both rows are updated at the end; templateTab also supplies groupInspectBatchId for
            // the template and batch operate rows.
            val batchTab = GroupInspectionMgr.getInstance().getFirstList(
                GIBatchTab::class.java,
                "groupInspectBatchId = ?",
                batchId
            )
            val templateTab = GroupInspectionMgr.getInstance().getFirstList(
                GITemplateTab::class.java,
                "groupInspectBatchId = ? and groupInspectTemplateId = ?",
                batchId,
                templateId
            )
            // Queues the operate and accredited rows that mark one item as not involved.
            fun markNotInvolved(itemId: String?) {
                val operate = GICheckOperateTab()
                operate.operateCode = GICheckResultEnum.JC.getCode()
                operate.busCheckItemId = itemId
                operate.groupInspectBatchId = batchId
                operate.itemInvolveFlag = 1
                operateList.add(operate)
                val accredited = GIAccreditedCheckItemTab()
                accredited.busCheckItemId = itemId
                accredited.itemInvolveFlag = 1
                accreditedList.add(accredited)
            }
            // The question and qualified rows matching each sql built by dealChild are deleted
            // further down.
            val sqlList: MutableList<Array<String?>> = ArrayList()
            // Child count carried by the previous child bean, i.e. how many unchecked children its
            // parent had in getList.
            var runChildCount = 0
            for (bean in dataList) {
                checkItemIdList.add(bean.busCheckItemId!!)
                // A parent bean covers its whole unchecked child list. Its own qualified and
                // accredited rows go now and dealChild handles the children. The parent itself is
                // marked not involved only when none of its children had been checked.
                if (bean.isParent) {
                    GroupInspectionMgr.getInstance().deleteList(
                        GICheckQualifiedTab::class.java,
                        "busCheckItemId = ?",
                        bean.busCheckItemId
                    )
                    GroupInspectionMgr.getInstance().deleteList(
                        GIAccreditedCheckItemTab::class.java,
                        "busCheckItemId = ?",
                        bean.busCheckItemId
                    )
                    if (ListUtils.isNotEmpty(bean.childItemTabList)) {
                        dealChild(bean.childItemTabList)
                        sqlList.add(sql)
                    }
                    if (!bean.haveCheckedItem) {
                        markNotInvolved(bean.busCheckItemId)
                    }
                } else {
                    // A child bean is looked up again by its own id so that dealChild receives its
                    // table row.
                    val checkChildList: List<GICheckItemTab> = GroupInspectionMgr.getInstance().getList(
                        GICheckItemTab::class.java,
                        -1,
                        "busCheckItemId = ?",
                        bean.busCheckItemId
                    )
                    if (ListUtils.isNotEmpty(checkChildList)) {
                        dealChild(checkChildList)
                        sqlList.add(sql)
                    }
                    // Counts consecutive child beans with the same parent. On a change of parent,
                    // the previous parent is marked not involved only if all its unchecked
                    // children were picked. Example: A1, A2 of A (childCount 2), then B1 of B
                    // (childCount 3). At B1 the count 2 equals 2, so A is marked and counting
                    // restarts at 1 for B.
                    if (StringUtils.isEmpty(parentId)) {
                        parentId = bean.parentCheckItemId!!
                    }
                    if (StringUtils.equalsStr(parentId, bean.parentCheckItemId)) {
                        chooseChildCount++
                    } else {
                        if (chooseChildCount == runChildCount) {
                            markNotInvolved(parentId)
                        }
                        parentId = bean.parentCheckItemId!!
                        chooseChildCount = 1
                    }
                    runChildCount = bean.childCount
                }
            }
            // Closes the last group: in the example B ends at 1 of 3 and stays involved. With no
            // child bean selected runChildCount stays 0 and this is skipped.
            if (runChildCount > 0 && chooseChildCount == runChildCount) {
                markNotInvolved(parentId)
            }
            // Queued rows are written before the template is evaluated; only the later deletes,
            // updates and the template operate save decide updateResult.
            LitePal.saveAll(accreditedList)
            LitePal.saveAll(operateList)
            LitePal.saveAll(questionOperateList)
            // The result decides below whether the template moves to YWC.
            val checkFinish = GroupInspectionMgr.getInstance().isLastCheckDir(checkItemIdList,  templateId)

            // Template snapshot coded PC, filled with status, dates, counts and scores and saved
            // last.
            val templateOperate = GICheckOperateTab()
            templateOperate.groupInspectTemplateId = templateId
            templateOperate.groupInspectBatchId = templateTab.groupInspectBatchId
            templateOperate.operateCode = GICheckResultEnum.PC.getCode()
            // The batch moves from WKS to JXZ only on the first action in it. Its checkNum rises
            // whenever the template was still WKS, whatever the batch's status.
            if (StringUtils.equalsStr(
                    batchTab.batchStatus,
                    GIBatchStatusEnum.WKS.code
                )
            ) {
                // 标段状态由未开始变为进行中
                batchTab.batchStatus = GIBatchStatusEnum.JXZ.code
                batchTab.batchStatusDesc = GIBatchStatusEnum.JXZ.getName()
                //保存标段检查操作表
                val batchOperate = GICheckOperateTab()
                batchOperate.groupInspectBatchId = templateTab.groupInspectBatchId
                batchOperate.batchStatus = GIBatchStatusEnum.JXZ.code
                batchOperate.operateCode = GICheckResultEnum.PC.code
                // Saved at once; its result does not feed updateResult.
                batchOperate.save()
            }
            if (StringUtils.equalsStr(
                    templateTab.templateStatus,
                    GITemplateStatusEnum.WKS.code
                )
            ) {
                // Must stay before the status change below: checkNum rises only while the template
                // is still WKS, i.e. on its first action.
                batchTab.checkNum++
            }
            if (StringUtils.equalsStr(
                    templateTab.templateStatus,
                    GITemplateStatusEnum.WKS.code
                )
            ) {
                //模板状态由未开始变为进行中并记录开始日期
                templateTab.templateStrDt= DateUtils.getCurrentTimeMillis()
                // On the first action the template goes from WKS to PFZ with a start time.
                // Otherwise the operate row copies the template's existing start date and status.
                templateTab.templateStatus = GITemplateStatusEnum.PFZ.code
                templateTab.templateStatusDesc = GITemplateStatusEnum.PFZ.getName()
                // 保存(子)模板检查操作表
                templateOperate.templateStrDt = DateUtils.getCurrentTimeMillis()
                templateOperate.inspectTemplateStatus = GITemplateStatusEnum.PFZ.code
            } else {
                templateOperate.templateStrDt = templateTab.templateStrDt
                templateOperate.inspectTemplateStatus = templateTab.templateStatus
            }
            // Finishing overrides PFZ, so one call can take a template from WKS straight to YWC.
            if (checkFinish) {
                // 当为最后一个条目的时候，模板检查完成
                templateTab.templateEndDt = DateUtils.getCurrentTimeMillis()
                templateTab.templateStatus = GITemplateStatusEnum.YWC.code
                templateTab.templateStatusDesc = GITemplateStatusEnum.YWC.getName()
                // 保存(子)模板检查操作表
                templateOperate.templateEndDt = DateUtils.getCurrentTimeMillis()
                templateOperate.inspectTemplateStatus = GITemplateStatusEnum.YWC.code
            }

            var totalScore = 0.0
            var deduction = 0.0
            var realGainScore = 0.0
            var totalRate = 0.0

            // 区分两种总分计算方式
            val checkScoreList = GroupInspectionMgr.getInstance()
                .getTemplateScore(type, templateId)
            // One decimal place, e.g. 85.46 formats as 85.5.
            val df = DecimalFormat("#0.0")
            val faster = ArrayList<GICheckItemListBean.ListBean>()
            var checkNum = 0
            // Scores are read again after the saves above. Each directory entry gets a ListBean
            // holding a checkFlag-only GICheckItemTab per child, plus the sum of its children's
            // deductionScore.
            if (ListUtils.isNotEmpty(checkScoreList)) {
                for (i in checkScoreList.indices) {
                    if (checkScoreList[i].itemDirectoryFlag == 1) {
                        val bean = GICheckItemListBean.ListBean()
                        bean.busCheckItemId = checkScoreList[i].busCheckItemId
                        bean.itemInvolveFlag = checkScoreList[i].itemInvolveFlag
                        bean.childList = ArrayList()
                        var deductionScore = 0.0
                        for (j in checkScoreList.indices) {
                            if (StringUtils.equalsStr(
                                    bean.busCheckItemId,
                                    checkScoreList[j].parentCheckItemId
                                )
                            ) {
                                var checkItem = GICheckItemTab()
                                checkItem.checkFlag = checkScoreList[j].checkFlag
                                bean.childList.add(checkItem)
                                deductionScore += checkScoreList[j].deductionScore!!.toDouble()
                            }
                        }
                        // For ZBGLXW and JLGLXW a directory earns its deserved score minus its
                        // children's deductions, floored at zero. 10 with deductions 4 and 8 gives
                        // 0; 10 with 3 gives 7.
                        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.code)
                            || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.code)
                        ) {
                            // 实得分  这一项的应得分减去扣分分数
                            realGainScore +=
                                if ((checkScoreList[i].itemDeservedScore!!.toDouble() - deductionScore > 0)) (checkScoreList[i].itemDeservedScore!!.toDouble() - deductionScore) else 0.0
                        }
                        faster.add(bean)
                    }
                    // Other types add deserved minus deduction for every checked entry, directory
                    // or child alike.
                    if (!(StringUtils.equalsStr(
                            type,
                            GITemplateTypeEnum.ZBGLXW.code
                        )
                        || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.code))
                    ) {
                        if (checkScoreList[i].checkFlag == 1) {
                            realGainScore = realGainScore + checkScoreList[i].itemDeservedScore!!.toDouble() -
                                checkScoreList[i].deductionScore!!.toDouble()
                        }
                    }
                    // Totals sum every entry, directories and children together; a null score on
                    // any entry throws at the !!.
                    totalScore += checkScoreList[i].itemDeservedScore!!.toDouble()
                    deduction += checkScoreList[i].deductionScore!!.toDouble()
                    totalRate += checkScoreList[i].directoryScoringRate!!.toDouble()
                }
                // 统计子项全部检查过的目录项数量
                for (i in faster.indices) {
                    // A directory counts as checked when none of its children has checkFlag 0, or,
                    // having no children, when its itemInvolveFlag is 1.
                    if (ListUtils.isNotEmpty(faster[i].childList)) {
                        var isHaveChild = true
                        for (j in faster[i].childList.indices) {
                            if (faster[i].childList[j].checkFlag == 0) {
                                isHaveChild = false
                            }
                        }
                        if (isHaveChild) {
                            checkNum++
                        }
                    } else {
                        if (faster[i].itemInvolveFlag == 1) {
                            checkNum++
                        }
                    }
                }
            }
            // checkAll is the number of directories. An empty score list leaves both counts at 0
            // and every score at 0.0.
            val totalNum = faster.size

            //模板检查操作表
            templateOperate.checkNum = checkNum
            templateOperate.checkAll = totalNum
            templateOperate.deservedScore = totalScore
            templateOperate.deductionScore = deduction
            templateOperate.realGainScore = realGainScore
            // getRate receives the raw sums; only the table copies below are formatted to one
            // decimal.
            templateOperate.scoringRate =
                GroupInspectionMgr.getInstance()
                    .getRate(type, totalScore, deduction, realGainScore, totalRate)

            templateTab.checkNum = checkNum
            templateTab.checkAll = totalNum
            templateTab.deservedScore = df.format(totalScore)
            templateTab.deductionScore = df.format(deduction)
            templateTab.realGainScore = df.format(realGainScore)
            templateTab.scoringRate = df.format(templateOperate.scoringRate)

            // With an empty sqlList no delete runs and resultDelete stays true.
            var resultDelete = true
            // Each entry deletes question rows, then qualified rows, with the same in-condition,
            // and a count of 0 still passes. Because && short-circuits, the remaining entries are
            // skipped after the first failing delete.
            for (args in sqlList) {
                resultDelete = resultDelete && (GroupInspectionMgr.getInstance().deleteList(
                    GIQuestionTab::class.java,
                    *args
                ) >= 0) && GroupInspectionMgr.getInstance().deleteList(
                    GICheckQualifiedTab::class.java,
                    *args
                ) >= 0
            }
            // Short-circuits in order: the template is updated only after a positive batch update,
            // and the template operate is saved only after both.
            updateResult = resultDelete
                    && batchTab.update(batchTab.id) > 0
                    && templateTab.update(templateTab.id) > 0
                    && templateOperate.save()
            e.onNext(updateResult)
            e.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProgressSubscriber(object : SubscriberOnNextListener<Boolean>() {
                // Delivered only while a view is attached.
                override fun onNext(o: Boolean) {
                    if (hasView()) {
                        view.notJoinResult(o)
                    }
                }
            }, context))
    }

    /**
     * Deletes the given child rows' qualified and accredited rows right away and queues new
     * not-involved accredited rows and JC operate rows for them. It records their ids, builds sql
     * as an in-condition over them, and queues a DELETE operate for every question found under it.
     */
    fun dealChild(checkItemList: List<GICheckItemTab>) {
        val sqlBuilder = StringBuilder()
        // Example: ids x, y, z give sql = [busCheckItemId in (?,?,?), x, y, z], one argument per
        // placeholder.
        sqlBuilder.append("busCheckItemId").append(" in (")
        val idBuilder = StringBuilder()
        for (i in checkItemList.indices) {
            checkItemIdList.add(checkItemList[i].busCheckItemId!!)
            if (i == checkItemList.size - 1) {
                sqlBuilder.append("?)")
                idBuilder.append(checkItemList[i].busCheckItemId)
            } else {
                sqlBuilder.append("?,")
                idBuilder.append(checkItemList[i].busCheckItemId + ",")
            }
            GroupInspectionMgr.getInstance().deleteList(
                GICheckQualifiedTab::class.java,
                "busCheckItemId = ?",
                checkItemList[i].busCheckItemId
            )
            GroupInspectionMgr.getInstance().deleteList(
                GIAccreditedCheckItemTab::class.java,
                "busCheckItemId = ?",
                checkItemList[i].busCheckItemId
            )

            val accredited = GIAccreditedCheckItemTab()
            accredited.busCheckItemId = checkItemList[i].busCheckItemId
            accredited.groupInspectBatchId = checkItemList[i].groupInspectBatchId
            accredited.itemInvolveFlag = 1
            accreditedList.add(accredited)

            val operate = GICheckOperateTab()
            operate.operateCode = GICheckResultEnum.JC.code
            operate.busCheckItemId = checkItemList[i].busCheckItemId
            operate.groupInspectBatchId = checkItemList[i].groupInspectBatchId
            operate.itemInvolveFlag = 1
            operateList.add(operate)
        }
        // Splitting the comma-joined ids yields the arguments in list order; both callers check
        // the list is non-empty before calling.
        val idArray = idBuilder.toString().split(",".toRegex()).toTypedArray()
        sql = arrayOfNulls(idArray.size + 1)
        sql[0] = sqlBuilder.toString()
        for (i in idArray.indices) {
            sql[i + 1] = idArray[i]
        }
        val questionList = GroupInspectionMgr.getInstance().getList(
            GIQuestionTab::class.java,
            -1,
            *sql
        )
        // 顺便保存问题操作表
        for (i in questionList.indices) {
            // Each question under these items gets a DELETE operate row copied from it via
            // initData and stamped with the current user and time. The question rows themselves
            // are deleted later in notJoin through sqlList.
            val operate = GIQuestionOperateTab()
            operate.initData(questionList[i])
            operate.operateCode = GIQuestionOperateEnum.DELETE.code
            operate.updateUserId = UserMgr.getInstance().getUserIdStr()
            operate.updateTime = DateUtils.getCurrentTimeMillis()
            questionOperateList.add(operate)
        }
    }
}
