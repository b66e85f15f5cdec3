package com.cg.baseproject.base;

/**
 * MVP中View层的公共接口
 */
public interface BaseView {

    /**
     * 处理网络请求错误
     *
     * @param errorState 错误码
     * @param e          异常
     */
    void dealNetError(int errorState, Throwable e);

    void showLoading();

    void dismissLoading();

    void showEmpty(String... msg);

    void showError(String... errorMsg);

    void showMsg(String message);
}
