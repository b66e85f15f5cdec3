/*
 * Loads the data for the screen. Template and batch records come from ThirdInspectionMgr queries
 * filtered by id, and the check-item list comes from an RxJava observable. Each result reaches the
 * matching view callback only while a view is attached, and only the first row of a query result
 * is used. The three methods are independent and may run in any order or be repeated.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zbgl;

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

public class TIZBGLPresenter extends BasePresenter<ITIZBGLView> {

    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // The String array holds a where-clause followed by its arguments in placeholder order:
        // batch id, then template id. An empty result calls nothing, so the screen keeps its
        // previous template.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> tabs) {
                // hasView prevents delivering results after the view has been detached.
                if (ListUtils.isNotEmpty(tabs) && hasView()) {
                    getView().getTemplateInfoResult(tabs.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId});
    }

    public void getBatchInfo(Context context, String batchId) {
        // Same query shape with only the batch id; if several rows match, only the first is used.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> tabs) {
                if (ListUtils.isNotEmpty(tabs) && hasView()) {
                    getView().getBatchInfoResult(tabs.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ?", batchId});
    }

    public void getList(Context context, String batchId, String templateId, String keyWord) {
        // The lookup runs on an io thread and the bean is delivered on the main thread, because
        // getListResult updates views.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> emitter) throws Exception {
                // Filtered by the keyword passed in; the lookup is made afresh on each subscribe.
                TICheckItemListBean publicBean = ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.ZBGLXW.getCode(), batchId, templateId, keyWord);
                emitter.onNext(publicBean);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<TICheckItemListBean>() {
                    @Override
                    public void onNext(TICheckItemListBean bean) {
                        if (hasView()) {
                            getView().getListResult(bean);
                        }
                    }
                }, context));
    }
}
