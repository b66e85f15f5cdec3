/*
 * Loads the deduction levels shown for one check item from ThirdInspectionMgr storage. The check
 * item is read first, its levelScoreSource decides which levels apply, and the chosen list is
 * emitted once. The query runs on the io scheduler and the result is delivered on the Android main
 * thread through a ProgressSubscriber, which passes it to the view only while one is attached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TIScoreLevelListPresenter extends BasePresenter<ITIScoreLevelListView> {
    public void getScoreLevelData(Context context, final String checkItemId) {
        Observable.create(new ObservableOnSubscribe<List<TIScoreLevelTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIScoreLevelTab>> e) throws Exception {
                // Takes the first check item matching the id and assumes at least one exists; an
                // exception thrown inside this subscribe ends the Observable with an error, so
                // onNext is never reached.
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1, new String[]{"busCheckItemId = ?", checkItemId}).get(0);

                List<TIScoreLevelTab> levelList = new ArrayList<>();
                // 只读取模板通用的等级(即过滤掉检测项等级)
                if (checkItemTab.levelScoreSource == 1) {
                    List<TIScoreLevelTab> list = ThirdInspectionMgr.getInstance()
                            .getList(TIScoreLevelTab.class, -1, new String[]{"thirdInspectTemplateId = ?", checkItemTab.thirdInspectTemplateId});
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtils.isEmpty(list.get(i).busCheckItemId)) {
                            levelList.add(list.get(i));
                        }
                    }
                }
                // 只读取检测项等级
                else if (checkItemTab.levelScoreSource == 2) {
                    levelList = ThirdInspectionMgr.getInstance()
                            .getList(TIScoreLevelTab.class, -1, new String[]{"thirdInspectTemplateId = ? and busCheckItemId = ?", checkItemTab.thirdInspectTemplateId, checkItemId});
                }

                e.onNext(levelList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<TIScoreLevelTab>>() {
                    @Override
                    public void onNext(List<TIScoreLevelTab> data) {
                        if (hasView()) {
                            getView().getScoreLevelResult(data);
                        }
                    }
                }, context));
    }
}
