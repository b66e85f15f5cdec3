/*
 * Saves a delay review for a question on a background thread and reports the result to the delay
 * audit view. submitDelay fills the question's delay apply info with the verdict, the reviewer
 * name, the time, the remark and the photos, and clears its delay flag. It then builds a YQSH
 * operate record that carries the same verdict and a new limit time. The record is saved before
 * the question is updated, and the result is true only if both succeed. Results arrive on the main
 * thread and are dropped if the view has gone.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionDelayApplyInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SCDelayAuditPresenter extends BasePresenter<ISCDelayAuditView> {

    /**
     * 提交延期审核
     * @param isPass
     * @param remarkStr
     */
    public void submitDelay(final Context context,final SCQuestionTab questionTab, final boolean isPass, final String remarkStr, final List<String> picList) {
        // Runs on the io scheduler so the database writes stay off the main thread. questionTab is
        // changed in place, so the caller's object holds the new review data even when saving
        // fails.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean b = false;
                //更新questionTab延期申请信息
                SCQuestionDelayApplyInfo delayApplyInfo = questionTab.getDelayApplyInfo();
                // Pass and reject are stored as 1037561 and 1037562; the operate record below
                // repeats the same mapping, and the two must stay in step.
                delayApplyInfo.delayReviewTypeCode = isPass ? 1037561 : 1037562;
                delayApplyInfo.delayReviewName = UserMgr.getInstance().getUserName();
                delayApplyInfo.delayReviewTime = DateUtils.getCurrentTimeMillis();
                delayApplyInfo.delayReviewRemark = remarkStr;
                delayApplyInfo.delayReviewAttachments = picList;
                questionTab.setDelayApplyInfo(delayApplyInfo);
                // Cleared together with the review data and stored by the question update below.
                questionTab.hasDelayApplyFlag = false;  //延期申请修改状态
                //插入review记录
                SCQuestionOperateTab questionOperateTab = new SCQuestionOperateTab();
                questionOperateTab.initData(questionTab);
                questionOperateTab.operateCode = SCQuestionOperateEnum.YQSH.getCode();
                questionOperateTab.delayReviewTypeCode = isPass ? 1037561 : 1037562;
                questionOperateTab.updateRemark = remarkStr;
                questionOperateTab.delayApplyDay = delayApplyInfo.delayApplyDay;
                questionOperateTab.updateTime = DateUtils.getCurrentTimeMillis();
                // The new deadline is the current remade limit plus the requested days in
                // milliseconds; for example, 3 days adds 3 × 86400000 = 259200000 ms. The
                // question's own remadeLimitTime is left as it is.
                questionOperateTab.delayApplyRemadeLimitTime = questionTab.remadeLimitTime + delayApplyInfo.delayApplyDay * 86400000L;
                questionOperateTab.picList = picList;

                // The question is updated only after the record saves, and the update must report
                // at least one row for success.
                if (questionOperateTab.save()) {
                    if (questionTab.update(questionTab.id) > 0) {
                        b = true;
                    }
                }
                emitter.onNext(b);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (hasView()){
                            getView().submitSucess(isSuccess, isSuccess ? "提交成功" : "提交失败");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()){
                            // Errors report failure, with the exception message appended to the
                            // toast text.
                            getView().submitSucess(false, "提交失败" + e.getMessage());
                        }
                    }

                },context));
    }

}
