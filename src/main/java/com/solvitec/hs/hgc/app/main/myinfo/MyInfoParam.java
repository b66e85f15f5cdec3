/*
 * Request fields msgCode, headImage and updateMobile, each null until set.
 */
package com.solvitec.hs.hgc.app.main.myinfo;

public class MyInfoParam {

    public String msgCode;

    public String headImage;

    public String updateMobile;

}
