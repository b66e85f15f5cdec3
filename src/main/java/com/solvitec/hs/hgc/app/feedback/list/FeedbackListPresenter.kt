package com.solvitec.hs.hgc.app.feedback.list

import android.content.Context

import com.cg.baseproject.interfaces.SubscriberOnNextListener
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber
import com.solvitec.hs.hgc.base.BasePresenter
import com.solvitec.hs.hgc.network.RequestBusiness

class FeedbackListPresenter : BasePresenter<IFeedbackListView>() {

    fun getQuestionList(context: Context, param: FeedbackListParam) {
        val getListObservable = RequestBusiness.getInstance().api.getFeedBackList(param)
        // Only success with data reaches the view, and the result is dropped if the view has been
        // detached by then.
        val subscriber = ProgressSubscriber<FeedbackListEntity>(object : SubscriberOnNextListener<FeedbackListEntity>() { override fun onNext(data: FeedbackListEntity?) { if (view != null && data != null) view!!.getQuestionListSuccess(data) } }, context)
        RequestBusiness.getInstance().toSubscribe(getListObservable, subscriber)
    }

}
