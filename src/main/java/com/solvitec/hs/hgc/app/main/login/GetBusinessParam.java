/*
 * Request body holding a mobile number and its SMS code, set by the constructor.
 */
package com.solvitec.hs.hgc.app.main.login;

/**
 * 按手机号和短信验证码查询可登录企业的参数
 */
public class GetBusinessParam {
    public String mobile;
    public String code;

    public GetBusinessParam(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
