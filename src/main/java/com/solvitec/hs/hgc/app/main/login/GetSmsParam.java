/*
 * Request body holding only the mobile number a code is sent to.
 */
package com.solvitec.hs.hgc.app.main.login;

/**
 * 获取短信验证码参数
 */
public class GetSmsParam {
    public String mobile;

    public GetSmsParam(String mobile) {
        this.mobile = mobile;
    }
}
