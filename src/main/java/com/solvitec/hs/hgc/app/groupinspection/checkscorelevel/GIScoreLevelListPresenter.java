/*
 * Loads the score levels of a check item from local storage on a background thread and hands them
 * to the view on the main thread. The check item's levelScoreSource decides where they come from.
 * Value 1 takes the template's own levels, meaning those with no check-item id. Value 2 takes the
 * levels tied to both the template and this item. A ProgressSubscriber wraps delivery, and the
 * result is dropped if the view has gone.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkscorelevel;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团巡检-扣分等级列表Presenter
 */
public class GIScoreLevelListPresenter extends BasePresenter<IGIScoreLevelListView> {

    public void getScoreLevelData(Context context, String checkItemId) {
        Observable<List<GIScoreLevelTab>> observable = Observable.create(new ObservableOnSubscribe<List<GIScoreLevelTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIScoreLevelTab>> e) throws Exception {
                // Takes the first matching check item. If none matches, get(0) throws,
                // Observable.create routes that to onError, and onNext never runs.
                GICheckItemTab checkItemTab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        "busCheckItemId = ?", checkItemId).get(0);

                List<GIScoreLevelTab> scoreList = new ArrayList<>();

                // 等级来源（1-模板 2-项）
                if (checkItemTab.levelScoreSource == 1) {
                    // 获取模板扣分等级
                    List<GIScoreLevelTab> tList = GroupInspectionMgr.getInstance().getList(GIScoreLevelTab.class, -1,
                            "groupInspectTemplateId = ?", checkItemTab.groupInspectTemplateId);
                    for (int i = 0; i < tList.size(); i++) {
                        // Keeps only template-wide rows, those with an empty busCheckItemId. For
                        // example, rows with item ids "", "A" and "" give two kept levels.
                        if (StringUtils.isEmpty(tList.get(i).busCheckItemId))
                            scoreList.add(tList.get(i));
                    }
                } else if (checkItemTab.levelScoreSource == 2) {
                    // 获取项扣分等级
                    scoreList = GroupInspectionMgr.getInstance().getList(GIScoreLevelTab.class, -1,
                            "groupInspectTemplateId = ? and busCheckItemId = ?", checkItemTab.groupInspectTemplateId, checkItemId);
                }

                // For any levelScoreSource other than 1 or 2, scoreList stays the empty list
                // created above, and that empty list is emitted.
                e.onNext(scoreList);
                e.onComplete();
            }
        });

        // subscribeOn(io) keeps the storage queries off the main thread. observeOn(mainThread) is
        // needed because onNext updates views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<GIScoreLevelTab>>() {
                    @Override
                    public void onNext(List<GIScoreLevelTab> scoreList) {
                        // hasView skips the callback when the view has detached before the query
                        // finished.
                        if (hasView())
                            getView().getScoreLevelResult(scoreList);
                    }
                }, context));
    }
}
