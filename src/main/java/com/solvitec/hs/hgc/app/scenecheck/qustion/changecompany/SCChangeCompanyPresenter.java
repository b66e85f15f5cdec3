/*
 * Saves a responsible-unit change for a question off the main thread and reports the outcome to
 * the view. When the question has remade-user info, an operation record is saved first with the
 * current time, the remark, the XGZRDW operation code and the new contractor id. The question row
 * is then updated by its id, and a positive update count counts as success.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecompany;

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

class SCChangeCompanyPresenter extends BasePresenter<ISChangeCompanyView> {
    public void submitQuestion(Context context, String remark, SCQuestionTab questionTab) {

        // Work runs on the IO scheduler and the result is observed on the main thread, so
        // submitSuccess may touch views; an exception thrown here goes to the error path, not
        // onNext.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (questionTab.getRemadeUser() != null) {
                    SCQuestionOperateTab operateTab = new SCQuestionOperateTab();
                    operateTab.initData(questionTab);
                    operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                    operateTab.updateRemark = remark;
                    operateTab.operateCode = SCQuestionOperateEnum.XGZRDW.getCode();
                    operateTab.respinsibleUnitId = questionTab.getRemadeUser().contractorId;
                    operateTab.save();
                }
                // Runs even without remade-user info; then the question is updated but no
                // operation record is kept.
                emitter.onNext(questionTab.update(questionTab.id) > 0);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        // The view may have detached while the work ran; the result is then
                        // dropped.
                        if (hasView()) {
                            getView().submitSuccess(o);
                        }
                    }
                }, context));
    }
}
