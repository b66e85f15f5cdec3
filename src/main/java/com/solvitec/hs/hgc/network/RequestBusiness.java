package com.solvitec.hs.hgc.network;

import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.request.retrofit.RetrofitRequestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口。The business API goes through RetrofitRequestManager: base address
 * AppConfig.Network_Url as it is when the client is built (rebuilt when it changes), and the
 * user's token in the "token" header of every request.
 */
public class RequestBusiness {

    /**
     * 接口成功的返回码
     */
    public static final int SUCCESS_CODE = 3001;

    private static RequestBusiness instance;

    private RequestBusiness() {
    }

    public static synchronized RequestBusiness getInstance() {
        if (instance == null) {
            instance = new RequestBusiness();
        }
        return instance;
    }

    /**
     * Called after login and after switching business. The token header is read from UserMgr
     * with every request, so there is nothing to rebuild.
     */
    public void refreshToken() {
    }

    /**
     * 业务接口，基础地址为 AppConfig.Network_Url
     */
    public RequestApiInterface getAPI() {
        return RetrofitRequestManager.getInstance().getRetrofit(true).create(RequestApiInterface.class);
    }

    /**
     * 设置项：非空时其它站点的请求都发往这个地址（运行与测试用它指向本机的替身服务）
     */
    public static final String OUTSIDE_URL = "hgc.outside.url";

    /**
     * 其它站点的接口（如天气），不带用户token
     */
    public RequestApiInterface getAPI(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(OUTSIDE_URL, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RequestApiInterface.class);
    }

    /**
     * Unwraps BaseResponse.data for the observer; a code other than 3001 reaches onError with
     * that code and the server's message. Runs on io, delivers on the main thread. A successful
     * response without data ends in a NullPointerException, which the app's subscribers turn
     * into onNext(null).
     */
    public <T> void toSubscribe(Observable<BaseResponse<T>> observable, Observer<T> observer) {
        observable.map(new Function<BaseResponse<T>, T>() {
            @Override
            public T apply(BaseResponse<T> response) throws Exception {
                if (response.code != SUCCESS_CODE) {
                    throw new ExceptionHandle.ServerException(response.code, response.msg);
                }
                return response.data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 返回体不是 BaseResponse 的接口
     */
    public <T> void toSubscribeObject(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
