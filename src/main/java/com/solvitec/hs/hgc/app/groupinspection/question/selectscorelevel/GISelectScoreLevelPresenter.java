/*
 * Loads the deduction levels for one check item from the local store off the main thread and
 * delivers them to the view on the main thread. The check item record decides where its levels
 * come from: the shared levels of its template, or the levels tied to the item itself. Results
 * reach the view only while one is attached, so a closed screen gets no callback.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel;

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

public class GISelectScoreLevelPresenter extends BasePresenter<IGISelectScoreLevelView> {

    public void getScoreLevelData(Context mContext, final String checkItemId) {
        Observable.create(new ObservableOnSubscribe<List<GIScoreLevelTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIScoreLevelTab>> emitter) throws Exception {
                // Takes the first check item with this id. If none exists, get(0) throws, and
                // RxJava sends that exception to the subscriber's error path instead of emitting a
                // list.
                GICheckItemTab tab = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class,
                        -1, new String[]{"busCheckItemId = ?", checkItemId}).get(0);
                List<GIScoreLevelTab> list = new ArrayList<>();
                if(tab.levelScoreSource == 1) {
                    //来源为1时取模板下不属于具体检查项的等级，否则取该检查项自己的等级
                    List<GIScoreLevelTab> dataList = GroupInspectionMgr.getInstance().getList(GIScoreLevelTab.class,
                            -1, new String[]{"groupInspectTemplateId = ?", tab.groupInspectTemplateId});
                    for (int i = 0; i < dataList.size(); i++) {
                        // Keeps rows with an empty busCheckItemId, which are levels not bound to
                        // any check item. For example, template rows with item ids "" and "x"
                        // yield only the first.
                        if (StringUtils.isEmpty(dataList.get(i).busCheckItemId)) {
                            list.add(dataList.get(i));
                        }
                    }
                } else {
                    // Both the template and the item id must match, so a level bound to the same
                    // item under another template is left out.
                    list.addAll(GroupInspectionMgr.getInstance().getList(GIScoreLevelTab.class, -1,
                            new String[]{"groupInspectTemplateId = ? and busCheckItemId = ?",
                            tab.groupInspectTemplateId, checkItemId}));
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<GIScoreLevelTab>>(new SubscriberOnNextListener<List<GIScoreLevelTab>>() {
                    @Override
                    public void onNext(List<GIScoreLevelTab> list) {
                        if (hasView()) {
                            getView().getScoreLevelResult(list);
                        }
                    }
                }, mContext));

    }

}
