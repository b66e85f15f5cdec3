/*
 * Runs the three local queries behind GIZLFXActivity and hands each result to IGIZLFXView.
 * Template and batch rows are fetched through GroupInspectionMgr.getList with a where clause and
 * its arguments, and only the first matching row is passed on. The checklist is built by
 * getCheckItemListPublic for the ZLFXJC type. Every callback first checks hasView(), so results
 * that arrive after the view has detached are dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zlfx;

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

public class GIZLFXPresenter extends BasePresenter<IGIZLFXView> {

    public void getTemplateInfo(Context context, final String batchId, final String templateId) {
        // Rows are matched on both batch and template id; the placeholders in the selection string
        // bind to the later array entries in order.
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GITemplateTab>>() {
            @Override
            public void onNext(List<GITemplateTab> list) {
                // A null or empty result skips the callback, which leaves the view's templateTab
                // unset.
                if (ListUtils.isNotEmpty(list) && hasView()) getView().getTemplateInfoResult(list.get(0));
            }
        }, context), new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId, templateId});
    }

    public void getBatchInfo(Context context, final String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> list) {
                if (ListUtils.isNotEmpty(list) && hasView())
                    getView().getBatchInfoResult(list.get(0));
            }
        }, context), new String[]{"groupInspectBatchId = ?", batchId});
    }

    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {
        // The list is built on an io thread and delivered on the main thread, because
        // getListResult() updates widgets.
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                // keyWord is forwarded unchanged, so the activity's stored search text decides the
                // filter.
                GICheckItemListBean data = GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.ZLFXJC.getCode(), batchId, templateId, keyWord);
                e.onNext(data);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean data) {
                        if (hasView())
                            getView().getListResult(data);
                    }
                }, context));
    }
}
