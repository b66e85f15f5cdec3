/*
 * This is the screen-side contract the add-feedback presenter uses to hand over the submit
 * response, which may be null.
 */
package com.solvitec.hs.hgc.app.feedback.add

import com.cg.baseproject.base.BaseView

interface IAddFeedbackView : BaseView {
    fun addFeedBackResult(data: AddFeedbackEntity?)
}
