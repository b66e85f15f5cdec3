/*
 * Wraps a request payload with the logged-in user's token from UserMgr and the creation time in
 * milliseconds; sign is never set here.
 */
package com.solvitec.hs.hgc.common.base;

import com.cg.baseproject.manager.UserMgr;

//通用Http请求Model
public class BaseHttpParam<T> {

    private String token;  //登录返回的token
    private String sign;
    private long currentTime;
    public T data;

    public BaseHttpParam(T data) {
        token = UserMgr.getInstance().getToken();
        currentTime = System.currentTimeMillis();
        this.data = data;
    }
}
