/*
 * Fetches the data for the check-item screen and hands each result to the attached view. Template
 * and batch info come from GroupInspectionMgr lookups filtered by id, keeping only the first
 * matching row; the item list is built by getCheckItemListPublic on the io scheduler and delivered
 * on the main thread. Each callback checks hasView() so a result arriving after the view has gone
 * is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jlgl;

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

public class GIJLGLPresenter extends BasePresenter<IGIJLGLView> {

    /** 获取模板信息 */
    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // The final array is a where clause with ? placeholders followed by its arguments in
        // order: batch id, then template id.
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> data) {
                        // An empty result leaves the view untouched, so templateTab in the
                        // activity stays null.
                        if (ListUtils.isNotEmpty(data) && hasView()) {
                            getView().getTemplateInfoResult(data.get(0));
                        }
                    }
                }, context),
                new String[] { "groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId , templateId});
    }

    /** 获取批次信息 **/
    public void getBatchInfo(Context context, String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> data) {
                        if (ListUtils.isNotEmpty(data) && hasView()) {
                            // Only the first matching batch row is passed on, and only when one
                            // exists.
                            getView().getBatchInfoResult(data.get(0));
                        }
                    }
                }, context),
                new String[] { "groupInspectBatchId = ?", batchId });
    }

    /** 获取 列表 */
    public void getList(Context context, String batchId, String templateId, String keyWord) {
        // The list is assembled synchronously inside the observable, so subscribeOn(io) keeps that
        // work off the main thread while observeOn delivers the result to the UI thread.
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> emitter) throws Exception {
                // The template type code fixes this query to the same template type used by the
                // adapter and question list.
                emitter.onNext(GroupInspectionMgr.getInstance().getCheckItemListPublic(
                        GITemplateTypeEnum.JLGLXW.getCode(), batchId, templateId, keyWord));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber<GICheckItemListBean>(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean data) {
                        if (hasView()) {
                            getView().getListResult(data);
                        }
                    }
                }, context));
    }
}
