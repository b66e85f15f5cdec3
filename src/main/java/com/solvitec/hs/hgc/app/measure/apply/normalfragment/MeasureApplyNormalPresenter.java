/*
 * Runs the entry screen's local database work on the io thread and reports back on the main thread
 * through IMeasureApplyNormalView, skipping the callback when the view is gone. Queries go through
 * MeasureMgr, which scopes them to the current user and project.
 */
package com.solvitec.hs.hgc.app.measure.apply.normalfragment;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureParaTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 实测实量录入：读取施工过程，保存（暂存/提交）和删除本地测量记录
 */
public class MeasureApplyNormalPresenter extends BasePresenter<IMeasureApplyNormalView> {

    /**
     * The id is passed as a string argument for the ? in the condition; an empty result still
     * reaches the view, which ignores it.
     */
    public void loadParaInfo(int busProjectParaId) {
        MeasureMgr.getInstance().getList(MeasureParaTab.class, new CustomSubscriber<List<MeasureParaTab>>(new SubscriberOnNextListener<List<MeasureParaTab>>() {
            @Override
            public void onNext(List<MeasureParaTab> list) {
                if (hasView()) {
                    getView().loadParaInfoResult(list);
                }
            }
        }), "busProjectParaId = ?", busProjectParaId + "");
    }

    /**
     * 已保存过的记录（id > 0）更新原行，否则新增
     */
    public void saveTask(final MeasureRecordsTab recordsTab, final boolean isSubmit) {
        // The record passed in is the fragment's own recordTab, already filled in by save before
        // this runs.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            e.onNext(recordsTab.saveAndUpdata(recordsTab.id));
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (hasView()) {
                            getView().saveTaskResult(success, isSubmit);
                        }
                    }
                }));
    }

    /**
     * 删除本地暂存的记录
     */
    public void deleteRecords(final MeasureRecordsTab recordsTab) {
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            // An unsaved record (id 0 or less) short-circuits to false without touching the
            // database; the result is true only when at least one row was deleted.
            e.onNext(recordsTab.id > 0 && LitePal.delete(MeasureRecordsTab.class, recordsTab.id) > 0);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            // The chosen message is what the fragment shows as a toast.
                            getView().deleteRecordsResult(result, result ? "草稿已删除" : "删除失败");
                        }
                    }
                }));
    }
}
