/*
 * Downloads a file body asynchronously. A new Retrofit instance is built for each call on one
 * shared OkHttp client, and the response goes to the caller's callback.
 */
package com.solvitec.hs.hgc.app.previewfile.SuperFileView;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoadFileModel {

    /**
     * Shared across all calls, with 120-second connect, read and write timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .build();

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LoadFileApi api = retrofit.create(LoadFileApi.class);
        // A null or empty URL enqueues nothing, so the callback is never invoked. Because @Url
        // carries the whole URL, an absolute URL replaces the fixed base URL.
        if (!TextUtils.isEmpty(url)) {
            Call<ResponseBody> call = api.loadPdfFile(url);
            call.enqueue(callback);
        }
    }
}
