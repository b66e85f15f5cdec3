/*
 * Submits one operation on a question. submit picks the API call from operateCode, fills a
 * ModifyParam, then passes the call to send, which reports success or failure to the view through
 * submitSucess. For WCZG and FY with photos, uploadPic first uploads the photo list and writes the
 * resulting paths onto the same param before send runs. An operateCode that matches no branch
 * sends nothing and reports nothing.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionoperate;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestApiInterface;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

public class QOperatePresenter extends BasePresenter<IQOperateView> {

    /**
     * @param questionOrderId   问题单id
     * @param respinsibleUnitId 整改单位id
     * @param operateCode       操作类型
     * @param closeRemark       作废原因，修改限时原因，修改整改单位原因
     */
    public void submit(final Context context, int questionOrderId, String respinsibleUnitId, int operateCode, String closeRemark, String limitDay, List<Integer> userIdList, int reviewTypeCode, final List<String> picList) {
        // Stays null unless operateCode matches a branch below; the null check after the chain
        // turns that into a silent return.
        Observable<BaseResponse<Object>> observable = null;
        RequestApiInterface api = RequestBusiness.getInstance().getAPI();
        final ModifyParam param = new ModifyParam();

        if (operateCode == SCQuestionOperateEnum.ZF.getCode()) {
            //作废
            param.questionOrderId = questionOrderId;
            param.closeRemark = closeRemark;
            observable = api.modelPlanCloseQuestion(param);
        } else if (operateCode == SCQuestionOperateEnum.XGZGSX.getCode()) {
            //修改整改时限
            param.questionOrderId = questionOrderId;
            // closeRemark is the single free-text argument; each branch stores it in the field its
            // own operation expects.
            param.updateRemark = closeRemark;
            param.remadeLimitDay = limitDay;
            observable = api.modelPlanQuestionUpdateLimitTime(param);
        } else if (operateCode == SCQuestionOperateEnum.XGZGR.getCode()) {
            //修改整改人
            param.questionOrderId = questionOrderId;
            param.updateRemark = closeRemark;
            // In this branch the limitDay argument carries the new user id, not a day count.
            param.remadeUserId = limitDay;
            param.respinsibleUnitId = respinsibleUnitId;
            observable = api.modelPlanQuestionUpdateRamadeUser(param);
        } else if (operateCode == SCQuestionOperateEnum.XGFYR.getCode()) {
            //修改复验人
            param.questionOrderId = questionOrderId;
            param.updateRemark = closeRemark;
            param.reviewUserIds = userIdList;
            observable = api.modelPlanQuestionUpdateReviewUser(param);
        } else if (operateCode == SCQuestionOperateEnum.WCZG.getCode()) {
            //完成整改
            param.questionOrderId = questionOrderId;
            param.remadeRemark = closeRemark;
            // Hides any loading indicator before a possible upload, which shows its own through
            // showLoading.
            if (hasView()) {
                getView().dismissLoading();
            }
            observable = api.modelPlanQuestionUpdateRemade(param);
        } else if (operateCode == SCQuestionOperateEnum.FY.getCode()) {
            //复验
            param.questionOrderId = questionOrderId;
            param.reviewRemark = closeRemark;
            param.reviewTypeCode = reviewTypeCode;
            if (hasView()) {
                getView().dismissLoading();
            }
            observable = api.modelPlanQuestionReview(param);
        }

        if (observable == null) {
            return;
        }
        // The photos go up first; the request is sent once their server paths are on param.
        if ((operateCode == SCQuestionOperateEnum.WCZG.getCode() || operateCode == SCQuestionOperateEnum.FY.getCode()) && ListUtils.isNotEmpty(picList)) {
            // The observable was already built from param; the upload callback adds the attachment
            // list to that same param object before send subscribes.
            uploadPic(context, param, picList, operateCode, observable);
            return;
        }
        send(context, observable);
    }

    /**
     * Subscribes with a ProgressSubscriber and turns the outcome into submitSucess: true with a
     * fixed message, or false with the throwable's message appended.
     */
    private void send(final Context context, Observable<BaseResponse<Object>> observable) {
        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + throwable.getMessage());
                }
            }
        }, context));
    }

    private void uploadPic(final Context context, final ModifyParam param, final List<String> picList, final int code, final Observable<BaseResponse<Object>> observable) {
        // An empty list does nothing at all: no upload and no request.
        if (ListUtils.isNotEmpty(picList)) {
            if (hasView()) {
                getView().showLoading();
            }

            FileTransMgr.uploadZip(picList, new FileTransMgr.UpLoadCompleteListenner() {
                @Override
                public void onComplecte(boolean isSuccess, String ftpAddress, HttpEntity_UploadResource responseBody) {
                    // All three conditions must hold. A failed upload or a body without data takes
                    // the else branch, where the request is never sent and the view gets no
                    // submitSucess call.
                    if (isSuccess && responseBody != null && responseBody.data != null) {
                        if (code == SCQuestionOperateEnum.WCZG.getCode()) {
                            // FileUtils.transUrl combines the server's tmpPath with the local
                            // picture list; only the field for the current operation code is
                            // filled.
                            param.remadeAttachments = FileUtils.transUrl(responseBody.data.tmpPath, picList);
                        } else if (code == SCQuestionOperateEnum.FY.getCode()) {
                            param.reviewAttachments = FileUtils.transUrl(responseBody.data.tmpPath, picList);
                        }
                        if (hasView()) getView().dismissLoading();
                        send(context, observable);
                    } else {
                        if (hasView()) {
                            // The toast, like the loading dismissal, only happens while a view is
                            // attached.
                            ToastUtils.showShort("上传图片失败");
                            getView().dismissLoading();
                        }
                    }
                }

                @Override
                public void onProgress(int progress) {

                }
            }, context);
        }
    }
}
