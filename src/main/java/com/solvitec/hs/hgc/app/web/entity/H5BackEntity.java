package com.solvitec.hs.hgc.app.web.entity;

/**
 * H5 返回键类型
 */

public class H5BackEntity {

    /**
     * 是否刷新当前页
     */
    public int isRefresh;

    /**
     * 返回层级
     */
    public int step;

}
