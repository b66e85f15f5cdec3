/*
 * These are the callbacks the detail presenter uses: the loaded detail, which may be null, and a
 * no-argument signal that finishing succeeded.
 */
package com.solvitec.hs.hgc.app.feedback.detail

import com.cg.baseproject.base.BaseView

interface IFeedbackDetailView : BaseView {
    fun requestDetailResult(info: FeedbackDetailEntity?)
    fun finishFeedBackResult()
}
