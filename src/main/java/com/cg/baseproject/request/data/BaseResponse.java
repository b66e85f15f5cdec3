package com.cg.baseproject.request.data;

/**
 * 接口返回数据的外层结构
 *
 * @param <T> data的类型
 */
public class BaseResponse<T> {

    /**
     * 状态码，3001为成功
     */
    public int code;

    /**
     * 说明信息
     */
    public String msg;

    /**
     * 业务数据
     */
    public T data;
}
