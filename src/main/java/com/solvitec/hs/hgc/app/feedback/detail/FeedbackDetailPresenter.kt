/*
 * Runs the two network calls behind the feedback detail screen: loading one entry by id and
 * marking it finished. Each goes through RequestBusiness with a ProgressSubscriber. Results are
 * reported only while hasView() is true: success goes to the matching view callback and errors go
 * to dealNetError.
 */
package com.solvitec.hs.hgc.app.feedback.detail

import android.content.Context
import com.cg.baseproject.interfaces.SubscriberOnNextListener
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber
import com.solvitec.hs.hgc.base.BasePresenter
import com.solvitec.hs.hgc.network.RequestBusiness

class FeedbackDetailPresenter : BasePresenter<IFeedbackDetailView>() {

    fun requestData(context: Context, listId: Int) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().api.getFeedBackDetail(listId), ProgressSubscriber(object : SubscriberOnNextListener<FeedbackDetailEntity>() {
            override fun onNext(info: FeedbackDetailEntity?) {
                if (hasView()) {
                    // The response may be null and is passed on unchanged; requestDetailResult
                    // then returns without drawing.
                    view!!.requestDetailResult(info)
                }
            }

            override fun onError(code: Int, e: Throwable) {
                if (hasView()) {
                    view!!.dealNetError(code, e)
                }
            }
        }, context))
    }

    fun finishFeedBack(context: Context, listId: Int) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().api.finishFeedBack(listId), ProgressSubscriber(object : SubscriberOnNextListener<Any>() {
            // The response body is ignored, and any successful reply triggers
            // finishFeedBackResult.
            override fun onNext(info: Any?) {
                if (hasView()) {
                    view!!.finishFeedBackResult()
                }
            }

            override fun onError(code: Int, e: Throwable) {
                if (hasView()) {
                    view!!.dealNetError(code, e)
                }
            }
        }, context))
    }
}
