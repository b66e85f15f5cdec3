/*
 * Runs the three lookups the JFDQ check-item screen needs and passes each result to the attached
 * view. Template and batch rows come from GroupInspectionMgr.getList with a selection clause and
 * its arguments. The check-item bean is built on an io thread and delivered on the main thread.
 * Each callback checks hasView first, so results that arrive after the view detaches are dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfdq;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GIJFDQPresenter extends BasePresenter<IGIJFDQView> {
    public void getTemplateInfo(Context context, String batchId, String templateId) {
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class, new ProgressSubscriber(
                new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> body) {
                        // An empty result leaves the view's templateTab null; when several rows
                        // match, only the first is used.
                        if (ListUtils.isNotEmpty(body) && hasView()) {
                            getView().getTemplateInfoResult(body.get(0));
                        }
                    }
                }, context)
                , new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId, templateId});
    }

    public void getBatchInfo(Context context, String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber(
                new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> body) {
                        if (ListUtils.isNotEmpty(body) && hasView()) {
                            // As with the template lookup, no match means getBatchInfoResult is
                            // never called, so score visibility keeps its layout default.
                            getView().getBatchInfoResult(body.get(0));
                        }
                    }
                }, context)
                , new String[]{"groupInspectBatchId = ?", batchId});
    }

    public void getList(Context context, String batchId, String templateId, String keyWord) {
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                // Runs on the io scheduler and passes the JFDQGL type code and the keyword filter
                // to the manager.
                GICheckItemListBean result = GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.JFDQGL.getCode(), batchId, templateId, keyWord);
                // An exception thrown above goes to the subscriber's error path instead of onNext,
                // so getListResult is not called.
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean body) {
                        if (hasView()) {
                            getView().getListResult(body);
                        }
                    }
                }, context));
    }
}
