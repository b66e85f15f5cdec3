/*
 * Plain holder pairing a mobile number with the chosen business code; the constructor sets both
 * and the public fields stay mutable.
 */
package com.solvitec.hs.hgc.app.main.login.choosebusiness;

/**
 * 手机号登录参数：手机号与选中的企业编码
 */
public class MobileLoginParam {
    public String mobile;
    public String busBusinessCode;

    public MobileLoginParam(String mobile, String busBusinessCode) {
        this.mobile = mobile;
        this.busBusinessCode = busBusinessCode;
    }
}
