package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 返回数据类型
 */

public class H5DataEntity {

    /**
     * 要获取的值
     */
    public String value;

    /**
     * 对应的key
     */
    public String key;

}
