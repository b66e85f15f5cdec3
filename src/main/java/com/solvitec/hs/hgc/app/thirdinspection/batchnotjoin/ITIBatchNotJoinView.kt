/*
 * Contract the screen implements so its presenter can hand back the loaded check list and the
 * outcome of marking items.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchnotjoin

import com.cg.baseproject.base.BaseView
import com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify.TIBatchCheckEntity

interface ITIBatchNotJoinView : BaseView {

    fun getListResult(data: List<TIBatchCheckEntity>)

    fun notJoinResult(b: Boolean)
}
