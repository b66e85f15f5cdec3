/*
 * Runs the two data operations of the draft list screen and hands results back only while a view
 * is attached. Loading asks SceneCheckMgr for SCQuestionTab records filtered on isShortTime.
 * Deleting removes the given records off the main thread. Both paths report through a
 * ProgressSubscriber bound to the caller's context and end in loadReuslt or deleteResult.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SCShortTimeListPresenter extends BasePresenter<ISCShortTimeListView> {

    //加载数据
    public void loadQuestionInfo(Context context) {
        SceneCheckMgr mgr = SceneCheckMgr.getInstance();
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCQuestionTab>>() {
            @Override
            public void onNext(List<SCQuestionTab> scQuestionTabList) {
                // Results that arrive after the view has detached are dropped instead of reaching
                // the screen.
                if (hasView()) {
                    getView().loadReuslt(scQuestionTabList);
                }
            }
        }, context);
        // The selection pair is a where clause with a placeholder, then its argument, so only
        // records with isShortTime equal to 1 are requested.
        String[] selection = new String[]{"isShortTime = ?", "1"};
        mgr.getList(SCQuestionTab.class, subscriber, selection);
    }

    //删除草稿
    public void deleteQuestionInfo(final Context context, final List<SCQuestionTab> changeList) {
        // The deletes run on an io thread, and the result is observed on the main thread, so
        // deleteResult can update views directly.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // A null or empty list skips the loop and still reports true.
                if (ListUtils.isNotEmpty(changeList)) {
                    for (int i = 0; i < changeList.size(); i++) {
                        changeList.get(i).delete();
                    }
                }
                // Reached only if every delete returned without throwing; an exception thrown
                // inside subscribe goes to the subscriber's error path instead.
                emitter.onNext(true);
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().deleteResult(result);
                        }
                    }
                }, context));
    }

}
