/*
 * Records a change to a question's rectification time limit. The presenter builds an operation
 * record from the question row, then saves that record and the updated question on an IO thread.
 * The combined result is delivered on the main thread to the attached view.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQuestionTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionOprateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *描述: 修改问题整改时限
 */
class QIChangeCopyPresenter extends BasePresenter<IQIhangeCopyView> {


    /**
     * The operation record is filled before any background work starts, so all of its fields come
     * from the caller's thread. updateTime is the current time in milliseconds, and
     * remadeLimitTime is converted from the question's own limit value.
     */
    public void submitQuestion(final Context context, String updateRemark, QIQuestionTab tableData) {
        QIQustionOprateTab questionOprateTab = new QIQustionOprateTab();
        questionOprateTab.operateCode = QIQuestionOperateEnum.XGZGSX.getCode();
        questionOprateTab.initData(tableData);
        questionOprateTab.updateTime = DateUtils.getCurrentTimeMillis();
        questionOprateTab.updateRemark = updateRemark;
        questionOprateTab.remadeLimitTime = DateUtils.getDetailTime(tableData.remadeLimitTime);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The && short-circuits: if saving the operation record returns false, the
                // question row is not written and the view receives false.
                emitter.onNext(questionOprateTab.save() && tableData.saveAndUpdata(tableData.id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // The view may have detached while the save ran; hasView guards against delivering
                // the result to it.
                if (hasView()) {
                    getView().submitSuccess(aBoolean);
                }
            }
        }, context));
    }


}
