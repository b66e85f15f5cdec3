/*
 * Callbacks the presenter uses to deliver the batch check list and the outcome of a not-involved
 * submission.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchnotjoin

import com.cg.baseproject.base.BaseView
import com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify.GIBatchCheckEntity

interface IGIBatchNotJoinView : BaseView {
    fun getListResult(data: MutableList<GIBatchCheckEntity>)

    fun notJoinResult(b: Boolean)
}
