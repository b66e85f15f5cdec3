/*
 * Runs the two data steps of the finish screen: a local batch lookup, and a submit that writes an
 * operation record and advances the question's progress state. Both send their result through a
 * ProgressSubscriber and pass it to the view only while one is attached. The submit runs its
 * database work on an io thread and reports the combined boolean on the main thread.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.finshwork;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TIQuestionFinshWorkPresenter extends BasePresenter<TIQuestionFinshWorkView> {

    public void getBatch(Context context, String thirdInspectBatchId) {
        // The trailing array is a selection clause followed by its bound argument. It matches rows
        // whose thirdInspectBatchId equals the given id, and the result may be an empty list.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> list) {
                // If the screen has gone before the query ends, the result is dropped.
                if (hasView()) {
                    getView().getBatchResult(list);
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ?", thirdInspectBatchId});
    }

    public void submitAudit(Context context, TIQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
                // The record starts from the question's data. Then it is marked as the WCZG
                // operation and given the remade text, time and pictures.
                operateTab.initData(questionTab);
                operateTab.operateCode = TIQuestionOperateEnum.WCZG.getCode();
                // The bean is used without a null check. The activity calls submitAudit only after
                // checking that the bean is not null.
                TIQuestionTab.RemadeUserBean remadeUserBean = questionTab.getRemadeUserBean();
                operateTab.updateRemark = remadeUserBean.remadeRemark;
                operateTab.updateTime = remadeUserBean.remadeTime;
                operateTab.picList = remadeUserBean.remadeAttachs;

                //更新问题状态
                questionTab.orderProgressCode = TIQuestionStatusEnum.DCY.getCode();

                // Because of &&, update is not attempted when save returns false. The result is
                // true only when the save succeeds and the update changes at least one row of the
                // question's id.
                boolean result = (operateTab.save() && questionTab.update(questionTab.id) > 0);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        // Passes the boolean straight through. The view decides between the
                        // success and failure messages.
                        if (hasView()) {
                            getView().submitSucess(bool);
                        }
                    }
                }, context));
    }
}
