/*
 * Download callback: success receives the OkHttp Call and a result object, failure receives the
 * IOException.
 */
package com.solvitec.hs.hgc.common.listener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 文件下载 回调
 */
public interface DownloadHandler {
    public void onSuccess(Call call, Object o);

    public void onFailure(Call call, IOException e);
}
