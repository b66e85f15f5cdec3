/*
 * Records a change to a question's rectification time limit. It builds an operation record from
 * the question, saves that record and then the question on an IO thread, and returns a single
 * success flag to the view on the main thread. The caller must already have written the new limit
 * into questionTab.remadeLimitTime, because that value is read here to fill the record.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changetimelimit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SCChangeCopyPresenter extends BasePresenter<ISChangeCopyView> {

    public void submitQuestion(final Context context, final String remark, final SCQuestionTab questionTab){
        // The record is filled on the calling thread before the Observable exists; only the two
        // saves run on the IO scheduler.
        final SCQuestionOperateTab operateTab = new SCQuestionOperateTab();
        operateTab.initData(questionTab);
        operateTab.operateCode = SCQuestionOperateEnum.XGZGSX.getCode();
        operateTab.updateTime = DateUtils.getCurrentTimeMillis();
        operateTab.updateRemark = remark;
        operateTab.remadeLimitDay = DateUtils.getTime(questionTab.remadeLimitTime);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean result = false;
                // The question is saved only if the record saved first. The result stays false if
                // either step fails: for example, if the record saves but saveAndUpdata returns
                // false, the view receives false.
                boolean isSuccess = operateTab.save();
                if (isSuccess) {
                    isSuccess = questionTab.saveAndUpdata(questionTab.id);
                    if (isSuccess) {
                        result = true;
                    }
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean tResponse) {
                        if (hasView()){
                            getView().submitSuccess(tResponse);
                        }
                    }
                }, context));
    }
}
