/*
 * Adapts an RxJava observer to upload callbacks: onNext becomes onUpLoadSuccess, onError becomes
 * onUpLoadFail, and onComplete does nothing. The upload request body reports bytes through
 * onProgressChange, which turns them into a percentage.
 */
package com.solvitec.hs.hgc.network.upload;

import io.reactivex.observers.DefaultObserver;

/**
 * 文件上传观察者：结果回调和上传进度（0-100）。Callbacks arrive on the upload thread, not on
 * the main thread.
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    public abstract void onProgress(int progress);

    /**
     * 由上传请求体在写出数据时调用
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        if (contentLength > 0) {
            // Multiplies before dividing so integer division keeps precision, e.g. 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            onProgress((int) (bytesWritten * 100 / contentLength));
        }
    }

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    @Override
    public void onComplete() {

    }
}
