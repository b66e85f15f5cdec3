package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 拨打电话
 */

public class H5CallEntity {

    /**
     * 电话号码
     */
    public String phone;

}
