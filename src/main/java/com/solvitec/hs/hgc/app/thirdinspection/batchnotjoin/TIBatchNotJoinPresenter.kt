/*
 * Drives the screen where the check items of one third-party inspection batch and template are
 * marked as not involved. getList runs on an IO thread, copies each item's check and involvement
 * flags from the template score onto the directory and leaf rows, and gives the view the
 * uninvolved directories that still have unchecked leaves. notJoin takes the user's selection and
 * marks the chosen leaves, and when needed their directories, as not involved through dealChild
 * and the shared lists. It then deletes the affected questions and qualified rows, moves the batch
 * and template status forward, recomputes the template scores and reports success to the view.
 * notJoin resets the shared fields, so they hold only the state of the latest run.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchnotjoin

import android.content.Context
import com.cg.baseproject.interfaces.SubscriberOnNextListener
import com.cg.baseproject.litepay.LitePal
import com.cg.baseproject.manager.UserMgr
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber
import com.cg.baseproject.utils.DateUtils
import com.cg.baseproject.utils.ListUtils
import com.cg.baseproject.utils.StringUtils
import com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify.TIBatchCheckEntity
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateStatusEnum
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab
import com.solvitec.hs.hgc.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

class TIBatchNotJoinPresenter : BasePresenter<ITIBatchNotJoinView>() {
    /**
     * These lists are emptied at the start of each notJoin, filled during it and its dealChild
     * calls, and saved in one batch after the loop.
     */
    var accreditedList: MutableList<TIAccreditedCheckItemTab> = ArrayList()
    var operateList: MutableList<TICheckOperateTab> = ArrayList()
    var questionOperateList: MutableList<TIQuestionOperateTab> = ArrayList()
    var checkItemIdList: MutableList<String> = ArrayList()
    /**
     * Counts the selected leaves seen in a row under the directory in parentId. notJoin compares
     * it with that directory's leaf count to decide whether the whole directory is marked.
     */
    var chooseChildCount: Int = 0
    /**
     * Holds the directory id of the leaves being counted in notJoin. An empty value means no leaf
     * has been seen yet in this run.
     */
    var parentId = ""
    /**
     * Each dealChild call sets this to a new array: a condition followed by its ids. It is
     * lateinit, so reading it before any dealChild call throws. notJoin stores each array right
     * after the call.
     */
    lateinit var sql: Array<String>//问题生成查询条件

    /**
     * Emits one entity per uninvolved directory that still has at least one involved, unchecked
     * leaf. Those leaves become its children, and a directory with any checked leaf gets
     * haveCheckedItem set.
     */
    fun getList(context: Context, type: String, batchId: String, templateId: String) {
        Observable.create(ObservableOnSubscribe<List<TIBatchCheckEntity>> { emitter ->
            val detailList = ArrayList<TIBatchCheckEntity>()
            val list = ThirdInspectionMgr.getInstance().getList(TICheckItemTab::class.java, -1,
                "thirdInspectBatchId = ? and thirdInspectTemplateId = ? and itemDirectoryFlag = ?", batchId, templateId, "1")
            val itemList = ThirdInspectionMgr.getInstance().getList(TICheckItemTab::class.java, -1,
                "thirdInspectBatchId = ? and thirdInspectTemplateId = ? and itemDirectoryFlag = ?", batchId, templateId, "0")
            // The template score rows carry the current checkFlag and itemInvolveFlag. They are
            // copied onto the directory and leaf rows by matching busCheckItemId, using a nested
            // scan.
            val map = ThirdInspectionMgr.getInstance().getTemplateScore(type, templateId)
            for (i in map.indices) {
                for (j in list.indices) {
                    if (StringUtils.equalsStr(map[i].busCheckItemId, list[j].busCheckItemId)) {
                        list[j].itemInvolveFlag = map[i].itemInvolveFlag
                    }
                }
                for (j in itemList.indices) {
                    if (StringUtils.equalsStr(map[i].busCheckItemId, itemList[j].busCheckItemId)) {
                        itemList[j].checkFlag = map[i].checkFlag
                        itemList[j].itemInvolveFlag = map[i].itemInvolveFlag
                    }
                }
            }
            for (parent in list) {
                if (parent.itemInvolveFlag == 0) {
                    val entity = TIBatchCheckEntity()
                    entity.busCheckItemId = parent.busCheckItemId
                    entity.busCheckItemName = parent.busCheckItemName
                    entity.isParent = true
                    entity.childList = ArrayList()
                    for (child in itemList.indices) {
                        // Only leaves that are still involved and belong to this directory count.
                        // A checked leaf stays out of the child list and only sets
                        // haveCheckedItem.
                        if (itemList[child].itemInvolveFlag == 0 && StringUtils.equalsStr(parent.busCheckItemId, itemList[child].parentCheckItemId)) {
                            if (itemList[child].checkFlag == 1) {
                                entity.haveCheckedItem = true
                            } else {
                                val childEntity = TIBatchCheckEntity()
                                childEntity.parentCheckItemId = itemList[child].parentCheckItemId
                                childEntity.busCheckItemId = itemList[child].busCheckItemId
                                childEntity.busCheckItemName = itemList[child].busCheckItemName
                                childEntity.isParent = false
                                entity.childList.add(childEntity)
                                entity.childItemTabList.add(itemList[child])
                            }
                        }
                    }
                    // Each child carries the count of its directory's unchecked leaves, which
                    // notJoin later compares with the number the user selected. For example, three
                    // unchecked leaves give childCount 3 on the directory and on each child. A
                    // directory with none is not emitted.
                    entity.childCount = entity.childList.size
                    if (entity.childCount > 0) {
                        for (item in entity.childList) {
                            item.childCount = entity.childCount
                        }
                        detailList.add(entity)
                    }
                }
            }
            emitter.onNext(detailList)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ProgressSubscriber(object : SubscriberOnNextListener<List<TIBatchCheckEntity>>() {
            override fun onNext(o: List<TIBatchCheckEntity>) {
                if (hasView()) {
                    getView().getListResult(o)
                }
            }
        }, context))
    }

    /**
     * dataList is expected to list the children of one directory next to each other. The loop
     * counts a run of leaves that share parentCheckItemId and closes the run when that id changes.
     */
    fun notJoin(context: Context, type: String, batchId: String, templateId: String, dataList: List<TIBatchCheckEntity>) {
        Observable.create<Boolean> { emitter ->
            accreditedList.clear()
            operateList.clear()
            questionOperateList.clear()
            checkItemIdList.clear()
            chooseChildCount = 0
            parentId = ""
            val batchTab = ThirdInspectionMgr.getInstance().getFirstList(TIBatchTab::class.java, "thirdInspectBatchId = ?", batchId)
            val templateTab = ThirdInspectionMgr.getInstance().getFirstList(TITemplateTab::class.java, "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId)
            // Queues the operate and accredited rows that mark one item as not involved.
            fun markNotInvolved(itemId: String?) {
                val operateTab = TICheckOperateTab().apply {
                    operateCode = TICheckResultEnum.JC.code
                    busCheckItemId = itemId
                    thirdInspectBatchId = batchId
                    itemInvolveFlag = 1
                }
                operateList.add(operateTab)

                val accreditedTab = TIAccreditedCheckItemTab().apply {
                    busCheckItemId = itemId
                    itemInvolveFlag = 1
                }
                accreditedList.add(accreditedTab)
            }
            val sqlList: MutableList<Array<String>> = ArrayList()
            var runChildCount = 0
            for (entity in dataList) {
                checkItemIdList.add(entity.busCheckItemId)
                // A selected directory drops its own qualified and accredited rows and marks all
                // its unchecked leaves through dealChild. It is marked itself only when none of
                // its leaves has been checked.
                if (entity.isParent) {
                    //隐患检查项不参与处理
                    ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab::class.java, "busCheckItemId = ?", entity.busCheckItemId)
                    ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab::class.java, "busCheckItemId = ?", entity.busCheckItemId)
                    if (ListUtils.isNotEmpty(entity.childItemTabList)) {
                        dealChild(entity.childItemTabList)
                        sqlList.add(sql)
                    }

                    if (!entity.haveCheckedItem) {
                        markNotInvolved(entity.busCheckItemId)
                    }
                } else {
                    // A selected leaf reloads its own rows by id, so that dealChild can mark them
                    // and build the question condition.
                    val childList = ThirdInspectionMgr.getInstance().getList(TICheckItemTab::class.java, -1, "busCheckItemId = ?", entity.busCheckItemId) as List<TICheckItemTab>
                    if (ListUtils.isNotEmpty(childList)) {
                        dealChild(childList)
                        sqlList.add(sql)
                    }
                    if (StringUtils.isEmpty(parentId)) {
                        parentId = entity.parentCheckItemId
                    }
                    // Example: directory P has childCount 3 and is followed by a leaf of Q with
                    // childCount 2. After P's three leaves, chooseChildCount is 3. Q's leaf finds
                    // 3 equal to runChildCount 3, marks P, and restarts the count at 1 for Q.
                    if (StringUtils.equalsStr(parentId, entity.parentCheckItemId)) {
                        chooseChildCount++
                    } else {
                        if (chooseChildCount == runChildCount) {
                            markNotInvolved(parentId)
                        }
                        parentId = entity.parentCheckItemId
                        chooseChildCount = 1
                    }
                    // runChildCount holds the childCount of the last leaf seen, so at a parent
                    // change it still refers to the previous directory.
                    runChildCount = entity.childCount
                }
            }
            // The last run has no parent change after it, so it is closed here. If dataList holds
            // no leaves, runChildCount stays 0 and nothing is marked.
            if (runChildCount > 0 && chooseChildCount == runChildCount) {
                markNotInvolved(parentId)
            }
            // These rows are saved after the loop because dealChild and markNotInvolved only queue
            // them.
            LitePal.saveAll(accreditedList)
            LitePal.saveAll(operateList)
            LitePal.saveAll(questionOperateList)
            // At this point checkItemIdList holds every selected id and every leaf id passed to
            // dealChild.
            val allComplete = ThirdInspectionMgr.getInstance().isLastCheckDir(checkItemIdList, templateId)
            //模板操作信息
            val templateOperateTab = TICheckOperateTab().apply {
                thirdInspectTemplateId = templateId
                thirdInspectBatchId = templateTab.thirdInspectBatchId
                operateCode = TICheckResultEnum.PC.code
            }
            //批次有操作则将批次信息状态更新为进行中
            if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.code)) {
                batchTab.batchStatus = TIBatchStatusEnum.JXZ.code
                batchTab.batchStatusDesc = TIBatchStatusEnum.JXZ.getName()
                val operateTab = TICheckOperateTab().apply {
                    thirdInspectBatchId = templateTab.thirdInspectBatchId
                    batchStatus = TIBatchStatusEnum.JXZ.code
                    operateCode = TICheckResultEnum.PC.code
                    save()
                }
            }
            //若模板是未开始则该批没有检查模板加1
            if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.code)) {
                batchTab.checkNum++
            }
            if (StringUtils.equalsStr(templateTab.templateStatus, TITemplateStatusEnum.WKS.code)) {
                templateTab.templateStrDt = DateUtils.getCurrentTimeMillis()
                templateTab.templateStatus = TITemplateStatusEnum.PFZ.code
                templateTab.templateStatusDesc = TITemplateStatusEnum.PFZ.getName()

                templateOperateTab.templateStrDt = DateUtils.getCurrentTimeMillis()
                templateOperateTab.inspectTemplateStatus = TITemplateStatusEnum.PFZ.code
            } else {
                templateOperateTab.templateStrDt = templateTab.templateStrDt
                templateOperateTab.inspectTemplateStatus = templateTab.templateStatus
            }
            // Completion overrides the started status set above, so a template finished by this
            // call goes straight to YWC in both the template and its operate row.
            if (allComplete) {
                //模板状态为已完成
                templateTab.templateEndDt = DateUtils.getCurrentTimeMillis()
                templateTab.templateStatus = TITemplateStatusEnum.YWC.code
                templateTab.templateStatusDesc = TITemplateStatusEnum.YWC.getName()

                templateOperateTab.templateEndDt = DateUtils.getCurrentTimeMillis()
                templateOperateTab.inspectTemplateStatus = TITemplateStatusEnum.YWC.code
            }
            var checkNum = 0
            var allCheckItemNum = 0//模板检查项总数
            var finalDeductionScore = 0.0//实得总分
            var totalScore = 0.0//总检查扣分
            var noticeScore = 0.0//应得总分
            var totalRate = 0.0//总权重得分率
            // Scores are rebuilt from the template score rows after the saves above, so the items
            // just marked are included.
            val checkList = ThirdInspectionMgr.getInstance().getTemplateScore(type, templateId)
            val list = ArrayList<TICheckItemListBean.ListBean>()
            if (ListUtils.isNotEmpty(checkList)) {
                for (item in checkList.indices) {
                    if (checkList[item].itemDirectoryFlag == 1) {
                        val itemBean = TICheckItemListBean.ListBean()
                        itemBean.busCheckItemId = checkList[item].busCheckItemId
                        itemBean.itemInvolveFlag = checkList[item].itemInvolveFlag
                        itemBean.childList = ArrayList()
                        var score = 0.0
                        for (score1 in checkList.indices) {
                            if (StringUtils.equalsStr(itemBean.busCheckItemId, checkList[score1].parentCheckItemId)) {
                                val tab = TICheckItemTab()
                                tab.checkFlag = checkList[score1].checkFlag
                                itemBean.childList.add(tab)
                                score += checkList[score1].deductionScore
                            }
                        }
                        // For these two types, a directory earns its deserved score minus its
                        // leaves' deductions, floored at zero. Example: deserved 10 with leaf
                        // deductions 3 and 4 adds 3, while deductions 6 and 7 add 0.
                        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZBGLXW.code) || StringUtils.equalsStr(type, TITemplateTypeEnum.JLGLXW.code)) {
                            finalDeductionScore += if (checkList[item].itemDeservedScore - score > 0) checkList[item].itemDeservedScore - score else 0.0
                        }
                        list.add(itemBean)
                    }
                    // For other types, each checked row adds its deserved score minus its own
                    // deduction, whether it is a directory or a leaf.
                    if (!(StringUtils.equalsStr(type, TITemplateTypeEnum.ZBGLXW.code) || StringUtils.equalsStr(type, TITemplateTypeEnum.JLGLXW.code))) {
                        if (checkList[item].checkFlag == 1) {
                            finalDeductionScore += checkList[item].itemDeservedScore
                            finalDeductionScore -= checkList[item].deductionScore
                        }
                    }
                    // These three totals sum every row, directories and leaves alike.
                    noticeScore += checkList[item].itemDeservedScore
                    totalScore += checkList[item].deductionScore
                    totalRate += checkList[item].directoryScoringRate
                }
            }
            // checkAll is the number of directories, not the number of leaves.
            allCheckItemNum = list.size

            //子项全部已检查，或无子项且不参与的目录计为已检查
            for (i in list.indices) {
                var isChecked = false
                if (ListUtils.isNotEmpty(list[i].childList)) {
                    isChecked = true
                    for (j in list[i].childList.indices) {
                        // A leaf with checkFlag 0 keeps its directory unchecked. Any other value
                        // counts as checked.
                        if (list[i].childList[j].checkFlag == 0) {
                            isChecked = false
                        }
                    }
                } else {
                    if (list[i].itemInvolveFlag == 1) {
                        isChecked = true
                    }
                }
                if (isChecked) {
                    checkNum = checkNum + 1
                }
            }
            //模板检查信息操作信息
            templateOperateTab.checkNum = checkNum
            templateOperateTab.checkAll = allCheckItemNum
            templateOperateTab.deservedScore = noticeScore
            templateOperateTab.deductionScore = totalScore
            templateOperateTab.realGainScore = finalDeductionScore
            templateOperateTab.scoringRate = ThirdInspectionMgr.getInstance().getRate(type, noticeScore, totalScore, finalDeductionScore, totalRate)
            //模板检查信息更新
            templateTab.checkNum = checkNum
            templateTab.checkAll = allCheckItemNum
            // These values are stored as text with one decimal; for example, 85 becomes "85.0" and
            // 12.34 becomes "12.3". The operate row keeps the unformatted doubles.
            templateTab.deservedScore = DecimalFormat("#0.0").format(noticeScore)
            templateTab.deductionScore = DecimalFormat("#0.0").format(totalScore)
            templateTab.realGainScore = DecimalFormat("#0.0").format(finalDeductionScore)
            templateTab.scoringRate = DecimalFormat("#0.0").format(templateOperateTab.scoringRate)

            // sqlList holds the condition of every dealChild call, so the questions and
            // qualified rows of every leaf marked here are deleted. With an empty sqlList no delete
            // runs and saveSuccess stays true.
            var saveSuccess = true
            // Once saveSuccess turns false, the && stops the remaining deletes in this loop from
            // running.
            for (args in sqlList) {
                //删除问题，清空合格项
                saveSuccess = saveSuccess && ThirdInspectionMgr.getInstance().deleteList(TIQuestionTab::class.java, *args) >= 0 && ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab::class.java, *args) >= 0
            }
            // update must report at least one changed row and save must return true. After an
            // earlier failure, these writes are skipped.
            saveSuccess = saveSuccess && batchTab.update(batchTab.id) > 0 && templateTab.update(templateTab.id) > 0 && templateOperateTab.save()
            emitter.onNext(saveSuccess)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ProgressSubscriber(object : SubscriberOnNextListener<Boolean>() {
            override fun onNext(o: Boolean) {
                if (hasView()) {
                    // The view receives the combined result. Nothing is reported when the view has
                    // detached.
                    getView().notJoinResult(o)
                }
            }
        }, context))
    }

    //隐患检查项不参与处理
    fun dealChild(checkItemList: List<TICheckItemTab>) {
        // Every item in checkItemList is marked not involved: its qualified and accredited rows
        // are deleted, new accredited and operate rows with itemInvolveFlag 1 are queued, and its
        // id is added to checkItemIdList. The list is expected to be non-empty, as both callers
        // check.
        var `in` = StringBuilder("busCheckItemId in (")
        var sub = StringBuilder()
        //删除此批中此项检查项
        for (index in checkItemList.indices) {
            checkItemIdList.add(checkItemList[index].busCheckItemId)
            // Builds one placeholder per id and a comma-joined id string in step, so both end up
            // with the same count.
            if (index == checkItemList.size - 1) {
                `in`.append("?)")
                sub.append(checkItemList[index].busCheckItemId)
            } else {
                `in`.append("?,")
                sub.append(checkItemList[index].busCheckItemId + ",")
            }

            ThirdInspectionMgr.getInstance().deleteList(TICheckQualifiedTab::class.java, "busCheckItemId = ?", checkItemList[index].busCheckItemId)
            ThirdInspectionMgr.getInstance().deleteList(TIAccreditedCheckItemTab::class.java, "busCheckItemId = ?", checkItemList[index].busCheckItemId)

            val accreditedCheckItemTab = TIAccreditedCheckItemTab()
            accreditedCheckItemTab.busCheckItemId = checkItemList[index].busCheckItemId
            accreditedCheckItemTab.thirdInspectBatchId = checkItemList[index].thirdInspectBatchId
            accreditedCheckItemTab.itemInvolveFlag = 1
            accreditedList.add(accreditedCheckItemTab)

            val operateTab = TICheckOperateTab()
            operateTab.operateCode = TICheckResultEnum.JC.code
            operateTab.busCheckItemId = checkItemList[index].busCheckItemId
            operateTab.thirdInspectBatchId = checkItemList[index].thirdInspectBatchId
            operateTab.itemInvolveFlag = 1
            operateList.add(operateTab)
        }
        // sql becomes the condition followed by the ids. Example: ids A and B give in
        // "busCheckItemId in (?,?)" and sub "A,B", so sql is ["busCheckItemId in (?,?)", "A",
        // "B"].
        sql = Array(sub.toString().split(",".toRegex()).toTypedArray().size + 1) { "" }
        sql[0] = `in`.toString()
        var sub1 = sub.toString().split(",".toRegex()).toTypedArray()
        for (i in sub1.indices) {
            sql[i + 1] = sub1[i]
        }
        // Questions under these leaves are only queued here for a DELETE operate record. The
        // question rows themselves are deleted in notJoin through the stored sql.
        val hiddenList = ThirdInspectionMgr.getInstance().getList(TIQuestionTab::class.java, -1, *sql)
        for (k in hiddenList.indices) {
            val tab = TIQuestionOperateTab()
            tab.initData((hiddenList.get(k) as TIQuestionTab))
            tab.operateCode = TIQuestionOperateEnum.DELETE.getCode()
            tab.updateUserId = UserMgr.getInstance().userIdStr
            tab.updateTime = DateUtils.getCurrentTimeMillis()
            questionOperateList.add(tab)
        }
    }
}
