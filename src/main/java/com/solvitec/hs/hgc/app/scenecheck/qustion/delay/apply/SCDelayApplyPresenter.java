/*
 * Records a delay request for a question. On an io thread, submitDelay fills the question's delay
 * info with the remark, day count, photos and a time window, and flags the question. It then saves
 * an SQYQ operation record and updates the question row. When hasView holds, the view gets success
 * or failure text from the boolean, or failure text plus the exception message from onError.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.apply;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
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

public class SCDelayApplyPresenter extends BasePresenter<ISCDelayApplyView> {

    public void submitDelay(Context context, final SCQuestionTab questionTab, final int count,
                            final String remarkStr, List<String> picList) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                // The delay info is fetched, edited and written back with setDelayApplyInfo, so
                // the new values are part of questionTab when it is updated below.
                SCQuestionDelayApplyInfo delayInfo = questionTab.getDelayApplyInfo();
                delayInfo.delayApplyRemark = remarkStr;
                delayInfo.delayApplyDay = count;
                delayInfo.delayApplyAttachments = picList;
                delayInfo.applyTimeBegin = questionTab.remadeLimitTime; // 申请开始时间，其实为原整改期限时间
                // The 24L forces long arithmetic: as an int, count * 86,400,000 would overflow
                // from 25 days on. For 3 days, the end is remadeLimitTime + 259,200,000 ms.
                delayInfo.applyTimeEnd = questionTab.remadeLimitTime + count * 24L * 3600 * 1000;
                questionTab.setDelayApplyInfo(delayInfo);
                questionTab.hasDelayApplyFlag = true;

                SCQuestionOperateTab operateTab = new SCQuestionOperateTab();
                operateTab.initData(questionTab);
                operateTab.operateCode = SCQuestionOperateEnum.SQYQ.getCode();
                operateTab.updateRemark = remarkStr;
                operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                operateTab.delayApplyDay = count;
                operateTab.picList = picList;
                operateTab.save();

                // True only if the record save returns true and the update by id changes at least
                // one row; a false save skips the update.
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
                            getView().submitSucess(response, response ? "提交成功" : "提交失败");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败" + e.getMessage());
                        }
                    }
                }, context));
    }
}
