/*
 * Loads data for the check-item screen and delivers each result to the attached view. Template and
 * batch details go through ThirdInspectionMgr.getList with a where-clause plus arguments, and only
 * the first matching row is passed on. The check-item list is built on an io thread with the
 * template type fixed to JFXMGL and delivered on the main thread. Every delivery is skipped when
 * no view is attached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfxm;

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

public class TIJFXMPresenter extends BasePresenter<ITIJFXMView> {

    /** 获取模板详情 */
    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // The string array holds the clause first, then the values for its placeholders in order:
        // batchId, then templateId.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<List<TITemplateTab>>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> result) {
                // An empty result never reaches the view, so the activity's templateTab stays
                // null.
                if (ListUtils.isNotEmpty(result) && hasView()) {
                    getView().getTemplateInfoResult(result.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId});
    }

    /** 获取批次详情 */
    public void getBatchInfo(Context context, String batchId) {
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<List<TIBatchTab>>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> result) {
                // With no matching batch the view is not called, and the score row keeps its
                // layout default.
                if (ListUtils.isNotEmpty(result) && hasView()) {
                    getView().getBatchInfoResult(result.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ?", batchId});
    }

    /** 获取列表 */
    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> e) throws Exception {
                // The same batch, template and keyword come from the activity on every call, so
                // search and refresh share this path.
                TICheckItemListBean result = ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.JFXMGL.getCode(), batchId, templateId, keyWord);
                e.onNext(result);
                e.onComplete();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<TICheckItemListBean>(new SubscriberOnNextListener<TICheckItemListBean>() {
            @Override
            public void onNext(TICheckItemListBean result) {
                // Guards against the view having been detached while the list was loading.
                if (hasView()) {
                    getView().getListResult(result);
                }
            }
        }, context));
    }
}
