package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 发送短信
 */

public class H5SendSmsEntity {

    /**
     * 手机号
     */
    public String phoneNumber;

}
