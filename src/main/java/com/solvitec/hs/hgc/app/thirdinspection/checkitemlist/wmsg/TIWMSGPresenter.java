/*
 * Loads the WMSG screen's data through ThirdInspectionMgr and passes each result to the attached
 * view. getTemplateInfo and getBatchInfo look up records by batch id, plus template id for the
 * template, and pass on only the first match. getList builds the check-item list on an io thread
 * and delivers it on the main thread. Every callback checks hasView() first, so a result that
 * arrives after the view has gone is dropped.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.wmsg;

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

public class TIWMSGPresenter extends BasePresenter<ITIWMSGView> {

    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // The where clause has two placeholders, filled in order by batchId and then templateId.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> list) {
                // An empty result produces no callback, so the screen keeps showing what it had.
                if (ListUtils.isNotEmpty(list) && hasView()) {
                    getView().getTemplateInfoResult(list.get(0));
                }
            }
        }, context), "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId);
    }

    public void getBatchInfo(Context context, String batchId) {
        // One placeholder, filled by batchId; the first matching batch decides whether scores are
        // shown.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> list) {
                if (ListUtils.isNotEmpty(list) && hasView()) {
                    getView().getBatchInfoResult(list.get(0));
                }
            }
        }, context), "thirdInspectBatchId = ?", batchId);
    }

    public void getList(Context context, final String batchId, final String templateId, final String keyword) {
        // The list is built inside subscribe, which runs on the io scheduler, so the manager call
        // stays off the main thread; exactly one value is emitted, then completion.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> emitter) throws Exception {
                TICheckItemListBean bean = ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.WMSG.getCode(), batchId, templateId, keyword);
                emitter.onNext(bean);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<TICheckItemListBean>() {
                    @Override
                    public void onNext(TICheckItemListBean bean) {
                        // The view may be gone by the time the io work ends, so the result is
                        // dropped in that case.
                        if (hasView()) {
                            getView().getListResult(bean);
                        }
                    }
                }, context));
    }
}
