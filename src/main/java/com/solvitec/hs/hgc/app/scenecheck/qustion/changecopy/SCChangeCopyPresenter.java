/*
 * Saves a user-role change for a scene-check question. It builds an operation record from the
 * question, stamped with the current time, the remark and an operation code for the role, and
 * copies in the role's user ids. It then writes the edited question and the record off the main
 * thread. Only the record's save result is returned to the view, on the main thread.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecopy;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

class SCChangeCopyPresenter extends BasePresenter<ISChangeCopyView> {

    /**
     * @param selectUserEnum 选择人的枚举
     * @param remark         备注
     * @param questionTab    问题信息
     */
    public void submitQuestion(Context context, SelectUserEnum selectUserEnum, String remark, SCQuestionTab questionTab) {
        // initData seeds the record from the question before the role-specific fields below
        // override or add to it.
        SCQuestionOperateTab operateTabloTime = new SCQuestionOperateTab();
        operateTabloTime.initData(questionTab);
        operateTabloTime.updateTime = DateUtils.getCurrentTimeMillis();
        operateTabloTime.updateRemark = remark;

        if (selectUserEnum == SelectUserEnum.SC_FYR) {        //设置操作动作

            operateTabloTime.operateCode = SCQuestionOperateEnum.XGFYR.getCode();
            // An empty review list shows a toast and the save does not run.
            if(ListUtils.isEmpty(questionTab.getReviewUserList())){
                ToastUtils.showShort("该问题没有选择复验人");
                return;
            }else{
                // Review user ids are copied as numbers in the question's list order.
                operateTabloTime.reviewUserIds = new ArrayList<>();
                for (int i = 0; i <questionTab.getReviewUserList().size() ; i++) {
                    operateTabloTime.reviewUserIds.add(questionTab.getReviewUserList().get(i).reviewUserId);
                }
            }

        } else if (selectUserEnum == SelectUserEnum.SC_CSR) {
            operateTabloTime.operateCode = SCQuestionOperateEnum.XGCSR.getCode();
            // An empty copy list is not rejected; copyUserIds is then not assigned by this method.
            if(ListUtils.isNotEmpty(questionTab.getCopyUserList())){
                operateTabloTime.copyUserIds = new ArrayList<>();
                for (int i = 0; i <questionTab.getCopyUserList().size() ; i++) {
                    operateTabloTime.copyUserIds.add(questionTab.getCopyUserList().get(i).copyUserId);
                }
            }

        } else if (selectUserEnum == SelectUserEnum.SC_ZGR) {
            operateTabloTime.operateCode = SCQuestionOperateEnum.XGZGR.getCode();
            // The rectifier is assumed non-null here; its contractor id becomes the responsible
            // unit.
            operateTabloTime.remadeUserId = questionTab.getRemadeUser().remadeUserId;
            operateTabloTime.userType = questionTab.getRemadeUser().userType;
            operateTabloTime.respinsibleUnitId = questionTab.getRemadeUser().contractorId;
        }

        // Both database writes run on the io scheduler: the question update first, then the
        // operation record. The boolean from save alone decides success.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The update is keyed by the question's id, persisting the user lists edited on
                // the screen.
                questionTab.update(questionTab.id);
                boolean isUpdateAction = operateTabloTime.save();
                e.onNext(isUpdateAction);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean obj) {
                        // The view may already be detached when the result arrives on the main
                        // thread, so it is only called while still attached.
                        if (hasView()) {
                            getView().submitSuccess(obj);
                        }
                    }
                },context));

    }
}
