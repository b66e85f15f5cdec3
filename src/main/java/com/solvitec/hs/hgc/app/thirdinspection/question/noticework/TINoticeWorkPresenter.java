/*
 * Checks the prepared lists and then saves them off the main thread. Only the first question is
 * checked for a rectifier and a reviewer list, since the activity writes the same choices into
 * every question. On an io thread the operation records are inserted with one LitePal saveAll and
 * each question is updated by its id. The result is then delivered on the main thread to the view
 * through a ProgressSubscriber.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticework;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * introduce: 第三方巡检通知整改
 */

class TINoticeWorkPresenter extends BasePresenter<TINoticeWorkView> {
    /**
     * 通知整改
     *
     * @param context
     * @param questionTab
     */
    public void submitQuestion(final Context context, final List<TIQuestionTab> questionTab, final List<TIQuestionOperateTab> oprateTab) {
        //添加非空判断
        if (StringUtils.isEmpty(questionTab.get(0).getRemadeUserBean().remadeUserId)) {
            // Returns before any save and without a view callback, so the activity stays open for
            // the user to pick a rectifier.
            ToastUtils.showShort("请选择整改人~");
            return;
        }

        if (ListUtils.isEmpty(questionTab.get(0).getReviewUserList())) {
            ToastUtils.showShort("请选择初验人~");
            return;
        }

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Operation records are saved before the questions are updated, all inside the
                // same subscribe call on the io thread.
                LitePal.saveAll(oprateTab);

                for (int i = 0; i < questionTab.size(); i++) {
                    // Updates the existing stored row with this id, writing back the notice fields
                    // and chosen users.
                    questionTab.get(i).update(questionTab.get(i).id);
                }

                // true is the only value this emits, so the view hears of success only when every
                // save above returned.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(
                new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean hasSuccess) {
                        // Skipped when the view has detached, for example if the activity closed
                        // while saving.
                        if (hasView()) {
                            getView().submitSuccess(hasSuccess);
                        }
                    }
                }, context));
    }
}
