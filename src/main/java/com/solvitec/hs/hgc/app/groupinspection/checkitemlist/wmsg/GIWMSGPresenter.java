/*
 * Runs the three local queries that the WMSG check-item screen needs and passes each result to its
 * view. Template and batch info go through GroupInspectionMgr.getList with a selection string and
 * its arguments. The item list is built by getCheckItemListPublic on an IO thread and delivered on
 * the main thread. Each callback checks hasView first, so a result that arrives after the view is
 * detached is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.wmsg;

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

/**
 * 三方巡检-检查项列表
 */

public class GIWMSGPresenter extends BasePresenter<IGIWMSGView> {

    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // The String array holds the selection with its "?" placeholders, followed by the values
        // that fill them in order.
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> list) {
                        // Only the first matching row is used; an empty or null result means the
                        // view is never called back.
                        if (ListUtils.isNotEmpty(list) && hasView()) {
                            getView().getTemplateInfoResult(list.get(0));
                        }
                    }
                }, context), new String[]{
                "groupInspectBatchId = ? and groupInspectTemplateId = ?",
                batchId, templateId});
    }

    public void getBatchInfo(Context context, String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> list) {
                        if (ListUtils.isNotEmpty(list) && hasView()) {
                            getView().getBatchInfoResult(list.get(0));
                        }
                    }
                }, context), new String[]{
                "groupInspectBatchId = ?",
                batchId});
    }

    /**
     * Parameters are final because the anonymous subscriber captures them.
     */
    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {

            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                // Emits a single bean and then completes; an exception thrown here goes to the
                // subscriber's error path instead of onNext.
                e.onNext(GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.WMSG.getCode(),
                        batchId, templateId, keyWord));
                e.onComplete();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean giCheckItemListBean) {
                        if (hasView()) {
                            getView().getListResult(giCheckItemListBean);
                        }
                    }
                }, context));
    }
}
