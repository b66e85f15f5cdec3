/*
 * Validates a notice submission and saves it to the local LitePal database off the main thread.
 * The check reads only the first question: it needs a rectifier id and a non-empty reviewer list,
 * or a toast is shown and nothing is saved. The save runs on an io scheduler, and the result is
 * delivered on the main thread through a ProgressSubscriber to the view's submitSuccess.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticework;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class GINoticeWorkPresenter extends BasePresenter<GINoticeWorkView> {

  /**
   * Precondition: questionTab must not be empty, because get(0) throws on an empty list. oprateTab
   * is expected to run parallel to it.
   */
  public void submitQuestion(Context context,List<GIQuestionTab> questionTab,List<GIQuestionOperateTab> oprateTab) {
    //选择整改人
    if(StringUtils.isEmpty(questionTab.get(0).getRemadeUserBean().remadeUserId)){
      ToastUtils.showShort("请选择整改人~");
      return;
    }
    //选择复验人
    if(ListUtils.isEmpty(questionTab.get(0).getReviewUserList())){
      ToastUtils.showShort("请选择复验人~");
      return;
    }
    Observable
        .create(new ObservableOnSubscribe<Boolean>() {
          @Override
          public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
              //提交问题修改操作信息表信息
              boolean saved = true;
              // Operate records are saved first; then each question is updated by its id.
              LitePal.saveAll(oprateTab);
              //修改问题信息
              for(int i=0;i<questionTab.size();i++){
                // update returns the number of affected rows, so 0 means no row matched that id.
                // The loop still updates the remaining questions.
                if(questionTab.get(i).update(questionTab.get(i).id) <= 0) saved = false;
              }
              // Emits true only if every question update matched a row. A record that fails to save
              // makes saveAll throw, so the stream ends with an error instead.
              emitter.onNext(saved);
              emitter.onComplete();
          }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<Boolean>(
            new SubscriberOnNextListener<Boolean>() {
              @Override
              public void onNext(Boolean result) {
                // The result is dropped if the view has already detached.
                if(hasView())getView().submitSuccess(result);
              }
            },context));
  }

}
