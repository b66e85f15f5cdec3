/*
 * Saves a recheck decision for a question. On an IO thread it builds a recheck operation record
 * from the question and its review entries, sets the question's progress state from the review
 * outcome, saves the record, and then updates the question. It delivers one success flag to the
 * view on the main thread. The view must attach the review list to questionTab before calling,
 * because the outcome is read from that list.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.checkquestion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionReviewUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class SCCheckQuestionPresenter extends BasePresenter<ISCheckQustionView> {

    public void submitQuestion(final Context context, final SCQuestionTab questionTab){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Unlike the time-limit presenter, this one builds the record inside subscribe, so
                // the record is created on the IO thread.
                final SCQuestionOperateTab operateTab = new SCQuestionOperateTab();
                operateTab.operateCode = SCQuestionOperateEnum.FY.getCode();
                operateTab.initData(questionTab);
                boolean result = false;
                List<SCQuestionReviewUserInfo> reviewUserInfos = questionTab.getReviewUserList();
                // With a null or empty list, the record keeps only its initData values and FY
                // code, and the question's state is left as it was.
                if (ListUtils.isNotEmpty(reviewUserInfos)){
                    // Each pass overwrites the same record and question fields, so with several
                    // entries the last one decides; the activity always sends exactly one.
                    for (int i=0; i<reviewUserInfos.size(); i++){
                        operateTab.updateRemark = reviewUserInfos.get(i).reviewRemark;
                        operateTab.updateTime = DateUtils.getCurrentTimeMillis();
                        operateTab.reviewTypeCode = reviewUserInfos.get(i).reviewTypeCode;
                        operateTab.reviewAttachs = reviewUserInfos.get(i).reviewAttachs;
                        SCQuestionStateEnum tmpEnum;
                        // 1037541: review passed
                        if(operateTab.reviewTypeCode==1037541){
                            tmpEnum = SCQuestionStateEnum.YWC;
                        }else{
                            tmpEnum = SCQuestionStateEnum.YTH;
                        }
                        questionTab.orderProgressCode = tmpEnum.getCode();
                        questionTab.orderProgressCodeName = tmpEnum.getName();
                    }
                }
                boolean isSuccess = operateTab.save();
                if (isSuccess) {
                  // update returns an affected-row count; a count of 0, such as when no row
                  // matches questionTab.id, is treated as failure.
                  isSuccess=questionTab.update(questionTab.id)>0;
                  if(isSuccess){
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
                        if (hasView()) {
                          getView().submitSuccess(tResponse);
                        }
                    }
                }, context));
    }
}
