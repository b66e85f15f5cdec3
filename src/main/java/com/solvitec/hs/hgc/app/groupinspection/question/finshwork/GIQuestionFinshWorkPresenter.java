/*
 * Backs the finish-work screen with two local-data operations. getBatch loads the batch rows
 * matching the question's batch id and hands them to the view. submitAudit writes a
 * rectification-finished operation record, moves the question to the DCY status, updates it, and
 * reports a single boolean on the main thread. Both pass results on only while a view is still
 * attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.finshwork;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GIQuestionFinshWorkPresenter extends BasePresenter<GIQuestionFinshWorkView> {

    public void getBatch(Context context, String groupInspectBatchId) {
        // The progress subscriber is tied to context and forwards the list to onNext; rows are
        // filtered on groupInspectBatchId equal to the given id.
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> data) {
                if (hasView()) {
                    getView().getBatchResult(data);
                }
            }
        }, context), new String[]{"groupInspectBatchId = ?", groupInspectBatchId});
    }

    public void submitAudit(Context context,final GIQuestionTab qustionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // 问题流水
                GIQuestionOperateTab operateTab=new GIQuestionOperateTab();
                operateTab.initData(qustionTab);
                operateTab.operateCode=GIQuestionOperateEnum.WCZG.getCode();

                // Reads the remark, time and photos the activity just stored; the activity only
                // calls this when the bean is non-null.
                GIQuestionTab.RemadeUserBean bean=qustionTab.getRemadeUserBean();
                operateTab.updateRemark=bean.remadeRemark;
                operateTab.updateTime=bean.remadeTime;
                operateTab.picList=bean.remadeAttachs;

                // The status is set on the caller's object before saving, so in memory it stays
                // changed whatever the save returns.
                qustionTab.orderProgressCode= GIQuestionStatusEnum.DCY.getCode();

                boolean result=false;
                // The question is updated only after the operation record saves; result is true
                // only when both writes succeed and the update reports more than zero.
                if(operateTab.save()) {
                    result = qustionTab.update(qustionTab.id)>0;
                }
                // One value is emitted, then completion; the database work runs on the io
                // scheduler and the result is observed on the main thread.
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        if (hasView()) {
                            getView().submitSucess(data);
                        }
                    }
                }, context));
    }

}
