/*
 * Loads the paged batch list and the template names for the current project, and forwards each
 * result or network error to the attached IBatechListView. requestData changes the caller's
 * QIGetBatechListParam page number before sending, so one param object carries the paging state
 * from call to call.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

import io.reactivex.Observable;

public class BatechListPresenter extends BasePresenter<IBatechListView> {
    /**
     * A refresh resets pageNum to 1, and a load-more adds one to the stored value. For example,
     * after a refresh and one load-more, the next load-more sends pageNum 3. The param is changed
     * in place, so callers must keep reusing the same instance for paging to advance. isRefersh is
     * final so the listener can pass it back with the result.
     */
    public void  requestData(Context context, final boolean isRefersh, QIGetBatechListParam param){
        param.page.pageNum = isRefersh ? 1 : param.page.pageNum + 1;
        Observable<BaseResponse<QIBatchListEntity>> observable = RequestBusiness.getInstance().getAPI().getQIBatchList(param);
        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<QIBatchListEntity>() {
            @Override
            public void onNext(QIBatchListEntity entity) {
                if (hasView()){
                    getView().loadDataResult(isRefersh,entity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()){
                    getView().dealNetError(code,e);
                }
            }
        },context));
    }

    public void getTemplateList(Context context){
        // Template names are requested with the project id from UserMgr, not with anything in a
        // param object.
        Observable<BaseResponse<List<String>>> observable = RequestBusiness.getInstance().getAPI().
                getQIBatchListCondition(UserMgr.getInstance().getProjectId());
        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                if (hasView()){
                    getView().getTemplateListResult(list);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()){
                    getView().dealNetError(code,e);
                }
            }
        },context));
    }
}
