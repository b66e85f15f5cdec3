/*
 * Builds an operation record for a changed rectification time limit, then saves it together with
 * the updated question off the main thread. submitQuestion fills the record from the question and
 * stamps the time, remark and limit. Record and question are saved on an io thread. The combined
 * result is handed to the view on the main thread, only if a view is still attached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.changetimelimit;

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

/**
 * 第三方巡查整改时限修改
 *
 */
class TIChangeTimePresenter extends BasePresenter<ITIChangeTimeView> {

    /**
     * 提交问题
     *
     * @param context
     */
    public void submitQuestion(Context context, final String remark, final TIQuestionTab questionTab) {

        //修改问题
        final TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
        operateTab.operateCode = TIQuestionOperateEnum.XGZGSX.getCode();
        // Fields set after initData override anything it copied from the question, so this order
        // keeps the new remark, time and limit.
        operateTab.initData(questionTab);

        operateTab.updateTime = DateUtils.getCurrentTimeMillis();
        operateTab.updateRemark = remark;
        operateTab.remadeLimitTime = DateUtils.getDetailTime(questionTab.remadeLimitTime);

        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // The && short-circuits: if the record fails to save, the question is not
                        // updated and false is emitted.
                        boolean status = (operateTab.save() && questionTab.saveAndUpdata(questionTab.id));
                        emitter.onNext(status);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // A result that arrives after the view detached is dropped.
                        if (hasView())
                            getView().submitSuccess(result);
                    }
                }, context));
    }
}
