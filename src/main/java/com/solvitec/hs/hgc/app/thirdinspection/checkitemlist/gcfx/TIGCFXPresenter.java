/*
 * Fetches the template, batch and check-item data for the GCFX screen and returns each result
 * through ITIGCFXView. The template and batch lookups pass ThirdInspectionMgr a record class, a
 * where clause with ? placeholders and the ids that fill them; each forwards only the first
 * matching row. The list is produced by getCheckItemListPublic with the GCFXJC type code on an io
 * thread and observed on the main thread. Every callback returns early when the view has detached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.gcfx;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TIGCFXPresenter extends BasePresenter<ITIGCFXView> {

    /**
     * 获取指定批次模板信息
     * @param context           上下文对象
     * @param thirdInspectBatchId       批次 id
     * @param thirdInspectTemplateId   模板 id
     */
    public void getTemplateInfo(Context context, String thirdInspectBatchId, String thirdInspectTemplateId){
        // The ids bind to the two placeholders in argument order, batch then template.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> result) {
                // An empty result never reaches the view, so the screen keeps its current template
                // text and templateTab stays as it was.
                if (ListUtils.isNotEmpty(result) && hasView())
                    getView().getTemplateInfoResult(result.get(0));
            }
        }, context), "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", thirdInspectBatchId, thirdInspectTemplateId);
    }

    /**
     * 获取指定批次信息
     * @param context           上下文对象
     * @param thirdInspectBatchId       批次 id
     */
    public void getBatchInfo(Context context, String thirdInspectBatchId){
        // Only the batch id filters this lookup, so the template id has no effect on which batch
        // row comes back.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> result) {
                // When several batch rows share the id, only the first decides score visibility.
                if (ListUtils.isNotEmpty(result) && hasView())
                    getView().getBatchInfoResult(result.get(0));
            }
        }, context), "thirdInspectBatchId = ?", thirdInspectBatchId);
    }

    /**
     * 获取检查项列表
     *
     * @param context                  上下文对象
     * @param thirdInspectBatchId              批次 id
     * @param thirdInspectTemplateId          模板 id
     * @param key                      检索的关键字
     */
    public void getList(final Context context, final String thirdInspectBatchId, final String thirdInspectTemplateId, final String key) {
        // Observable.create turns the synchronous list build into a stream, so subscribeOn can
        // move the work off the UI thread.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> e) throws Exception {
                // The keyword is passed through unchanged; an empty key comes straight from the
                // activity's initial keyWord.
                e.onNext(ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.GCFXJC.getCode(), thirdInspectBatchId, thirdInspectTemplateId, key));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<TICheckItemListBean>() {
                    @Override
                    public void onNext(TICheckItemListBean checkItemListBean) {
                        // Results that arrive after the view has detached are discarded rather
                        // than delivered to a finished screen.
                        if (hasView())
                            getView().getListResult(checkItemListBean);
                    }
                }, context));
    }
}
