/*
 * Wraps the two server calls used by the feedback-setting screen. Each call goes through
 * RequestBusiness.toSubscribe with a ProgressSubscriber tied to the given context, and its onNext
 * passes the outcome to the attached view. Because the view is reached with ?., a view that has
 * been detached gets no callback. getSetting forwards the entity, which may be null.
 */
package com.solvitec.hs.hgc.app.feedback.setting

import android.content.Context
import com.cg.baseproject.interfaces.SubscriberOnNextListener
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber
import com.solvitec.hs.hgc.base.BasePresenter
import com.solvitec.hs.hgc.network.RequestBusiness

class FeedbackSettingPresenter : BasePresenter<IFeedbackSettingView>() {

    fun getSetting(context: Context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().api.getFeedBackSetting(),
                ProgressSubscriber<FeedbackSettingEntity>(object : SubscriberOnNextListener<FeedbackSettingEntity>() {
                    override fun onNext(data: FeedbackSettingEntity?) {
                        view?.getSettingResult(data)
                    }
                }, context))
    }

    /**
     * The response body is ignored; the view is only told that the save finished.
     */
    fun saveSetting(context: Context, param: FeedbackSettingParam) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().api.saveFeedBackSetting(param),
                ProgressSubscriber<Any>(object : SubscriberOnNextListener<Any>() {
                    override fun onNext(data: Any?) {
                        view?.saveSettingResult()
                    }
                }, context))
    }

}
