/*
 * Bundles a business code, login name and password into three public fields, all set once by the
 * constructor.
 */
package com.solvitec.hs.hgc.httpparam;

public class LoginParam {
    public String businessCode;
    public String loginName;
    public String password;

    public LoginParam(String businessCode, String loginName, String password) {
        this.businessCode = businessCode;
        this.loginName = loginName;
        this.password = password;
    }
}
