/*
 * Loads the data for the AQSC check-item list screen and passes it to an ITIAQSCView. Template and
 * batch records are looked up through ThirdInspectionMgr with a where-clause string whose ?
 * placeholders are bound, in order, to the trailing arguments. The check-item list is built on an
 * io thread and delivered on the main thread. Every result callback checks hasView() first, so a
 * view that has already detached receives nothing.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.aqsc;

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

public class TIAQSCPresenter extends BasePresenter<ITIAQSCView> {
    
    /**
     * 获取指定批次模板信息
     *
     * @param context         上下文对象
     * @param thirdInspectBatchId     批次 id
     * @param thirdInspectTemplateId 模板 id
     */
    public void getTemplateInfo(Context context, String thirdInspectBatchId, String thirdInspectTemplateId) {
        // The placeholders are filled positionally, batch id first and template id second, so
        // swapping the two arguments would match the wrong rows.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> result) {
                // An empty result is dropped and the view keeps what it already shows; when
                // several rows match, only the first is passed on.
                if (ListUtils.isNotEmpty(result) && hasView())
                    getView().getTemplateInfoResult(result.get(0));
            }
        }, context), "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", thirdInspectBatchId, thirdInspectTemplateId);
    }
    
    /**
     * 获取指定批次信息
     *
     * @param context     上下文对象
     * @param thirdInspectBatchId 批次 id
     */
    public void getBatchInfo(Context context, String thirdInspectBatchId) {
        // The single placeholder is bound to the batch id, and only the first matching batch row
        // reaches the view.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> result) {
                if (ListUtils.isNotEmpty(result) && hasView())
                    getView().getBatchInfoResult(result.get(0));
            }
        }, context), "thirdInspectBatchId = ?", thirdInspectBatchId);
    }
    
    /**
     * 获取检查项列表
     *
     * @param context            上下文对象
     * @param thirdInspectBatchId        批次 id
     * @param thirdInspectTemplateId    模板 id
     * @param key                检索的关键字
     */
    public void getList(final Context context, final String thirdInspectBatchId, final String thirdInspectTemplateId, final String key) {
        // Wraps the blocking getCheckItemListPublic query in an Observable so it runs on an io
        // thread instead of the UI thread; the AQSCJC code selects which template type's items are
        // built.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> e) throws Exception {
                e.onNext(ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.AQSCJC.getCode(), thirdInspectBatchId, thirdInspectTemplateId, key));
                // The stream emits exactly one list and then completes, so each call to getList is
                // a one-shot load.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<TICheckItemListBean>() {
                    @Override
                    public void onNext(TICheckItemListBean result) {
                        // The query can still be running after the screen closes, so the result is
                        // discarded when no view is attached.
                        if (hasView())
                            getView().getListResult(result);
                    }
                }, context));
    }
}
