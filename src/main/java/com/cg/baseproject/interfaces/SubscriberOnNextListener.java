package com.cg.baseproject.interfaces;

/**
 * 请求结果回调
 *
 * @param <T> 结果数据类型
 */
public abstract class SubscriberOnNextListener<T> {

    /**
     * 请求成功
     */
    public abstract void onNext(T t);

    /**
     * 请求失败，默认不处理
     *
     * @param code 错误码，见{@link com.cg.baseproject.request.exception.ExceptionHandle}
     * @param e    异常
     */
    public void onError(int code, Throwable e) {
    }
}
