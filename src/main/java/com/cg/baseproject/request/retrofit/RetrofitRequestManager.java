/*
 * Builds and caches two Retrofit instances on one shared manager: one sends the user token and one
 * does not. Each getRetrofit call compares the current AppConfig.Network_Url with the address the
 * cached instance was built for. It rebuilds only that slot when they differ, so a changed server
 * address takes effect on the next call.
 */
package com.cg.baseproject.request.retrofit;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的创建与缓存，基础地址为{@link AppConfig#Network_Url}（地址改变后重新创建）
 */
public class RetrofitRequestManager {

    private static final int TIME_OUT = 30;

    private static RetrofitRequestManager instance;

    /**
     * Index 0 is without the token and index 1 is with it; baseUrls holds the address each slot
     * was built with.
     */
    private final Retrofit[] retrofits = new Retrofit[2];

    private final String[] baseUrls = new String[2];

    private RetrofitRequestManager() {
    }

    public static synchronized RetrofitRequestManager getInstance() {
        if (instance == null) {
            instance = new RetrofitRequestManager();
        }
        return instance;
    }

    /**
     * @param isAddToken 是否在请求头"token"中带上当前用户的token
     */
    public synchronized Retrofit getRetrofit(boolean isAddToken) {
        int index = isAddToken ? 1 : 0;
        String baseUrl = AppConfig.Network_Url;
        if (retrofits[index] == null || !baseUrl.equals(baseUrls[index])) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            if (isAddToken) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on each request rather than when the client is built,
                        // so a token change applies without a rebuild; with no token the request
                        // goes out unchanged.
                        String token = UserMgr.getInstance().getToken();
                        Request request = chain.request();
                        if (token != null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                });
            }
            // Responses are converted by Gson, and calls can return RxJava 2 types.
            retrofits[index] = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrls[index] = baseUrl;
        }
        return retrofits[index];
    }
}
