/*
 * Records a deadline change for a question in the local database, off the main thread. An
 * operation record with the XGZGSX code is built from the question and stamped with the current
 * time, the remark and the new deadline, then saved. The question itself is saved only after that
 * save succeeds. The combined result goes to the view on the main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.changetimelimit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class GIChangeTimePresenter extends BasePresenter<IGIChangeTimeView> {

    public void submitQuestion(Context context, String remark, final GIQuestionTab questionTab) {

        final GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
        operateTab.operateCode = GIQuestionOperateEnum.XGZGSX.getCode();
        operateTab.initData(questionTab);
        operateTab.updateTime = DateUtils.getCurrentTimeMillis();
        operateTab.updateRemark = remark;
        // The question keeps the deadline as milliseconds, while the operation record gets the
        // value converted by DateUtils.getDetailTime.
        operateTab.remadeLimitTime = DateUtils.getDetailTime(questionTab.remadeLimitTime);

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean success = false;
                // If the operation record fails to save, the question is not saved and false is
                // emitted.
                if (operateTab.save()) {
                    success = questionTab.saveAndUpdata(questionTab.id);
                }
                e.onNext(success);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        // Skips the callback when no view is attached any more, for example if the
                        // screen closed while the save ran.
                        if (hasView()) {
                            getView().submitSuccess(o);
                        }
                    }
                }, context));
    }

}
