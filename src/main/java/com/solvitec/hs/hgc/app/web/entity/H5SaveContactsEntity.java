package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 保存联系人类型
 */

public class H5SaveContactsEntity {

    /**
     * 手机号码
     */
    public String mobile;

}
