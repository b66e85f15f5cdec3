/*
 * Loads the score levels that apply to one check item from the local store off the main thread and
 * delivers them to the view. It first reads the check item to get its template and score source.
 * It then picks either the template's shared levels or the levels tied to this one item. The list
 * is emitted once on the main thread through a ProgressSubscriber, and the view is called only if
 * it is still attached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectscorelevel;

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

public class TISelectScoreLevelPresenter extends BasePresenter<ITISelectScoreLevelView> {

    /**
     * 获取扣分等级数据
     */
    public void getScoreLevelData(Context context, String checkItemId) {
        Observable.create(new ObservableOnSubscribe<List<TIScoreLevelTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIScoreLevelTab>> emitter) throws Exception {
                // Uses the first check item with this id. Any exception here, such as get(0) on an
                // empty result, goes through Observable.create to the error path, so onNext never
                // runs.
                TICheckItemTab checkItemTab = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        new String[]{"busCheckItemId = ?", checkItemId}).get(0);
                List<TIScoreLevelTab> list = new ArrayList<>();
                if (checkItemTab.levelScoreSource == 1) {//扣分等级选择扣分库，筛选业务检查项id为空的数据
                    List<TIScoreLevelTab> dataList = ThirdInspectionMgr.getInstance().getList(TIScoreLevelTab.class, -1,
                            new String[]{"thirdInspectTemplateId = ?", checkItemTab.thirdInspectTemplateId});
                    for (int i = 0; i < dataList.size(); i++) {
                        if (StringUtils.isEmpty(dataList.get(i).busCheckItemId)) {
                            list.add(dataList.get(i));
                        }
                    }
                } else {
                    // Otherwise only the levels of this template that are bound to this exact
                    // check item are used; if none match, an empty list is still delivered.
                    list.addAll(ThirdInspectionMgr.getInstance().getList(TIScoreLevelTab.class, -1,
                            new String[]{"thirdInspectTemplateId = ? and busCheckItemId = ?", checkItemTab.thirdInspectTemplateId, checkItemId}));
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<TIScoreLevelTab>>() {
            @Override
            public void onNext(List<TIScoreLevelTab> scoreLevelTabList) {
                // Skips delivery when the view has detached before the load finished.
                if (hasView()) {
                    getView().getScoreLevelResult(scoreLevelTabList);
                }
            }
        }, context));
    }
}
