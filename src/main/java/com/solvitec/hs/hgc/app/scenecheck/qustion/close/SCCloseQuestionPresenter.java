/*
 * Voids a question in local storage. submitAudit builds an operation record copied from the
 * question, with the ZF operate code, the remark and the current time. On an io thread it saves
 * that record and updates the question row. The boolean outcome then goes to the view on the main
 * thread, through a ProgressSubscriber bound to the given context.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.close;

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

public class SCCloseQuestionPresenter extends BasePresenter<ISCCloseQuestionView> {

    public void submitAudit(Context context, final String remark, final SCQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                SCQuestionOperateTab operateTab = new SCQuestionOperateTab();
                // initData runs first, so the fields assigned after it override anything it copied
                // from the question.
                operateTab.initData(questionTab);
                operateTab.operateCode = SCQuestionOperateEnum.ZF.getCode();
                operateTab.updateRemark = remark;
                operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                operateTab.save();

                // flag is true only when the record save returns true and the update by
                // questionTab.id reports at least one changed row; a false save skips the update.
                boolean flag = operateTab.save() && questionTab.update(questionTab.id) > 0;
                emitter.onNext(flag);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean response) {
                        if (hasView()) {
                            getView().submitSucess(response);
                        }
                    }
                }, context));
    }
}
