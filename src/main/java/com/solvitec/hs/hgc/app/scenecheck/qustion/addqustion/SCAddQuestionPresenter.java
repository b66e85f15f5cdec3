/*
 * Validates, saves, deletes and checks batches for a scene-check question in the local LitePal
 * database. Each public method runs its database work in an Observable on an io thread and
 * observes on the main thread. It then reports through a ProgressSubscriber to the matching
 * ISCAddQustionView callback, skipping that call when hasView is false. submitQuestion is the only
 * method that runs checks before its database call.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class SCAddQuestionPresenter extends BasePresenter<ISCAddQustionView> {
    /**
     * 提交问题详情
     */
    public void submitQuestion(Context context, final boolean isEdit, final boolean isSave, final SCQuestionTab questionTab) {
        // isSave marks a draft, so drafts skip every check below and are stored as they are. For a
        // full submit the checks run in this order, and the first failure shows a toast and
        // returns without touching the database or the view.
        if (!isSave) {
            if (questionTab.ckSceneInspectBatchId == 0) {
                ToastUtils.showShort("批次不能为空~");
                return;
            }

            if (ListUtils.isEmpty(questionTab.getPartList())) {
                ToastUtils.showShort("请选择部位~");
                return;
            }

            if (questionTab.busCheckItemId == 0) {
                ToastUtils.showShort("请选择检查项~");
                return;
            }

            // A null remadeUser and a remadeUser with id 0 are both rejected.
            if (questionTab.getRemadeUser() == null || questionTab.getRemadeUser().remadeUserId == 0) {
                ToastUtils.showShort("请选择整改人~");
                return;
            }

            if (ListUtils.isEmpty(questionTab.getReviewUserList())) {
                ToastUtils.showShort("请选择复验人~");
                return;
            }
        }

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // An edit updates the row with questionTab.id and counts as success only if at
                // least one row changed. A new question uses save, and its boolean goes straight
                // to the view.
                if (isEdit) {
                    e.onNext(questionTab.update(questionTab.id) > 0);
                } else {
                    e.onNext(questionTab.save());
                }
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            // isSave is passed as the view's isSubmitDraft, so the view can tell a
                            // draft save from a full submit.
                            getView().submitSuccess(isSave, result);
                        }
                    }
                }, context));
    }

    /**
     * 删除问题
     */
    public void deleteQuestion(Context context, final SCQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Success means at least one row was deleted, so an id with no stored row yields
                // false.
                e.onNext(LitePal.delete(SCQuestionTab.class, questionTab.id) > 0);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().deleteResult(result);
                        }
                    }
                }, context));
    }

    /**
     * 判断是否有该用户的该批次检查
     */
    public void isQuesBatchExist(Context context, final int quesBatchId) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = false;
                // Only batches stored for the current user and project are read, with both ids
                // passed as strings to the placeholders.
                List<SCBatechTab> sCBatechTabs = LitePal.where("cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr()).find(SCBatechTab.class);
                // The scan sets result on any match and keeps going, and an empty list leaves it
                // false.
                for (int i = 0; i < sCBatechTabs.size(); i++) {
                    if (quesBatchId == sCBatechTabs.get(i).ckSceneInspectBatchId) {
                        result = true;
                    }
                }
                e.onNext(result);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().isQuesBatchExist(result);
                        }
                    }
                }, context));
    }

}
