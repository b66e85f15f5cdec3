/*
 * Supplies the app-service screen with its module list from UserPermisionMgr, either straight from
 * the store or after refreshing the store from the server. makeData reads synchronously.
 * requestPermision runs a blocking Retrofit call on an IO thread, saves any returned permissions,
 * reads the list back from the store and delivers it on the main thread. Both paths call
 * makeDataResult only while a view is attached.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.httpparam.ProjectIdParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 应用服务Presenter：模块列表来自本地保存的用户权限
 */
public class AppServicePresenter extends BasePresenter<IAppServiceView> {

    /**
     * 读取本地保存的权限，交给界面
     */
    public void makeData() {
        // With no view attached the result is dropped, not queued.
        if (hasView()) {
            getView().makeDataResult(UserPermisionMgr.getInstance().getMainPermision());
        }
    }

    /**
     * 重新获取用户权限并保存，再刷新界面；请求失败时界面显示原有的权限
     */
    public void requestPermision() {
        Observable.create(new ObservableOnSubscribe<List<UserPermisionInfo.UserModuleListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserPermisionInfo.UserModuleListBean>> emitter) throws Exception {
                // execute() blocks, which is why this whole block runs under
                // subscribeOn(Schedulers.io()). An exception thrown here reaches onError and
                // dealNetError, and in that case no list is sent.
                Response<BaseResponse<UserPermisionInfo>> response = RequestBusiness.getInstance().getAPI()
                        .requestUserInfo1(new ProjectIdParam(UserMgr.getInstance().getProjectId())).execute();
                // Only a response body that carries data replaces the stored permissions.
                // Otherwise the old ones stay, and the old list is still sent.
                if (response != null && response.body() != null && response.body().data != null) {
                    UserPermisionMgr.getInstance().setData(response.body().data);
                }
                // The list is read back from the store after saving, so the screen gets exactly
                // what makeData would return.
                List<UserPermisionInfo.UserModuleListBean> list = UserPermisionMgr.getInstance().getMainPermision();
                // RxJava does not allow a null item, so a missing list is sent as an empty one.
                emitter.onNext(list == null ? new ArrayList<UserPermisionInfo.UserModuleListBean>() : list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<List<UserPermisionInfo.UserModuleListBean>>() {
                    @Override
                    public void onNext(List<UserPermisionInfo.UserModuleListBean> result) {
                        if (hasView()) {
                            getView().makeDataResult(result);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }));
    }
}
