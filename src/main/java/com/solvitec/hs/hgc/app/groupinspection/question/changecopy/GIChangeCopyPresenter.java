/*
 * Saves a change of reviewer or rectifier on a question and reports the outcome to the view. On
 * the calling thread it builds an operation record with the mode's operate code, the remark and
 * the time. For a reviewer change it adds every reviewer id, or stops with a toast if there are
 * none. For a rectifier change it adds the rectifier id, type code and contractor. On an io thread
 * it then updates the matching question row and saves the record, and the save result reaches the
 * view on the main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.changecopy;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

class GIChangeCopyPresenter extends BasePresenter<IGIhangeCopyView> {
    public void submitQuestion(Context context, SelectUserEnum selectUserEnum, String updateRemark,
                               GIQuestionTab questionTab) {
        // The record is built before subscribing, on the caller's thread. This lets the
        // empty-reviewer toast and the early return happen before any background work.
        GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
        operateTab.initData(questionTab);
        operateTab.updateTime = DateUtils.getCurrentTimeMillis();
        operateTab.updateRemark = updateRemark;

        // For any other enum value neither branch runs, so operateCode keeps whatever initData set
        // and no user data is added.
        if (selectUserEnum == SelectUserEnum.GI_CYR) {
            operateTab.operateCode = GIQuestionOperateEnum.XGCYR.getCode();
            // An empty review list shows a toast and the submit stops there.
            if (ListUtils.isEmpty(questionTab.getReviewUserList())) {
                ToastUtils.showShort("该问题没有选择复验人");
                return;
            } else {
                // A new list is filled with reviewer ids in the question's order. For example,
                // reviewers with ids "a" and "b" give userIdList ["a", "b"].
                operateTab.userIdList = new ArrayList<>();
                for (int i = 0; i < questionTab.getReviewUserList().size(); i++) {
                    operateTab.userIdList.add(questionTab.getReviewUserList().get(i).reviewUserId);
                }
            }
        } else if (selectUserEnum == SelectUserEnum.GI_ZGR) {
            operateTab.operateCode = GIQuestionOperateEnum.XGZGR.getCode();
            // The question's rectifier bean must be non-null here, because its fields are read
            // directly.
            operateTab.remadeUserId = questionTab.getRemadeUserBean().remadeUserId;
            operateTab.organOrContractorTypeCode=questionTab.getRemadeUserBean().organOrContractorTypeCode;
             // The responsible unit is the question's contractorId, which the activity sets from
             // the selected rectifier's company.
             operateTab.responsibleUnitId= questionTab.contractorId;
        }


        Observable.create(new ObservableOnSubscribe<Boolean>() {
            // The update matches the row by batch id and order id, both passed as strings. For
            // example, batch 12 and order 3 give the arguments "12" and "3".
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //先更新问题记录，再保存操作记录
                GroupInspectionMgr.getInstance().upDataObject(GIQuestionTab.class,
                        questionTab, "groupInspectBatchId = ? and questionOrderId = ?"
                        , questionTab.groupInspectBatchId + "", questionTab.questionOrderId + "");
                // Only the save result is emitted. Whether the question update matched any row
                // does not affect what the view is told.
                emitter.onNext(operateTab.save());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        // The result is delivered only while a view is still attached.
                        if (hasView()) {
                            getView().submitSuccess(data);
                        }
                    }
                }, context));
    }
}
