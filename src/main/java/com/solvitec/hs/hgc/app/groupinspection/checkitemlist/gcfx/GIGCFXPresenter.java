/*
 * Fetches data for a check-item list screen and passes each result to an IGIGCFXView. Template and
 * batch rows come from GroupInspectionMgr.getList, which receives a where-clause plus its
 * arguments; only the first returned row is used. The check-item list for template type GCFXJC is
 * built on an IO thread and delivered on the main thread. Each callback checks hasView() first, so
 * results that arrive after the view detaches are discarded.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.gcfx;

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

public class GIGCFXPresenter extends BasePresenter<IGIGCFXView> {
    /**
     * Looks up GITemplateTab rows for this batch and template; the two ids follow the clause in
     * placeholder order. No callback is made when the list is null or empty.
     */
    public void getTemplateInfo(Context context, final String batchId, final String templateId) {
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> list) {
                        if (ListUtils.isNotEmpty(list) && hasView()) {
                            getView().getTemplateInfoResult(list.get(0));
                        }
                    }
                }, context),
                new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId, templateId});
    }

    /**
     * Looks up GIBatchTab rows by batch id alone and forwards only list.get(0).
     */
    public void getBatchInfo(Context context, final String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> list) {
                        if (ListUtils.isNotEmpty(list) && hasView()) {
                            getView().getBatchInfoResult(list.get(0));
                        }
                    }
                }, context),
                new String[]{"groupInspectBatchId = ?" , batchId});
    }

    /**
     * The list is built inside subscribe, so subscribeOn(Schedulers.io()) runs
     * getCheckItemListPublic off the main thread. observeOn delivers onNext on the main thread,
     * where the view can be updated.
     */
    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                GICheckItemListBean beans = GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.GCFXJC.getCode(),batchId,templateId,keyWord);
                // Emits a single bean and then completes. An exception from getCheckItemListPublic
                // is passed to onError by Observable.create, and getListResult does not run.
                e.onNext(beans);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean beans) {
                        if (hasView()) {
                            getView().getListResult(beans);
                        }
                    }
                }, context));
    }
}
