/*
 * Saves an appeal on a question locally. It writes a new SS operation record holding the remark,
 * time and pictures, sets appealFlag on the question, and reports one Boolean to the view on the
 * main thread. The database work runs on the io scheduler inside an Observable, with a progress
 * subscriber tied to the given context.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.appeal;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TIQuestionPresenter extends BasePresenter<ITIQuestionAppealView> {
    /**
     * 提交申诉
     */
    public void submitAppeal(Context context, String remark, List<String> picList, TIQuestionTab questionTab) {
        //申诉  生成操作记录表 + 该条问题 追加申诉标记  appealFlag=1
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            // Runs on the io thread because of subscribeOn below.
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //生成操作记录表
                TIQuestionOperateTab operateTab = new TIQuestionOperateTab();

                // The record is filled from the question first; the operate code, remark, time and
                // pictures are then set on top.
                operateTab.initData(questionTab);
                operateTab.operateCode = TIQuestionOperateEnum.SS.getCode();
                operateTab.updateRemark = remark;
                operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                operateTab.picList = picList;
                //问题加申诉标识
                questionTab.appealFlag = 1;
                boolean isSucess = operateTab.save();
                // Because of &&, the question is updated only if the record saved. The result is
                // true only when the save succeeded and update returned a positive count.
                // appealFlag was already set on the passed object, so it reads 1 in memory even
                // when false is emitted.
                if (isSucess && questionTab.update(questionTab.id) > 0) {
                    isSucess = true;
                } else {
                    isSucess = false;
                }
                // Exactly one value is emitted, then complete, so the view gets a single callback
                // per submit.
                emitter.onNext(isSucess);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        // Skips the callback when the view has gone, for example when the screen
                        // was closed during the save.
                        if (hasView()) {
                            getView().submitSucess(data);
                        }
                    }
                }, context));
    }
}
