package com.solvitec.hs.hgc.common.uploadmgr;

import com.cg.baseproject.request.data.BaseResponse;
import com.solvitec.hs.hgc.network.RequestBusiness;

import retrofit2.Response;

/**
 * 离线数据上传/下载的公共处理
 */
public class DataLoadMgr {
    private static DataLoadMgr instance;

    private DataLoadMgr() {
    }

    public static synchronized DataLoadMgr getInstance() {
        if (instance == null) {
            instance = new DataLoadMgr();
        }
        return instance;
    }

    /**
     * The data of a successful (code 3001) response, or null when the response, its body or its
     * code says otherwise.
     */
    public Object dealResponseResult(Response<? extends BaseResponse<?>> response) {
        if (response != null && response.body() != null && response.body().code == RequestBusiness.SUCCESS_CODE) {
            return response.body().data;
        }
        return null;
    }

    /**
     * 同步结果回调
     */
    public interface OnUpLoadResultListenner {
        void onSuccess();

        void onProgress(int progress);

        void onFail(int code, String msg);
    }
}
