/*
 * Submits a new feedback entry in two steps. The attachments are first uploaded as a zip through
 * FileTransMgr. Only after that upload's callback fires is the feedback JSON sent, carrying the
 * attachment list as rebuilt from the upload response. The response reaches the view through
 * addFeedBackResult, and a failed upload ends the chain with a toast.
 */
package com.solvitec.hs.hgc.app.feedback.add

import android.content.Context
import com.cg.baseproject.interfaces.SubscriberOnNextListener
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber
import com.cg.baseproject.utils.FileUtils
import com.solvitec.hs.hgc.base.BasePresenter
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource
import com.solvitec.hs.hgc.network.FileTransMgr
import com.solvitec.hs.hgc.network.RequestBusiness
import com.solvitec.hs.hgc.utils.ToastUtils

class AddFeedbackPresenter : BasePresenter<IAddFeedbackView>() {

    fun addFeedBack(context: Context, param: AddFeedbackParam) {
        FileTransMgr.uploadZip(param.attachmentList, object : FileTransMgr.UpLoadCompleteListenner {
            override fun onComplecte(isSucces: Boolean, msg: String, response: HttpEntity_UploadResource) {
                // A failed upload shows its message and the feedback is not submitted. With no
                // data, the original attachmentList is kept.
                if (!isSucces) {
                    ToastUtils.showShort(msg)
                    return
                }
                if (response.data != null) {
                    //文件上传成功
                    val tmpPath = response.data.tmpPath
                    // The list is replaced before uploadJson runs, so the JSON request carries
                    // whatever dealHttpPath builds from the returned tmpPath.
                    val attachmentList = FileUtils.dealHttpPath(tmpPath, param.attachmentList)
                    param.attachmentList = attachmentList
                }

                uploadJson(context, param)
            }

            // Upload progress is ignored, and nothing is shown while the zip is sent.
            override fun onProgress(progress: Int) {}
        }, context)
    }

    private fun uploadJson(context: Context, param: AddFeedbackParam) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().api.addFeedBack(param), ProgressSubscriber(object : SubscriberOnNextListener<AddFeedbackEntity>() {
            override fun onNext(info: AddFeedbackEntity?) {
                // getView() can be null once no view is attached, and the response is then dropped
                // silently.
                getView()?.addFeedBackResult(info)
            }
        }, context))
    }
}
