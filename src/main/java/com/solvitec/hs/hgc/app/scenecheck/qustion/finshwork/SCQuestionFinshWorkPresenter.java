/*
 * Saves completion of rectification work for a question off the main thread. submitAudit builds a
 * WCZG operate record from the question and from its remade-user remark, time and attachments,
 * then moves the question's progress to the DFY state. It saves the record and then updates the
 * question. The boolean result reaches the view on the main thread only if the view is still
 * attached.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.finshwork;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SCQuestionFinshWorkPresenter extends BasePresenter<ISCQuestionFinshWorkView> {

    /**
     * 提交审核
     *
     * @param questionTab
     */
    public void submitAudit(Context context, final SCQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //插入操作流水
                SCQuestionOperateTab questionOperateTab = new SCQuestionOperateTab();
                questionOperateTab.initData(questionTab);
                questionOperateTab.operateCode = SCQuestionOperateEnum.WCZG.getCode();
                // The activity calls this only after it has confirmed the remade user is non-null
                // and filled it in.
                SCQuestionRemadeUserInfo remadeUserInfo = questionTab.getRemadeUser();

                // The record's time is copied from the remade info, so it is the moment submit was
                // pressed, not the save time.
                questionOperateTab.updateRemark = remadeUserInfo.remadeRemark;
                questionOperateTab.updateTime = remadeUserInfo.remadeTime;
                questionOperateTab.remadeAttachs = remadeUserInfo.remadeAttachs;

                //更新整改中的任务
                questionTab.orderProgressCode = SCQuestionStateEnum.DFY.getCode();
                questionTab.orderProgressCodeName = SCQuestionStateEnum.DFY.getName();
                boolean b = false;
                // The question is updated only after the record saves, and true requires both
                // steps to succeed.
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
                            // Only onNext is handled here; the activity then shows its own success
                            // or failure toast.
                            getView().submitSucess(isSuccess);
                        }
                    }


                },context));
    }

}
