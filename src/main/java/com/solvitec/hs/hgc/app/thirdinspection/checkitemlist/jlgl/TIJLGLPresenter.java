/*
 * Loads the data for the check item screen and delivers it to the attached view. Template and
 * batch records are fetched through ThirdInspectionMgr.getList. Each query passes a condition
 * string with ? placeholders followed by the values. Only the first record found is reported. The
 * list is built by getCheckItemListPublic for the JLGLXW type. That call runs on the IO scheduler
 * and its result is delivered on the Android main thread. Every callback checks hasView first, so
 * results that arrive after the view detaches are dropped.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jlgl;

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

/**
 * 检查项列表
 */
public class TIJLGLPresenter extends BasePresenter<ITIJLGLView> {

    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // Queries the template records matching both batchId and templateId.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> tabList) {
                // An empty result produces no callback, so the view keeps its previous template.
                if (ListUtils.isNotEmpty(tabList) && hasView()) {
                    getView().getTemplateInfoResult(tabList.get(0));
                }
            }
        }, context), new String[]{
                "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId
        });
    }

    /*获取批次*/
    public void getBatchInfo(Context context, String thirdInspectBatchId) {
        // Queries batch records by thirdInspectBatchId alone and reports the first one.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> tabList) {
                if (ListUtils.isNotEmpty(tabList) && hasView()) {
                    getView().getBatchInfoResult(tabList.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ?", thirdInspectBatchId});
    }

    /*列表获取*/
    public void getList(Context context, String batchId, String templateId, String keyWord) {
        // The bean is built on the IO scheduler and observed on the main thread, so getListResult
        // can touch views directly.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> e) throws Exception {
                // RxJava 2 rejects a null item in onNext, so a null bean ends the stream with an
                // error and never reaches the view.
                TICheckItemListBean bean = ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.JLGLXW.getCode(), batchId, templateId, keyWord);
                e.onNext(bean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<TICheckItemListBean>() {
                    @Override
                    public void onNext(TICheckItemListBean tiCheckItemListBean) {
                        // A view that has detached before the load finishes gets no result.
                        if (hasView()) {
                            getView().getListResult(tiCheckItemListBean);
                        }
                    }
                }, context));
    }
}
